/*
 * Wraps a Retrofit-built MailChimpApi that posts mailing-list registrations over HTTP, with Gson
 * for bodies and RxJava 2 Singles for results. register runs the request on the io scheduler.
 * getAuthToken builds the Basic Authorization header value that register takes, and
 * emptySubscriber gives an observer that ignores every outcome.
 */
package com.miderex.pictar.screens.tutorial.network;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.miderex.pictar.screens.tutorial.network.Response.MailResponse;
import com.miderex.pictar.screens.tutorial.network.body.MailBody;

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

    private final MailChimpApi mailChimpApi;
    private final String BASE_MAIL_CHIMP_URL = "https://us8.api.mailchimp.com/";

    public RetrofitClient() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_MAIL_CHIMP_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The class implements the interface itself and delegates to this proxy, so its callers
        // get the io-scheduled version.
        mailChimpApi = retrofit.create(MailChimpApi.class);

    }

    @NonNull
    public SingleObserver<retrofit2.Response<MailResponse>> emptySubscriber() {
        return new SingleObserver<retrofit2.Response<MailResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(retrofit2.Response<MailResponse> mailResponseResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }


    @Override
    public Single<retrofit2.Response<MailResponse>> register(MailBody mailbody, String auth) {
        return mailChimpApi.register(mailbody, auth).subscribeOn(Schedulers.io());
    }

    public String getAuthToken(String username, String password) {
        // Starts as an empty array, so if UTF-8 encoding throws, the token encodes no credentials
        // instead of data being null.
        byte[] data = new byte[0];
        try {
            data = (username + ":" + password).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the encoded credentials on one line, as a header value needs. For example,
        // user a and password b give "Basic YTpi".
        String base64 = "Basic "+Base64.encodeToString(data, Base64.NO_WRAP);
        return base64;
    }
}
