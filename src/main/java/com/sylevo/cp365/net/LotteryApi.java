package com.sylevo.cp365.net;

import b.aa;
import b.ac;

import io.reactivex.f_2;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LotteryApi {
       /**
        * The session id is placed in the path as a jsessionid matrix parameter, not in a header or
        * the query.
        */
       @POST("LotteryService;jsessionid={sessionid}")
       f_2<ac> postLotteryRequest(@Path("sessionid") String sessionid, @Body aa body);
}
