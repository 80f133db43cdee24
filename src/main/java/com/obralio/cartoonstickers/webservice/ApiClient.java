/*
 * Builds one Retrofit LoginService over an OkHttp client and adapts Retrofit callbacks to the
 * two-method ResponseCallback. getApiService creates the service on its first call and caches it
 * in a static field. Responses are decoded with Jackson and delivered on the main looper. enqueue
 * relies on ApiStatusDto to tell a successful result apart from a failure reported by the server.
 */
package com.obralio.cartoonstickers.webservice;

import android.os.Handler;
import android.os.Looper;

import com.obralio.cartoonstickers.dtos.ApiStatusDto;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ApiClient {
    /**
     * Null until the first getApiService call; the service built then is reused afterwards.
     */
    private static LoginService apiService;
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    /**
     * Receives the outcome of enqueue, with exactly one of the two methods called for each call.
     */
    public interface ResponseCallback<T> {
        void onSuccess(T response);

        void onError(int errorCode, String errorMessage);
    }

    // Built lazily on first use and reused afterwards
    public final LoginService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .client(createHttpClient())
                    .baseUrl(System.getProperty("cartoonstickers.api.url", "https://devapi.service.example/"))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create())
                    .build()
                    .create(LoginService.class);
        }

        LoginService service = apiService;

        return service;
    }

    private final OkHttpClient createHttpClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .connectTimeout(50L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS);
        builder.addInterceptor(logging);
        OkHttpClient client = builder.build();
        return client;
    }

    /**
     * Runs the call in the background and answers on the main thread: a body whose result is ok
     * goes to onSuccess, any other body or an HTTP error to onError, and a failed call to onError
     * with -1 and a message that is never null.
     */
    public final <T extends ApiStatusDto> void enqueue(final ResponseCallback<T> callback, Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                if (body == null) {
                    // A missing body, as on an HTTP error, reports the HTTP status code and its
                    // reason phrase.
                    callback.onError(response.code(), response.message());
                } else if (body.isResultOk()) {
                    callback.onSuccess(body);
                } else {
                    // A status code from the server takes precedence over the HTTP code; for
                    // example, HTTP 200 with status 401 reports 401. A null message becomes the
                    // text null through String.valueOf.
                    callback.onError(body.getStatusCode() == null ? response.code() : body.getStatusCode(), String.valueOf(body.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(-1, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
