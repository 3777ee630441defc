/*
 * Maps an error to a toast or to the relogin screen, checking types in the same order as
 * ErrorHandler, and can be used directly as an RxJava error Consumer. When no application context
 * is available, it drops the error without doing anything.
 */
package com.sylevo.cp365.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.net.exception.ConversionException;
import com.sylevo.cp365.net.exception.LoginRequiredException;
import com.sylevo.cp365.net.exception.ParseException2;
import com.sylevo.cp365.ui.activity.LoginHomeActivity;

import java.io.IOException;

public class ToastErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {


    /**
     * Taken from the application instance when the object is built, so toasts use the application
     * context and need no Activity.
     */
    Context context = CaiboApp.getInstance();

    public ToastErrorConsumer() {
    }

    public ToastErrorConsumer(Context context) {
    }

    @Override
    public void accept(Throwable t) {
        // With no context, no toast or activity start is possible, so the method returns before
        // even printing the stack trace.
        if(context==null){
            return;
        }
        ThrowableExtension.printStackTrace(t);
        if (t instanceof ParseException2) {
            Toast.makeText(context, context.getString(R.string.parseerror), Toast.LENGTH_SHORT).show();
        } else if (t instanceof LoginRequiredException) {
            LoginHomeActivity.startRelogin(context);
        } else if (t instanceof IOException) {
            Toast.makeText(context, context.getString(R.string.neterror), Toast.LENGTH_SHORT).show();
        } else if (t instanceof HttpException) {
            // This branch passes the resource id directly, and Toast.makeText resolves the string
            // itself.
            Toast.makeText(context, R.string.servererror, Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConversionException) {
            Toast.makeText(context, context.getString(R.string.conversionerror), Toast.LENGTH_SHORT).show();
        } else {
            // A null or empty message keeps the unknown-error text; otherwise the throwable's own
            // message is shown as is.
            String message = context.getString(R.string.unkownerror);
            if (!TextUtils.isEmpty(t.getMessage())) {
                message = t.getMessage();
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
