/*
 * Holds the status code and message that Jackson reads from an API reply, ignoring unknown keys,
 * and lets callers test for success with isResultOk. ForgotPasswordResponse, ImageUploadResponse
 * and LoginResponse extend it to add their own fields. It is also Parcelable, but the parcel form
 * carries no fields: writeToParcel writes nothing and the Parcel constructor reads nothing, so the
 * two sides stay in step.
 */
package com.obralio.cartoonstickers.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiStatusDto implements Parcelable {

    public static final Companion Companion = new Companion();

    @JsonProperty("statusCode")
    private Integer statusCode;

    @JsonProperty("message")
    private String message;

    public ApiStatusDto() {
    }

    @JsonProperty("statusCode")
    public final Integer getStatusCode() {
        return this.statusCode;
    }

    @JsonProperty("statusCode")
    public final void setStatusCode(final Integer num) {
        this.statusCode = num;
    }

    @JsonProperty("message")
    public final String getMessage() {
        return this.message;
    }

    @JsonProperty("message")
    public final void setMessage(final String str) {
        this.message = str;
    }


    public final boolean isResultOk() {
        Integer num = this.statusCode;
        // The value is unboxed only after the null check, so a missing code yields false instead
        // of throwing; for example 200 gives true and 201 gives false.
        return num != null && num == 200;
    }

    public ApiStatusDto(final Parcel source) {
        this();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Companion {

        private Companion() {
        }
    }

    public static final Creator<ApiStatusDto>
            CREATOR = (Creator<ApiStatusDto>) new Creator<ApiStatusDto>() {
        @Override
        public ApiStatusDto createFromParcel(final Parcel source) {
            return new ApiStatusDto(source);
        }

        @Override
        public ApiStatusDto[] newArray(final int size) {
            return new ApiStatusDto[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
