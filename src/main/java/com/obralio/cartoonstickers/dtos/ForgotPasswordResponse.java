/*
 * Adds an authorization string to the shared status fields and writes statusCode, message and
 * authorization in that order, skipping nulls; success is still judged by the inherited
 * isResultOk.
 */
package com.obralio.cartoonstickers.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"statusCode", "message", "authorization"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ForgotPasswordResponse extends ApiStatusDto {

    @JsonProperty("authorization")
    private String authorization;

    @JsonProperty("authorization")
    public final String getAuthorization() {
        return this.authorization;
    }

    @JsonProperty("authorization")
    public final void setAuthorization(final String str) {
        this.authorization = str;
    }
}
