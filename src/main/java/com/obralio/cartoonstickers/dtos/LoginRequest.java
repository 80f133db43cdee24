/*
 * Forms the login request body: Jackson writes emailId, password and a nested device object in
 * that order and leaves out whichever of them are null. LoginModelImpl fills all three before
 * handing the request to LoginRepository.
 */
package com.obralio.cartoonstickers.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"emailId", "password", "device"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class LoginRequest {

    @JsonProperty("emailId")
    private String emailId;

    @JsonProperty("password")
    private String password;

    // Written as a nested JSON object that follows Device's own property order and null rule.
    @JsonProperty("device")
    private Device device;

    @JsonProperty("emailId")
    public final String getEmailId() {
        return this.emailId;
    }

    @JsonProperty("emailId")
    public final void setEmailId(final String str) {
        this.emailId = str;
    }

    @JsonProperty("password")
    public final String getPassword() {
        return this.password;
    }

    @JsonProperty("password")
    public final void setPassword(final String str) {
        this.password = str;
    }

    @JsonProperty("device")
    public final Device getDevice() {
        return this.device;
    }

    @JsonProperty("device")
    public final void setDevice(final Device device) {
        this.device = device;
    }
}
