/*
 * Checks JsonUtils.instance in both directions with the login request and response types.
 */
package com.obralio.cartoonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obralio.cartoonstickers.dtos.LoginRequest;
import com.obralio.cartoonstickers.dtos.LoginResponse;
import com.obralio.cartoonstickers.util.JsonUtils;

import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void leavesNullsOutIgnoresUnknownFieldsAndGivesNullOnBadInput() {
        LoginRequest request = new LoginRequest();
        request.setEmailId("a@b.c");
        // Unset fields are left out rather than written as null, so only emailId appears.
        assertEquals("{\"emailId\":\"a@b.c\"}", JsonUtils.instance.toJson(request));

        // The unknown field extra is skipped instead of failing the parse.
        LoginResponse response = JsonUtils.instance.fromJson("{\"statusCode\":200,\"authorization\":\"t\",\"extra\":1}", LoginResponse.class);
        assertEquals(Integer.valueOf(200), response.getStatusCode());
        assertEquals("t", response.getAuthorization());

        // Malformed text and null input both give null instead of an exception.
        assertNull(JsonUtils.instance.fromJson("{not json", LoginResponse.class));
        assertNull(JsonUtils.instance.fromJson(null, LoginResponse.class));
    }
}
