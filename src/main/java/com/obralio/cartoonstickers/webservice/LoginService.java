/*
 * Declares the login endpoint: a POST to user/login, relative to the client's base URL, with the
 * request serialized as the body.
 */
package com.obralio.cartoonstickers.webservice;

import com.obralio.cartoonstickers.dtos.LoginRequest;
import com.obralio.cartoonstickers.dtos.LoginResponse;

import retrofit2.http.POST;

public interface LoginService {
        @POST("user/login")
        retrofit2.Call<LoginResponse> login(@retrofit2.http.Body LoginRequest request);
}
