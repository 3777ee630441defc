/*
 * Retrofit interface that sends the same accessSecretData string to mobileClientApi.action, either
 * as a GET query or as a form-encoded POST field, and reads the reply as a String.
 */
package com.sylevo.cp365.net;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MobileClientApi {
    @GET("mobileClientApi.action")        Observable<String> getSecretData(@Query("accessSecretData") String body);
       @POST("mobileClientApi.action")
    @FormUrlEncoded       Observable<String> postSecretData(@Field("accessSecretData") String body);
}
