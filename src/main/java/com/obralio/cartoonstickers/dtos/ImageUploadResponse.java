/*
 * Adds an id string to the shared status fields, read by Jackson from the id key of an upload
 * reply.
 */
package com.obralio.cartoonstickers.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class ImageUploadResponse extends ApiStatusDto {

    @JsonProperty("id")
    private String id;

    @JsonProperty("id")
    public final String getId() {
        return this.id;
    }

    @JsonProperty("id")
    public final void setId(final String str) {
        this.id = str;
    }
}
