/*
 * Turns an annotated service interface into a dynamic proxy, where each interface-method call
 * becomes an HTTP request. On each invocation the proxy gets a RequestConverter from the method's
 * annotations; the converter is parsed once per Method, cached, and cloned on later calls. It then
 * picks a CallAdapter from the return type, wraps the converter, arguments, base URL and call
 * factory in an OkHttpCall, and returns what the adapter makes of it. Factories are tried in list
 * order and the first non-null result wins. The Builder supplies an OkHttpClient when no call
 * factory is set, requires a base URL, and appends default JSON, Form and Call factories after any
 * user-added ones.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodParse;

import android.support.annotation.Nullable;

import com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.CallAdapter;
import com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.DefaultCallFactory;
import com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.OkHttpCall;
import com.gartarex.ksbk.baseprojectlib.NetRequest.ConverterModul.ConverterFactory;
import com.gartarex.ksbk.baseprojectlib.NetRequest.ConverterModul.DefaultFormConverterFactory;
import com.gartarex.ksbk.baseprojectlib.NetRequest.ConverterModul.DefaultJSONConverterFactory;
import com.gartarex.ksbk.baseprojectlib.NetRequest.NetRequestException;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 对方法注解和参数注解的解析
 * 对 CallModel 中的请求 和 返回 数据的回调进行代理
 */
public class RequestMethodParse {

    /**
     * <p>
     * key : 方法
     * value : RequestConverter  母体（再次调用时使用其 clone）
     */
    private final Map<Method, ConverterFactory.RequestConverter> methodCache = new ConcurrentHashMap<>();

    /**
     * Handed to every OkHttpCall to create the actual OkHttp call.
     */
    private Call.Factory callFactory;
    private String baseUrl;
    /**
     * Tried in order; the first factory that returns a converter for a method's annotations is
     * used.
     */
    private List<ConverterFactory> converterFactories;
    /**
     * Tried in order against the method's return type; the first non-null adapter is used.
     */
    private List<CallAdapter.Factory> callAdapterFactories;

    public RequestMethodParse(Call.Factory callFactory, String baseUrl, List<ConverterFactory> converterFactories,
                              List<CallAdapter.Factory> callAdapterFactories) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
    }


    /**
     * 创建请求
     *
     * @param service 请求接口
     * @return 接口的代理对象
     */
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // The proxy implements only service, using its class loader, so every call to the
        // interface's methods lands in invoke.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new InvocationHandler() {

            @Override
            public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
                // Methods declared by Object, such as toString or hashCode, are run directly and
                // never go through request parsing.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }

                // 1. 获取 ConverterFactory 进行方法和参数的解析
                ConverterFactory.RequestConverter converter;
                // The first call parses the method and stores that converter; later calls each get
                // a clone, so every invocation works on its own copy while the cached one stays as
                // initialized.
                if (methodCache.get(method) != null) {
                    converter = methodCache.get(method).clone();
                } else {
                    converter = getRequestConverter(method.getAnnotations());
                    if (converter == null) {
                        throw new NetRequestException("没有对应的RequestConverter");
                    }
                    // init runs only on first use, before caching, so the stored instance is
                    // already initialized when later calls clone it.
                    converter.init(method);
                    methodCache.put(method, converter);
                }

                // 2. 获取 CallAdapter
                Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];

                // type is the first generic argument of the declared return type, e.g. Call<User>
                // gives User, so service methods must declare a parameterized return type.
                CallAdapter adapter = getCallAdapter(method.getReturnType(), type, method.getAnnotations());

                // 这里 代理 Call  请求结果 call 如何转化
                // 真正的请求 方法
                OkHttpCall.CallBuilder okHttpCallBuilder = new OkHttpCall.CallBuilder(converter, args, baseUrl, callFactory);
                // A fresh OkHttpCall is built on every invocation, pairing this call's converter
                // with its arguments.
                OkHttpCall okHttpCall = new OkHttpCall(okHttpCallBuilder);

                // The adapter's result is returned unchanged to the caller of the interface
                // method.
                return adapter.adapter(okHttpCall);
            }
        });
    }


    /**
     * 合适的 RequestConverter
     *
     * @param annotations 方法上的注解 如： GET POST
     * @return 第一个能处理这些注解的 RequestConverter，没有则为 null
     */
    private ConverterFactory.RequestConverter getRequestConverter(Annotation[] annotations) {
        // User-added factories sit before the defaults, so they win whenever both accept the same
        // annotations.
        for (ConverterFactory converterFactory : converterFactories) {
            ConverterFactory.RequestConverter requestConverter = converterFactory.requestBodyConverter(annotations);
            if (requestConverter != null) {
                return requestConverter;
            }
        }
        // invoke turns this null into a NetRequestException.
        return null;
    }

    /**
     * 合适的 CallAdapter
     *
     * @param returnType 方法的返回类型
     * @param adapterReturnType 想要的响应 数据类型
     * @param annotations 方法注解
     * @return 第一个能处理的 CallAdapter
     */
    private CallAdapter getCallAdapter(Type returnType, Type adapterReturnType, Annotation[] annotations) {
        // The built list always ends with DefaultCallFactory, so added adapters are tried before
        // it.
        for (CallAdapter.Factory callAdapterFactory : callAdapterFactories) {
            CallAdapter callAdapter = callAdapterFactory.getCallAdapter(returnType, adapterReturnType, annotations);
            if (callAdapter != null) {
                return callAdapter;
            }
        }
        // Unlike converter lookup, a failed adapter lookup throws right here.
        throw new NetRequestException("没有合适的callAdapter");
    }


    public static class Builder {

        private String baseUrl;
        private Call.Factory callFactory;
        private List<ConverterFactory> converterFactories = new ArrayList<>();
        private List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        /**
         * Required; create throws IllegalStateException while this is unset.
         */
        public Builder baseUril(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Optional; create falls back to a new OkHttpClient.
         */
        public Builder CallFactory(Call.Factory callFacotry) {
            this.callFactory = callFacotry;
            return this;
        }

        /**
         * Converters are tried in the order they are added, ahead of the defaults.
         */
        public Builder addConverter(ConverterFactory converterFactory) {
            this.converterFactories.add(converterFactory);
            return this;
        }

        public Builder addCallAdapter(CallAdapter.Factory factory) {
            this.callAdapterFactories.add(factory);
            return this;
        }

        public RequestMethodParse create() {

            // Without this default, OkHttpCall would get no factory to create calls with.
            if (callFactory == null) {
                callFactory = new OkHttpClient();
            }

            if (baseUrl == null) {
                throw new IllegalStateException("baseUril is Empty");
            }

            // 1. 加载 ConverterFactory
            List<ConverterFactory> converterFactories = new ArrayList<>(this.converterFactories);
            // The copied lists leave the builder's own lists untouched, so calling create again
            // does not add the defaults twice; defaults go last so user factories take precedence.
            converterFactories.add(new DefaultJSONConverterFactory());
            converterFactories.add(new DefaultFormConverterFactory());

            // 2. 加载 CallAdapterFactory
            List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>(this.callAdapterFactories);
            // Fallback adapter, tried after any added with addCallAdapter.
            callAdapterFactories.add(new DefaultCallFactory());

            return new RequestMethodParse(callFactory, baseUrl, converterFactories, callAdapterFactories);

        }


    }
}
