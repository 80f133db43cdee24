/*
 * Gives access to the login request through a shared repository. Companion.getInstance creates the
 * repository on first use. The static getInstance returns whatever is stored, which is null until
 * then or until setInstance replaces it. login only builds the Retrofit call, and the caller must
 * still enqueue it, for example through ApiClient.enqueue.
 */
package com.obralio.cartoonstickers.webservice;

import com.obralio.cartoonstickers.dtos.LoginRequest;
import com.obralio.cartoonstickers.dtos.LoginResponse;

public final class LoginRepository {
    private static LoginRepository instance;
    public static final Companion companion = new Companion();

    public static final LoginRepository getInstance() {
        return instance;
    }

    public static final void setInstance(LoginRepository repository) {
        instance = repository;
    }

    public final retrofit2.Call<LoginResponse> login(LoginRequest request) {
        return ApiClient.INSTANCE.getApiService().login(request);
    }

    public static final class Companion {
        private Companion() {
        }

        public final LoginRepository getInstance() {
            if (LoginRepository.getInstance() == null) {
                LoginRepository.setInstance(new LoginRepository());
            }

            LoginRepository repository = LoginRepository.getInstance();

            return repository;
        }
    }
}
