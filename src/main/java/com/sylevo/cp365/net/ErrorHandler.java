/*
 * Turns an error from a network stream into user feedback. It prints the stack trace, then picks a
 * short toast message by the error's type, or starts the relogin screen when login is required.
 * The application instance serves as the context for both.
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

public class ErrorHandler implements ThrowingConsumer<Throwable> {

    Context context = CaiboApp.getInstance();

    @Override
    public void accept(Throwable t) {
        ThrowableExtension.printStackTrace(t);
        // Only the first matching type runs, so the order of these checks matters whenever one of
        // these exception types extends another.
        if (t instanceof ParseException2) {
            Toast.makeText(context,context.getString(R.string.parseerror),Toast.LENGTH_SHORT).show();
        } else if (t instanceof LoginRequiredException) {
            LoginHomeActivity.startRelogin(context);
        } else if (t instanceof IOException) {
            Toast.makeText(context,context.getString(R.string.neterror),Toast.LENGTH_SHORT).show();
        } else if (t instanceof HttpException) {
            Toast.makeText(context,R.string.servererror,Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConversionException) {
            Toast.makeText(context,context.getString(R.string.conversionerror),Toast.LENGTH_SHORT).show();
        } else {
            // Falls back to the generic unknown-error text, which is replaced by the throwable's
            // own message when that is non-empty. For example, new Throwable("Session expired")
            // toasts "Session expired", while a null or empty message shows the unknown-error
            // text.
            String message = context.getString(R.string.unkownerror);
            if(!TextUtils.isEmpty(t.getMessage())){
                message = t.getMessage();
            }
            Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
        }
    }
}
