package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementations write one method argument into the request JSON object.
 */
public interface AnnotationParam {
    /**
     * 处理参数
     *
     * @param param  参数
     * @param object 要处理的结果数据
     */
    void dispose(Object param, JSONObject object) throws JSONException;

}
