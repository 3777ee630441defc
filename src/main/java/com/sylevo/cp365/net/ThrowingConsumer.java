package com.sylevo.cp365.net;

import android.support.annotation.NonNull;

/**
 * Callback allowed to throw checked exceptions; the value is declared non-null.
 */
public interface ThrowingConsumer<T>{
    void accept(@NonNull T value) throws Exception;
}
