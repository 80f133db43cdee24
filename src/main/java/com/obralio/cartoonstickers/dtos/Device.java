/*
 * Carries five device strings that Jackson writes as JSON in the fixed order mode, deviceId,
 * deviceToken, model, version, leaving out any field that is null. LoginRequest embeds it under
 * the device key, and LoginModelImpl fills it from UiHelper.getDeviceInfo.
 */
package com.obralio.cartoonstickers.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"mode", "deviceId", "deviceToken", "model", "version"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Device {

    @JsonProperty("mode")
    private String mode;

    @JsonProperty("deviceId")
    private String deviceId;

    @JsonProperty("deviceToken")
    private String deviceToken;

    @JsonProperty("model")
    private String model;

    @JsonProperty("version")
    private String version;

    @JsonProperty("mode")
    public final String getMode() {
        return this.mode;
    }

    @JsonProperty("mode")
    public final void setMode(final String str) {
        this.mode = str;
    }

    @JsonProperty("deviceId")
    public final String getDeviceId() {
        return this.deviceId;
    }

    @JsonProperty("deviceId")
    public final void setDeviceId(final String str) {
        this.deviceId = str;
    }

    @JsonProperty("deviceToken")
    public final String getDeviceToken() {
        return this.deviceToken;
    }

    @JsonProperty("deviceToken")
    public final void setDeviceToken(final String str) {
        this.deviceToken = str;
    }

    @JsonProperty("model")
    public final String getModel() {
        return this.model;
    }

    @JsonProperty("model")
    public final void setModel(final String str) {
        this.model = str;
    }

    @JsonProperty("version")
    public final String getVersion() {
        return this.version;
    }

    @JsonProperty("version")
    public final void setVersion(final String str) {
        this.version = str;
    }
}
