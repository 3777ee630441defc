package com.sylevo.cp365.net;

import b.v;

import com.sylevo.cp365.caibodata.UploadPicData;

import io.reactivex.f_2;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadPicApi {
       /**
        * Multipart upload: the image part plus key, userId and version, each sent as a separate
        * part.
        */
       @Multipart
       @POST("upPicService")
       f_2<UploadPicData> uploadPic(@Part v.b_2 image, @Part("key") String key, @Part("userId") String userId, @Part("version") String version);
}
