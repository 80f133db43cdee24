/*
 * Adds an authorization string to the shared status fields of a login reply and is the type the
 * ApiClient callback in LoginModelImpl receives. Like its parent it is Parcelable, but no field
 * travels through the parcel: writeToParcel writes nothing and the Parcel constructor only runs
 * the empty constructor.
 */
package com.obralio.cartoonstickers.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"statusCode", "message", "authorization"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class LoginResponse extends ApiStatusDto implements Parcelable {

    public static final Companion Companion = new Companion();

    @JsonProperty("authorization")
    private String authorization;

    public LoginResponse() {
    }

    @JsonProperty("authorization")
    public final String getAuthorization() {
        return this.authorization;
    }

    @JsonProperty("authorization")
    public final void setAuthorization(final String str) {
        this.authorization = str;
    }

    public LoginResponse(final Parcel source) {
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

    // Declared here as well so that unparceling yields a LoginResponse; without it, the lookup
    // would find the inherited CREATOR and build an ApiStatusDto.
    public static final Creator<LoginResponse>
            CREATOR = (Creator<LoginResponse>) new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(final Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(final int size) {
            return new LoginResponse[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
