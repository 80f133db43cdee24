package com.obralio.cartoonstickers.webservice;

import com.obralio.cartoonstickers.dtos.LoginRequest;
import com.obralio.cartoonstickers.dtos.LoginResponse;

import f.b.o;

/**
 * ApiClient builds the implementation from this interface; login uses the path "user/login".
 */
public interface LoginService {
        @o(a = "user/login")
        f.b_2<LoginResponse> login(@f.b.a_2 LoginRequest request);
}
