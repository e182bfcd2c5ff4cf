package com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 适配器，通过每次接口定义请求时用到的请求适配器获取到处理好的返回数据
 */

public interface CallAdapter<T> {
    /**
     * Generic argument of the declared return type; for example, String for Call<String>.
     */
    Type getParamType();

    /**
     * Wraps the raw body call into the type the interface method declares as its return value.
     */
    T adapter(Call<ResponseBody> call);

    interface Factory {
        /**
         * 获取 call 返回的数据与方法的返回值之间的 adapter
         * @param returnType 定义的请求接口的返回值
         * @param paramType 返回值内泛型参数  如：Call<liveClassInfo>中的liveClassInfo，  MyResponse<QuestionCategoryInfo>中的QuestionCategoryInfo
         * @param annotations 请求接口定义的所有注解
         * @return adapter
         */
        CallAdapter<?> getCallAdapter(Type returnType, Type paramType, Annotation[] annotations);
    }
}
