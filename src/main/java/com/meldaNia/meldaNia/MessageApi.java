/*
 * Retrofit GET sent to a full URL given per call, parsed as Message.
 */
package com.meldaNia.meldaNia;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MessageApi {
    @GET()
    Call<Message> newLead(@Url String url);
}
