package com.obralio.cartoonstickers.webservice;

import d.x;

import f.m;

import java.util.concurrent.TimeUnit;

public final class ApiClient {
    private static LoginService apiService;
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    // Built lazily on first use and reused afterwards
    public final LoginService getApiService() {
        if (apiService == null) {
            apiService = new m.a_2()
                    .a(createHttpClient())
                    .a("https://devapi.service.example/")
                    .a(f.a.a.a_2.a())
                    .a()
                    .a(LoginService.class);
        }

        LoginService service = apiService;

        return service;
    }

    /**
     * Makes a new client on each call; getApiService calls it only while apiService is null.
     */
    private final x createHttpClient() {

        d.b.a_2 logging = new d.b.a_2();
        logging.a(d.b.a_2.a_3.BASIC);
        x.a_2 builder = new x()
                .z()
                .a(50L, TimeUnit.SECONDS).b(60L, TimeUnit.SECONDS);
        builder.a(logging);
        x client = builder.a();
        return client;
    }
}
