/*
 * Chooses a request converter from a method's annotations, or returns null when none applies. The
 * converter is initialised from the method, then fills each Request.Builder from the call
 * arguments.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.ConverterModul;

import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import okhttp3.Request;

/**
 * 正文转换器工厂
 */

public interface ConverterFactory {
    interface RequestConverter extends Cloneable {
        void init(Method method);

        void setObj(Object[] args, Request.Builder builder);

        RequestConverter clone() throws CloneNotSupportedException;
    }

    @Nullable
    RequestConverter requestBodyConverter(Annotation[] annotations);
}
