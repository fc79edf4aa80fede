package com.miderex.pictar.screens.tutorial.network;

import com.miderex.pictar.screens.tutorial.network.Response.MailResponse;
import com.miderex.pictar.screens.tutorial.network.body.MailBody;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MailChimpApi {

    /**
     * Relative path resolved against the Retrofit base URL; LIST_ID_PLACEHOLDER must be replaced
     * by a real list id for requests to reach a list.
     */
    String MAIL_CHIMP_URI = "3.0/lists/LIST_ID_PLACEHOLDER/members";
    /**
     * Header name used to pass the value produced by RetrofitClient.getAuthToken.
     */
    String AUTHORIZATION= "Authorization";

    /**
     * Registers a member to the mailing list.
     *
     * @return the HTTP response with the member status
     */
    @POST(MailChimpApi.MAIL_CHIMP_URI)
    Single<retrofit2.Response<MailResponse>> register(@Body MailBody user, @Header(AUTHORIZATION)String auth);

}
