/*
 * Hands out Retrofit service proxies. Each call builds its own OkHttpClient and Retrofit, so
 * services created separately share no client. The two factories differ only in the extra header
 * interceptor, which is added after the logger.
 */
package io.prideza.core.network;

import io.prideza.BuildConfig;
import io.prideza.core.network.response.ResponseHttpLogging;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on BuildConfig.BASE_URL: Gson bodies, RxJava 2 calls, OkHttp with
 * the body logger. The authorized form sends the member's access token with every request.
 */
public final class ApiClient {
    /**
     * The instance holds no state, since every method is static.
     */
    public static final ApiClient instance = new ApiClient();

    private ApiClient() {
    }

    public static <T> T createService(Class<T> service) {
        return retrofit(client().build()).create(service);
    }

    public static <T> T createAuthorizedService(Class<T> service, String accessToken) {
        // This header interceptor runs after the logger, so logged requests never show the
        // Authorization header. header() also replaces any Authorization header the service method
        // set.
        OkHttpClient client = client()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + accessToken)
                        .build()))
                .build();
        return retrofit(client).create(service);
    }

    private static OkHttpClient.Builder client() {
        // Level BODY logs the headers and full bodies of each request and response through
        // ResponseHttpLogging.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new ResponseHttpLogging());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder().addInterceptor(logging);
    }

    private static Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
