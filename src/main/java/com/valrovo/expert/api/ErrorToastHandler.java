/*
 * Turns the Throwable from a failed RxJava stream into a short toast. It picks a network, server
 * or fallback message from the error's type, and does nothing at all when it was built with a null
 * Context.
 */
package com.valrovo.expert.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valrovo.expert.R;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

public class ErrorToastHandler implements Consumer<Throwable> {

    Context context;

    public ErrorToastHandler(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable throwable) {

        if (context != null) {
            ThrowableExtension.printStackTrace(throwable);
            // IOException is tested before HttpException, so transport failures get the network
            // text; any other type falls through to the generic branch.
            if (throwable instanceof IOException) {
                Toast.makeText(context, context.getString(R.string.neterror), Toast.LENGTH_SHORT).show();
            } else if (throwable instanceof HttpException) {
                Toast.makeText(context, R.string.servererror, Toast.LENGTH_SHORT).show();
            } else {
                String message = context.getString(R.string.unkownerror);
                // A null or empty exception message keeps the unknown-error string.
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    message = throwable.getMessage();
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
