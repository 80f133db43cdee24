/*
 * Converts objects to and from JSON with Jackson through one shared instance, building a new
 * ObjectMapper on each call. Failures are printed and returned as null rather than thrown.
 */
package com.obralio.cartoonstickers.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public final class JsonUtils {

    public final <T> String toJson(T anyObject) {
        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;
        try {
            // Null fields are left out, so an object whose fields are all null becomes {}.
            objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            json = objectMapper.writeValueAsString(anyObject);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Nullable
    public final <T> T fromJson(@Nullable String json, @NonNull Class<T> classType) {
        ObjectMapper objectMapper = new ObjectMapper();
        // A null input returns null without parsing.
        if (json != null) {
            try {
                // Unknown properties are ignored, so JSON with extra fields still maps onto a
                // class that lacks them.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                return objectMapper.readValue(json, classType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    private static final String TAG = "CodeSnippet";
    public static final JsonUtils instance = new JsonUtils();


    private JsonUtils() {
    }

}
