/*
 * Holds the mail address sent in a forgot-password request body, written by Jackson under the
 * mailId key and left out when null.
 */
package com.obralio.cartoonstickers.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"mailId"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ForgotPasswordRequest {

    @JsonProperty("mailId")
    private String mailId;

    @JsonProperty("mailId")
    public final String getMailId() {
        return this.mailId;
    }

    @JsonProperty("mailId")
    public final void setMailId(final String str) {
        this.mailId = str;
    }

    // The no-argument constructor lets Jackson create the object before it calls setMailId.
    public ForgotPasswordRequest() {
    }

    public ForgotPasswordRequest(String mailId) {
        this.mailId = mailId;
    }
}
