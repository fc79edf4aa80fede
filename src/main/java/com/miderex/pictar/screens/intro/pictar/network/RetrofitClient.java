/*
 * Builds a Retrofit client for the mailing-list service and exposes it through the same
 * MailChimpApi interface, moving each register call onto the IO scheduler. getAuthToken produces
 * the Basic Authorization value that register takes as its header. emptySubscriber returns a
 * SingleObserver that ignores subscription, success and error alike. The Retrofit proxy is built
 * once per RetrofitClient, in the constructor.
 */
package com.miderex.pictar.screens.intro.pictar.network;

import android.util.Base64;

import com.miderex.pictar.screens.intro.pictar.network.Response.MailResponse;
import com.miderex.pictar.screens.intro.pictar.network.body.MailBody;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient implements MailChimpApi {

    // The system property "pictar.mailingList.baseUrl" points the client at another server (the
    // loopback stand-in of the runs and tests); the mailing-list service is the default.
    private final String BASE_MAIL_CHIMP_URL =
            System.getProperty("pictar.mailingList.baseUrl", "https://us8.api.mailchimp.com/");

    private final MailChimpApi mailChimpApi;

    public RetrofitClient() {
        // Retrofit rejects a base URL whose path does not end in a slash, so any value set through
        // the system property needs one. The RxJava2 adapter lets register return a Single, and
        // Gson writes MailBody using its field names.
        mailChimpApi = new Retrofit.Builder()
                .baseUrl(BASE_MAIL_CHIMP_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(MailChimpApi.class);

    }

    public SingleObserver<Response<MailResponse>> emptySubscriber() {
        return new SingleObserver<Response<MailResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Response<MailResponse> value) {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }


    @Override
    public Single<Response<MailResponse>> register(MailBody mailBody, String basicAuthSecureString) {
        Single<Response<MailResponse>> register = mailChimpApi.register(mailBody, basicAuthSecureString);
        // subscribeOn only chooses where the request runs, so results arrive on an IO thread
        // unless the caller adds observeOn.
        return register.subscribeOn(Schedulers.io());
    }

    public String getAuthToken(String username, String password) {
        byte[] data = new byte[0];
        try {
            data = (username + ":" + password).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the Base64 text on one line, as a header value needs. For example, user
        // "a" and password "b" give "a:b", which encodes to "Basic YTpi".
        return "Basic " + Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
