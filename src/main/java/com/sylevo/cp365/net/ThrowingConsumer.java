/*
 * Consumer variant whose accept takes a non-null value and declares Exception.
 */
package com.sylevo.cp365.net;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;

public interface ThrowingConsumer<T> extends Consumer<T> {
    void accept(@NonNull T value) throws Exception;
}
