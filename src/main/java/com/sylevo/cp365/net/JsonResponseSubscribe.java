/*
 * Wraps a stream of JSON strings as a typed Observable. On subscribe it runs the source on a new
 * thread and checks each string for a security_code flag. A string that passes is parsed by Gson
 * into the given type, emitted as one item, and the emitter is completed. A failed check starts
 * relogin instead, parse failures surface as ParseException2, and errors from the source are
 * forwarded unchanged.
 */
package com.sylevo.cp365.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.net.exception.ParseException2;
import com.sylevo.cp365.ui.activity.LoginHomeActivity;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonResponseSubscribe<T> implements ObservableOnSubscribe<T> {
    Type responseType;
    Observable<String> source;
    String functionName;

    public JsonResponseSubscribe(Observable<String> source, Type responseType, String functionName) {
        this.source = source;
        this.responseType = responseType;
        this.functionName = functionName;
        LogUtil.logVerbose("okhttp function:"+functionName);
    }

    private void gotoLogin() {
        LoginHomeActivity.startRelogin(CaiboApp.getInstance());
    }

    /**
     * Returns true when the text has no security_code at all; when the key is present, only the
     * string value "1" passes. For example {"security_code":"0"} gives false and {"data":1} gives
     * true. The contains test is a plain substring check, so the word appearing anywhere, even
     * inside a value, leads to the JSON parse, and unparseable text then gives false.
     */
    private boolean checkSecurityCode(String json) {
        if (json.contains("security_code")) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.optString("security_code", "");
                return result.equals("1");
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void subscribe(final ObservableEmitter<T> e) throws Exception {
        // subscribeOn runs the source's work on a new thread, and observeOn delivers each string
        // on the Android main thread, so parsing, emitter calls and the relogin start all happen
        // there.
        source.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        try {
                            if (checkSecurityCode(s)) {
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                T t = gson.fromJson(s, responseType);
                                e.onNext(t);
                                e.onComplete();
                            } else {
                                gotoLogin();
                            }
                        } catch (Exception ex) {
                            ThrowableExtension.printStackTrace(ex);
                            // Any exception from parsing or emitting reaches downstream as
                            // ParseException2 carrying the original message, which ErrorHandler
                            // shows as the parse-error toast.
                            e.onError(new ParseException2(ex.getMessage()));
                        }
                    }
                }, before(e));
    }

    /**
     * Forwards source errors to the emitter as they are; any exception thrown by onError itself is
     * swallowed so it does not propagate back into the source subscription.
     */
    private io.reactivex.functions.Consumer<Throwable> before(final ObservableEmitter<T> e) {
        return new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                try{
                    e.onError(throwable);
                }catch (Exception e1){

                }
            }
        };
    }
}
