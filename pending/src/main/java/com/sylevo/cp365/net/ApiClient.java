package com.sylevo.cp365.net;

import android.util.SparseArray;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.CastrateBean;
import com.sylevo.cp365.caibodata.LoadingPicBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.util.UrlEncryptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the app's server. JSON requests go through MobileClientApi: serviceName,
 * methodName and parameters as JSON, encrypted by UrlEncryptor, answered with JSON that
 * JsonResponseSubscribe turns into the bean. Binary packets go through LotteryApi: a short request
 * code followed by the string parameters, answered with a packet that ReloginSubscribe reads; every
 * body sent is kept under its code until its reply arrives, so that a relogin can resend it.
 * The base URL comes from setBaseUrl, else from the system property "caibo.api.url", else
 * DEFAULT_BASE_URL; it is read when a client is created.
 */
public class ApiClient {

    private static final String TAG = LogUtil.getTag(ApiClient.class);
    public static final String DEFAULT_BASE_URL = "http://cpapi.example/api/";
    public static final String BASE_URL_PROPERTY = "caibo.api.url";
    static final String SERVICE_NAME = "cp365Service";
    static final short LOGIN_CODE = 1560;
    private static final MediaType PACKET_TYPE = MediaType.parse("application/octet-stream");
    private static String baseUrl;

    private final MobileClientApi mobileClientApi;
    private final LotteryApi lotteryApi;
    private final UploadPicApi uploadPicApi;
    private final SparseArray<RequestBody> requestBodies = new SparseArray<>();

    public ApiClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getBaseUrl())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mobileClientApi = retrofit.create(MobileClientApi.class);
        lotteryApi = retrofit.create(LotteryApi.class);
        uploadPicApi = retrofit.create(UploadPicApi.class);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * Builds the JSON request {serviceName, methodName, parameters} from name/value pairs and
     * sends it; the reply is read into responseType.
     */
    private <T> Observable<T> request(Type responseType, String methodName, Object... namesAndValues) {
        Map<String, Object> parameters = new HashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            parameters.put((String) namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("serviceName", SERVICE_NAME);
        params.put("methodName", methodName);
        params.put("parameters", new JSONObject(parameters));
        String paramString = new JSONObject(params).toString();
        LogUtil.logDebug(TAG, "http params = " + paramString);
        return Observable.create(new JsonResponseSubscribe<T>(
                mobileClientApi.postSecretData(UrlEncryptor.encryptParam(paramString)), responseType, methodName));
    }

    /**
     * Writes a packet: the short request code, then each value as a string.
     */
    private static RequestBody buildPacket(short code, String... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeShort(code);
            for (String value : values) {
                out.writeUTF(value == null ? "" : value);
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return RequestBody.create(PACKET_TYPE, bytes.toByteArray());
    }

    private Observable<PacketResponse> packet(short code, String... values) {
        RequestBody body = buildPacket(code, values);
        requestBodies.put(code, body);
        return Observable.create(new ReloginSubscribe(postRaw(body), this, code));
    }

    /**
     * Callback style: runs source on the io scheduler, bound to owner's lifecycle, and hands the
     * result to ok or the error to err on the main thread.
     */
    private static <T> void call(LifecycleProvider<?> owner, Observable<T> source,
                                 Consumer<? super T> ok, Consumer<? super Throwable> err) {
        source.subscribeOn(Schedulers.io())
                .compose(owner.<T>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok, err);
    }

    public SparseArray<RequestBody> getRequestBodies() {
        return requestBodies;
    }

    public Observable<ResponseBody> postRaw(RequestBody body) {
        return lotteryApi.postLotteryRequest(CaiboApp.getJsessionId(), body);
    }

    /**
     * The login packet with the account name alone; it is kept under its code like any packet.
     */
    public Observable<ResponseBody> sendSimplePacket(String userName) {
        RequestBody body = buildPacket(LOGIN_CODE, userName);
        requestBodies.put(LOGIN_CODE, body);
        return postRaw(body);
    }

    public boolean isLogin() {
        return CaiboApp.getInstance().isLogin();
    }

    public Observable<CastrateBean> getCastrate(int flavorsNumber) {
        return request(CastrateBean.class, "getCastrate", "flavorsNumber", flavorsNumber);
    }

    public Observable<LoadingPicBean> getLoadingPic() {
        return request(LoadingPicBean.class, "getLoadingPic");
    }

    /**
     * Hands String replies over as they are, and sends String parts as plain text.
     */
    static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    return value.string();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value);
                }
            };
        }
    }
}
