/*
 * Builds OkHttp clients with fixed 35-second timeouts, an optional authenticator, and interceptors
 * taken from per-call lists followed by process-wide static lists. The two public factories differ
 * only in the executor handed to the Dispatcher: one uses the single-thread network executor, the
 * other the parallel one. Interceptors registered through the static add methods reach only
 * clients built afterwards, because each client copies the list contents into its builder at
 * creation time.
 */
package com.cyvotia.core.network;

import com.cyvotia.authentication.communication.networkLayer.interceptors.SdkVersionHeaderInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RetroFitOkHttpClientCreator {


    /**
     * Applied separately to connect, write and read, so each phase of a call may take up to 35
     * seconds.
     */
    private static final int TIME_OUT_SECONDS = 35;
    /**
     * Static for the process; each entry is added to every client built after its registration,
     * after the per-call interceptors.
     */
    private static List<Interceptor> msInterceptors = new ArrayList<>();
    private static List<Interceptor> msNetworkInterceptors = new ArrayList<>();

    static {
        // Registered at class load, so every client gets this version-header interceptor without
        // callers passing it.
        msInterceptors.add(new SdkVersionHeaderInterceptor("4.4.0"));
    }

    public static void addNetworkInterceptor(final Interceptor networkInterceptor){
        msNetworkInterceptors.add(networkInterceptor);
    }

    public static void addInterceptor(final Interceptor interceptor){
        msInterceptors.add(interceptor);
    }



    public static OkHttpClient createNewHttpClient(List<Interceptor> networkInterceptors, List<Interceptor> interceptors,  Authenticator authenticator){
        // Async calls on this client run through the single-thread executor, one at a time.
        return createNewHttpClient(networkInterceptors, interceptors, authenticator, TIME_OUT_SECONDS, DefaultExecutorSupplier.getInstance().forSignleThreadNetworkExecutionCalls());
    }

    public static OkHttpClient createNewGetOnlyHttpClient(List<Interceptor> networkInterceptors, List<Interceptor> interceptors,  Authenticator authenticator){
        // Same setup, but async calls run on the parallel executor, so several can be in flight at
        // once.
        return createNewHttpClient(networkInterceptors, interceptors, authenticator, TIME_OUT_SECONDS, DefaultExecutorSupplier.getInstance().forParallelNetworkExecutionCalls());
    }

    private static OkHttpClient createNewHttpClient(List<Interceptor> networkInterceptors, List<Interceptor> interceptors,  Authenticator authenticator, final int timeOutSeconds, ExecutorService executorService){
        // The Dispatcher runs async calls on the given executor, so that executor sets how many
        // run at once.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(executorService))
                .connectTimeout(timeOutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeOutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeOutSeconds, TimeUnit.SECONDS);

        // Left unset when null, so OkHttp keeps its default of no authentication retry.
        if (authenticator != null){
            builder.authenticator(authenticator);
        }

        // Per-call interceptors go in first; OkHttp runs application interceptors in order added,
        // so with interceptors [A] and static [version header, B] the chain is A, version header,
        // B.
        if(interceptors != null){
            for(Interceptor i : interceptors){
                builder.addInterceptor(i);
            }
        }

        if(msInterceptors != null){
            for(Interceptor i : msInterceptors){
                builder.addInterceptor(i);
            }
        }

        // Network interceptors follow the same order, per-call before static, and see requests as
        // sent over the connection.
        if(networkInterceptors != null){
            for(Interceptor i : networkInterceptors){
                builder.addNetworkInterceptor(i);
            }
        }

        if(msNetworkInterceptors != null){
            for(Interceptor i : msNetworkInterceptors){
                builder.addNetworkInterceptor(i);
            }
        }

        return builder.build();
    }


}
