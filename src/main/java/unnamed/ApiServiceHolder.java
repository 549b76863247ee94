package unnamed;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.RxJavaCallAdapterFactory;

/**
 * Process-wide holder for the Retrofit service. Every request it sends gets a platform header.
 */
public class ApiServiceHolder {

    private static ApiServiceHolder instance;
    private ApiService2 apiService;

    /**
     * Created lazily; synchronized so concurrent first calls share one holder.
     */
    public static synchronized ApiServiceHolder getInstance() {
        if (instance == null) {
            instance = new ApiServiceHolder();
        }
        return instance;
    }

    private ApiServiceHolder() {
    }

    /**
     * Each call builds a new client and service and replaces the previous service.
     */
    public void initService() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .a(new PlatformHeaderInterceptor())
                .c();

        apiService = new Retrofit.Builder()
                .baseUrl(ApiConstants.apiBaseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .client(okHttpClient)
                .build()
                .create(ApiService2.class);
    }

    /**
     * Builds the service on first use if initService has not been called yet.
     */
    public ApiService2 getService() {
        if (apiService == null) {
            initService();
        }
        return apiService;
    }

    class PlatformHeaderInterceptor implements Interceptor {

        @Override
        public Response a(Chain chain) {
            Request request = chain.a();
            if (AppConfig.debugEnabled) {
                System.nanoTime();
                LogUtil.logFormat("Sending %s on %s%n%s",
                        request.toString(), chain.b(), request.c());
            }
            // Every request is rebuilt with a platform header of android before it is sent.
            Request newRequest = request.f()
                    .b("platform", "android")
                    .c();
            Response response = null;
            try {
                response = chain.a(newRequest);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }
    }
}
