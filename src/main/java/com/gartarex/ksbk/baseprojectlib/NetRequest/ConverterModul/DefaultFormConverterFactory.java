/*
 * Builds multipart form POST bodies for interface methods carrying the Form annotation.
 * requestBodyConverter hands out a converter. Its init reads the optional Url annotation and maps
 * each method parameter to a form-part handler by position. setObj later checks the argument
 * count, applies the URL and posts the body built by convert. Handlers are kept by parameter index
 * so they line up with the argument array.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.ConverterModul;

import android.support.annotation.Nullable;

import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse.Form.FormAnnotationParam;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.Form;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.Param;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.ParamFile;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.ParamList;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.Url;
import com.gartarex.ksbk.baseprojectlib.NetRequest.NetRequestException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class DefaultFormConverterFactory implements ConverterFactory {

    @Nullable
    @Override
    public RequestConverter requestBodyConverter(Annotation[] annotations) {
        // Form may appear anywhere among the annotations; without it null is returned.
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == Form.class) {
                return new DefaultFormRequestConverter();
            }
        }
        return null;
    }

    private class DefaultFormRequestConverter implements RequestConverter {

        private String url;
        /**
         * One slot per method parameter in declaration order; a slot is null for a parameter with
         * no Param, ParamList or ParamFile annotation.
         */
        private List<FormAnnotationParam> mAnnotationList;

        private DefaultFormRequestConverter() {

        }

        private RequestBody convert(Object[] arg) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            boolean hasPart = false;

            for (int i=0;i< mAnnotationList.size(); i++) {
                FormAnnotationParam annotationParam = mAnnotationList.get(i);
                if (annotationParam != null) {
                    // Argument i belongs to the handler at index i, and a handler that returns
                    // null adds no part.
                    MultipartBody.Part part = annotationParam.dispose(arg[i]);
                    if (part != null) {
                        builder.addPart(part);
                        hasPart = true;
                    }
                }
            }

            // MultipartBody.Builder refuses to build with no parts, so when every argument is
            // skipped an empty body with no media type is sent instead.
            if (!hasPart) {
                return RequestBody.create(null, new byte[0]);
            }
            MultipartBody build = builder.build();
            return build;
        }

        @Override
        public void init(Method method) {
            Url actAnnotation = method.getAnnotation(Url.class);
            if (actAnnotation != null) {
                url = actAnnotation.value();
            }

            // init must run before setObj, because setObj and convert both read this list.
            mAnnotationList = new ArrayList<>();
            Annotation[][] methodParameterAnnotations = method.getParameterAnnotations();
            for (Annotation[] annotations : methodParameterAnnotations) {
                FormAnnotationParam formAnnotationParam = parseParam(annotations);
                mAnnotationList.add(formAnnotationParam);
            }
        }

        @Override
        public void setObj(Object[] args,Request.Builder requestBuidler) {
            // Example: a method with three parameters called with two arguments throws, while a
            // null args array passes this check.
            if (args != null && mAnnotationList.size() != args.length) {
                throw new NetRequestException("方法解析错误");
            }
            if (url != null) {
                // Overrides the base URL set by the caller when the method has a Url annotation.
                requestBuidler.url(url);
            }
            requestBuidler.post(convert(args));
        }

        private FormAnnotationParam parseParam(Annotation[] annotations) {
            // The first recognised annotation on a parameter decides its kind, and any later ones
            // are ignored.
            for (Annotation annotation : annotations) {
                if (annotation instanceof Param) {
                    return new FormAnnotationParam.Param(((Param) annotation).value());
                } else if (annotation instanceof ParamList) {
                    return new FormAnnotationParam.ParamList(((ParamList) annotation).value());
                } else if (annotation instanceof ParamFile) {
                    return new FormAnnotationParam.File(((ParamFile) annotation).value());
                }
            }
            return null;
        }

        @Override
        public DefaultFormRequestConverter clone() throws CloneNotSupportedException {
            DefaultFormRequestConverter defaultFormRequestConverter = new DefaultFormRequestConverter();
            // The parsed list is shared, not copied, since init replaces it rather than changing
            // it.
            defaultFormRequestConverter.mAnnotationList = mAnnotationList;
            defaultFormRequestConverter.url = url;
            return defaultFormRequestConverter;
        }
    }
}
