/*
 * Holds one process-wide Retrofit ApiService built on an OkHttp client that adds a platform header
 * to every request. getInstance creates the single holder lazily under the class lock. getService
 * builds the service on first use through initService, which wires in the base URL, the RxJava
 * call adapter and the custom Gson converter. Every outgoing call passes through
 * PlatformHeaderInterceptor before it reaches the network.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.RxJavaCallAdapterFactory;

public class ApiServiceHolder {

    private static ApiServiceHolder instance;
    private ApiService apiService;

    public static synchronized ApiServiceHolder getInstance() {
        if (instance == null) {
            instance = new ApiServiceHolder();
        }
        return instance;
    }

    private ApiServiceHolder() {
    }

    /**
     * Each call builds a fresh client and replaces the service, so ApiService references taken
     * earlier keep using the old client.
     */
    public void initService() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new PlatformHeaderInterceptor())
                .build();

        apiService = new Retrofit.Builder()
                .baseUrl(ApiConstants.apiBaseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .client(okHttpClient)
                .build()
                .create(ApiService.class);
    }

    public ApiService getService() {
        if (apiService == null) {
            initService();
        }
        return apiService;
    }

    class PlatformHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (AppConfig.debugEnabled) {
                System.nanoTime();
                LogUtil.logFormat("Sending %s on %s%n%s",
                        request.toString(), chain.connection(), request.headers());
            }
            // header() replaces any existing platform header instead of adding a second one, and
            // only the rebuilt request is passed on to proceed.
            Request newRequest = request.newBuilder()
                    .header("platform", "android")
                    .build();
            return chain.proceed(newRequest);
        }
    }
}
