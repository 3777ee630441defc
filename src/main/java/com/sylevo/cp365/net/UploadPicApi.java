/*
 * Retrofit interface that posts one image part plus key, userId and version text parts as a
 * multipart request to upPicService, converting the reply to UploadPicData.
 */
package com.sylevo.cp365.net;

import okhttp3.MultipartBody;

import com.sylevo.cp365.caibodata.UploadPicData;

import io.reactivex.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadPicApi {
       @Multipart
       @POST("upPicService")
       Observable<UploadPicData> uploadPic(@Part MultipartBody.Part image, @Part("key") String key, @Part("userId") String userId, @Part("version") String version);
}
