/*
 * Base parser that writes a method argument into the JSON object under the name held in value.
 * Subclasses that do not override dispose store the argument unchanged.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数的基类
 */

public abstract class BaseParam implements AnnotationParam {
    String value;

    public BaseParam(String value) {
        this.value = value;
    }

    @Override
    public void dispose(Object param, JSONObject object) throws JSONException {
        object.put(value, param);
    }

    public String getValue() {
        return value;
    }
}
