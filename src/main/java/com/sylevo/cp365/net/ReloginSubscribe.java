/*
 * Turns the raw binary reply to a request into a PacketResponse, and can resend the request after
 * a fresh login. Each reply starts with a short code, and 3000 marks an error packet whose retcode
 * and user state decide between failing and relogging in. Relogin sends the current user name,
 * stores the session id from the reply, and resends the body kept in ApiClient's request-body map
 * under the request code. Entries in that shared map are removed once a normal reply arrives.
 */
package com.sylevo.cp365.net;

import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.net.exception.ParseException2;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class ReloginSubscribe implements ObservableOnSubscribe<PacketResponse> {

    public static final String tag = LogUtil.getTag(ReloginSubscribe.class);
    /**
     * Counts relogin attempts made by this instance and is reset only when the limit is hit, so it
     * keeps counting across every error packet this instance sees.
     */
    int reloginCount = 0;
    ApiClient socketClient;
    Observable<ResponseBody> source;
    /**
     * Key into ApiClient's request-body map for this request; the same key is removed after a
     * normal reply and reused for each resend.
     */
    short requestCode;

    public ReloginSubscribe(Observable<ResponseBody> source, ApiClient socketClient, short requestCode) {
        this.source = source;
        this.socketClient = socketClient;
        this.requestCode = requestCode;
    }

    /**
     * Reads the rest of an error packet after its code: one skipped string, a one-byte retcode and
     * a message string. Only retcode 1 together with a non-empty current user name leads to
     * relogin; anything else emits the message as a Throwable. Trace: with retcode 1 and user
     * "abc", count 0 becomes 1 and doRelogin runs. The fourth such packet finds count 3, resets it
     * to 0 and emits the message as an error.
     */
    private void handleResponse(DataInputStream st, ObservableEmitter<PacketResponse> e, short originCode) {
        try {
            DataReader.readString(st);
            byte retcode = st.readByte();
            String result = DataReader.readString(st);
            String un = CaiboApp.getInstance().getCurrentAccount().userName;
            //是否重连
            if (retcode != 1 || TextUtils.isEmpty(un)) {
                e.onError(new Throwable(result));
            } else {
                if (reloginCount < 3) {
                    LogUtil.logDebug(tag, "mReloginTime = " + (reloginCount));
                    reloginCount++;
                    doRelogin(originCode, un, e);
                } else {
                    reloginCount = 0;

                    e.onError(new Throwable(result));
                }
            }


        } catch (IOException ie) {
            // Short or malformed data, such as an EOFException from readByte, and any other
            // failure both become ParseException2.
            ThrowableExtension.printStackTrace(ie);
            e.onError(new ParseException2(ie.getMessage()));
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
            e.onError(new ParseException2(ex.getMessage()));
        }
    }

    @Override
    public void subscribe(final ObservableEmitter<PacketResponse> e) throws Exception {

        // observeOn moves reading of the body onto the IO scheduler, so the emitter here is called
        // from an IO thread rather than the main thread.
        source.observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody ac) throws Exception {
                try {
                    DataInputStream st = new DataInputStream(new ByteArrayInputStream(ac.bytes()));
                    // DataInputStream reads the first two bytes as a big-endian short, which is
                    // the packet code.
                    short code = st.readShort();
                    // 3000 marks an error packet that may ask for a new login
                    if (code == 3000) {
                        handleResponse(st, e, requestCode);
                    } else {

                        // The stored body exists only so a relogin can resend it; a normal reply
                        // ends that need, so it is dropped from the shared map.
                        if (socketClient.getRequestBodies().indexOfKey(requestCode) != -1) {
                            socketClient.getRequestBodies().remove(requestCode);
                        }
                        // The stream is handed on positioned just after the code, so the consumer
                        // reads the body fields that follow.
                        e.onNext(new PacketResponse(st, code));
                        e.onComplete();
                    }
                } catch (IOException ie) {

                    ThrowableExtension.printStackTrace(ie);
                    e.onError(new ParseException2(ie.getMessage()));
                }

            }
        }, before(e));
    }

    private io.reactivex.functions.Consumer<Throwable> before(final ObservableEmitter<PacketResponse> e) {
        return new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                try{
                    e.onError(throwable);
                }catch (Exception ex){

                }
            }
        };
    }

    /**
     * Sends a login packet with the given user name and reads the short code of the reply. For any
     * code other than 3000, it skips one string, stores the next as the session id, and then
     * resends the body saved under originCode. The reply to that resend goes through the same
     * code-3000 check, so a repeated error packet returns to handleResponse and may start another
     * attempt within the limit. A 3000 reply to the login itself fails with its message.
     */
    public void doRelogin(final short originCode, String mobileNo, final ObservableEmitter<PacketResponse> er) {
        LogUtil.logDebug(tag, "doRelogin");
        socketClient.sendSimplePacket(mobileNo).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody ac) {
                try {
                    DataInputStream st = new DataInputStream(new ByteArrayInputStream(ac.bytes()));
                    short code = st.readShort();
                    if (code != 3000) {
                        DataReader.readString(st);
                        String result = DataReader.readString(st);
                        CaiboApp.getInstance().setSessionId(result);
                        // The body is still present under originCode, because entries are only
                        // removed after a normal reply.
                        socketClient.postRaw((RequestBody) socketClient.getRequestBodies().get(originCode))
                                .observeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(new io.reactivex.functions.Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody ac) {
                                        try {
                                            DataInputStream st = new DataInputStream(new ByteArrayInputStream(ac.bytes()));
                                            short code = st.readShort();
                                            if (code == 3000) {
                                                // Passing requestCode keeps the key used for later
                                                // resends the same as originCode, since
                                                // handleResponse was called with requestCode in the
                                                // first place.
                                                handleResponse(st, er, requestCode);
                                            } else {
                                                // As in the first-pass branch, onNext and then
                                                // onComplete are called on er.
                                                if (socketClient.getRequestBodies().indexOfKey(requestCode) != -1) {
                                                    socketClient.getRequestBodies().remove(requestCode);
                                                }
                                                er.onNext(new PacketResponse(st, code));
                                                er.onComplete();
                                            }
                                        } catch (IOException ie) {
                                            ThrowableExtension.printStackTrace(ie);
                                            er.onError(new ParseException2(ie.getMessage()));
                                        }
                                    }
                                }, new io.reactivex.functions.Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        try{
                                            er.onError(throwable);
                                        }catch (Exception e){

                                        }
                                    }
                                });

                    } else {
                        // Same error layout as in handleResponse; the retcode byte is read only to
                        // reach the message.
                        DataReader.readString(st);
                        st.readByte();
                        String result = DataReader.readString(st);
                        er.onError(new Throwable(result));
                    }
                    // After either branch, any entry stored under key 1560 is dropped from the
                    // request-body map.
                    if (socketClient.getRequestBodies().indexOfKey(1560) != -1) {
                        socketClient.getRequestBodies().remove(1560);
                    }
                } catch (Exception e) {
                    // Any failure while reading the login reply or starting the resend reaches the
                    // original emitter as ParseException2.
                    ThrowableExtension.printStackTrace(e);
                    er.onError(new ParseException2(e.getMessage()));
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Transport errors on the login request itself are passed straight to the original
                // emitter.
                er.onError(throwable);
            }
        });
    }
}
