/*
 * Builds JSON POST requests for interface methods carrying the HeadAct annotation. init requires
 * HeadAct, keeps its value for an act header, and maps each parameter to a Param or ParamList
 * handler by position. setObj then checks the argument count, adds the header and posts a single
 * JSON object assembled from the arguments. Parameters without either annotation are left out of
 * the JSON.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.ConverterModul;

import android.support.annotation.Nullable;

import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse.AnnotationParam;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse.ParamListParse;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse.ParamParse;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.HeadAct;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.Param;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.ParamList;
import com.gartarex.ksbk.baseprojectlib.NetRequest.NetRequestException;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultJSONConverterFactory implements ConverterFactory {

    @Nullable
    @Override
    public RequestConverter requestBodyConverter(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            // Only HeadAct selects this converter, and a method without it gets null.
            if (annotation.annotationType() == HeadAct.class) {
                return new DefaultJsonRequestConverter();
            }
        }
        return null;
    }

    private class DefaultJsonRequestConverter implements RequestConverter {

        private String act;
        /**
         * Index-aligned with the method parameters; null entries mark unannotated ones.
         */
        private List<AnnotationParam> mAnnotationList;

        /**
         * Each annotated argument writes its own key into one JSON object, which is sent as a
         * UTF-8 JSON body. Throws if a value cannot be put into the JSON.
         */
        private RequestBody convert(Object[] arg) {
            try {
                JSONObject json = new JSONObject();

                for (int i=0;i< mAnnotationList.size(); i++) {
                    AnnotationParam annotationParam = mAnnotationList.get(i);
                    if (annotationParam != null) {
                        annotationParam.dispose(arg[i], json);
                    }
                }

                // The body is a single object even when no argument contributes, in which case it
                // is {}.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                        json.toString());
                return requestBody;
            } catch (JSONException e) {
                LogUtil.t(e);
                // The error is logged before being rethrown unchecked, so building the request
                // fails inside setObj.
                throw new RuntimeException("JSON参数转换错误", e);
            }
        }

        @Override
        public void init(Method method) {
            HeadAct actAnnotation = method.getAnnotation(HeadAct.class);
            if (actAnnotation == null) {
                // A method that lacks HeadAct fails when init runs, not when the request is sent.
                throw new RuntimeException(method.getName() + "没有HeadAct注解");
            }
            act = actAnnotation.value();

            mAnnotationList = new ArrayList<>();
            Annotation[][] methodParameterAnnotations = method.getParameterAnnotations();
            for (Annotation[] annotations : methodParameterAnnotations) {
                AnnotationParam annotationParam = parseParam(annotations);
                mAnnotationList.add(annotationParam);
            }
        }

        @Override
        public void setObj(Object[] args,Request.Builder requestBuidler) {
            // Example: two parsed parameters called with one argument throws NetRequestException.
            if (args != null && mAnnotationList.size() != args.length) {
                throw new NetRequestException("方法解析错误");
            }

            // Every request from this converter carries the HeadAct value as an act header.
            requestBuidler
                    .addHeader("act", act);
            requestBuidler.post(convert(args));
        }

        private AnnotationParam parseParam(Annotation[] annotations) {
            // ParamFile is not recognised here, so file parameters map to null and are skipped.
            for (Annotation annotation : annotations) {
                if (annotation instanceof Param) {
                    return new ParamParse(((Param) annotation).value());

                } else if (annotation instanceof ParamList) {
                    return new ParamListParse(((ParamList) annotation).value());

                }
            }
            return null;
        }

        @Override
        public DefaultJsonRequestConverter clone() throws CloneNotSupportedException {
            DefaultJsonRequestConverter defaultJsonRequestConverter = new DefaultJsonRequestConverter();
            // Shares the parsed handlers and the act value instead of reading the method again.
            defaultJsonRequestConverter.mAnnotationList = mAnnotationList;
            defaultJsonRequestConverter.act = act;
            return defaultJsonRequestConverter;
        }
    }
}
