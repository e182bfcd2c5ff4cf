/*
 * Adapts a raw ResponseBody call into a call that yields the body as a String. The factory answers
 * only when the declared return type is Call. Its adapter then wraps the underlying call in
 * StringAdapter, which reads the body text on both the blocking and the asynchronous path.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul;

import com.gartarex.ksbk.baseprojectlib.NetRequest.NetRequestException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class DefaultCallFactory implements CallAdapter.Factory {
    @Override
    public CallAdapter<?> getCallAdapter(Type rawType, Type paramType, Annotation[] annotations) {
        // Identity comparison: only the raw Call interface matches, and any other return type
        // yields null.
        if (rawType == Call.class) {
            return new DefaultCallAdapter(paramType);
        }

        return null;
    }

    private class DefaultCallAdapter implements CallAdapter<Call> {

        /**
         * Generic argument of the declared Call type, for example String for Call<String>;
         * adapter() checks it.
         */
        private Type paramType;

        DefaultCallAdapter(Type paramType) {
            this.paramType = paramType;
        }

        @Override
        public Type getParamType() {
            return paramType;
        }

        @Override
        public Call adapter(Call<ResponseBody> call) {
            // Only String is converted; any other type is rejected.
            if (paramType != String.class) {
                throw new IllegalArgumentException(new NetRequestException("无法解析此参数 " + paramType.toString()));
            }

            return new StringAdapter(call, getParamType());
        }

        private class StringAdapter extends
                com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.AbstractCallAdapter<String> implements Cloneable {

            StringAdapter(Call<ResponseBody> call, Type type) {
                super(call, type);
            }

            @Override
            public Response<String> execute() throws IOException {
                // Runs the wrapped call on the current thread, and its IOException propagates to
                // the caller.
                Response<ResponseBody> bodyResponse = call.execute();

                ResponseBody body = bodyResponse.getBody();

                // A missing body keeps the status code and message and yields empty text, so
                // callers always get a non-null string.
                if (body == null) {
                    return new Response<>(bodyResponse.getCode(), bodyResponse.getMessage(), "");
                }

                // string() reads the whole body into memory and closes it, so the body can be read
                // only once.
                Response<String> stringResponse = new Response<>(bodyResponse.getCode(), bodyResponse.getMessage(), body.string());
                return stringResponse;
            }

            @Override
            public void enqueue(final com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Call.Callback<String> callback) {
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Call call, Response<ResponseBody> res) {
                        try {
                            // With no callback the response is dropped and its body is never read
                            // here.
                            if (callback == null) {
                                return;
                            }

                            ResponseBody body = res.getBody();

                            String stringBody = body == null ? "" : body.string();

                            callback.onResponse(call, new Response<>(res.getCode(), res.getMessage(), stringBody));
                        } catch (IOException exception) {
                            // A failure while reading the body goes through the same failure path
                            // as a network error.
                            onFaile(call, exception);
                        }
                    }

                    @Override
                    public void onFaile(com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Call call, Throwable t) {
                        if (callback != null) {
                            callback.onFaile(call, t);
                        }
                    }
                });
            }

            @Override
            public Call clone() {
                // Clones the wrapped call, so the copy runs independently with the same parameter
                // type.
                return new StringAdapter(call.clone(), DefaultCallAdapter.this.getParamType());
            }
        }
    }

}
