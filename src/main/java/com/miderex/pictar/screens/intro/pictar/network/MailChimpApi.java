/*
 * Retrofit interface with one call, register. It POSTs a MailBody to the members path relative to
 * the client's base URL, sends the given string as the Authorization header, and emits the full
 * HTTP response once.
 */
package com.miderex.pictar.screens.intro.pictar.network;

import com.miderex.pictar.screens.intro.pictar.network.Response.MailResponse;
import com.miderex.pictar.screens.intro.pictar.network.body.MailBody;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MailChimpApi {
    String AUTHORIZATION = "Authorization";
    String MAIL_CHIMP_URI = "3.0/lists/LIST_ID_PLACEHOLDER/members";

    @POST(MAIL_CHIMP_URI)
    Single<Response<MailResponse>> register(@Body MailBody mailBody, @Header(AUTHORIZATION) String basicAuthSecureString);
}
