package com.sylevo.cp365.net;

import io.reactivex.f_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MobileClientApi {
    /**
     * Same endpoint and accessSecretData parameter. GET puts it in the query string, while POST
     * form-encodes it into the body.
     */
    @GET("mobileClientApi.action")        f_2<String> getSecretData(@Query("accessSecretData") String body);
       @POST("mobileClientApi.action")
    @FormUrlEncoded       f_2<String> postSecretData(@Field("accessSecretData") String body);
}
