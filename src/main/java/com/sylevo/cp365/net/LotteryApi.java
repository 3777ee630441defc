/*
 * Retrofit interface that posts a raw body to LotteryService, putting the session id into the path
 * as a jsessionid parameter, and returns the raw reply.
 */
package com.sylevo.cp365.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LotteryApi {
       @POST("LotteryService;jsessionid={sessionid}")
       Observable<ResponseBody> postLotteryRequest(@Path("sessionid") String sessionid, @Body RequestBody body);
}
