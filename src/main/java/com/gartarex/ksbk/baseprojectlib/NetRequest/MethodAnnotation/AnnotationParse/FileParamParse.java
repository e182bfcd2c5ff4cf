/*
 * Handles a single file argument. It is passed to getFileResponse with this parser's width, height
 * and scale, and when a successful reply comes back, the first path in its "key" array is written
 * under value.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse;

import com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Response;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件参数处理类
 */

public class FileParamParse extends BaseFileParam {
    private int width;
    private int height;
    private int scale;

    public FileParamParse(String value, int width, int height, int scale) {
        super(value);
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public void dispose(Object param, JSONObject object) throws JSONException {
        try {
            Response<String> response = getFileResponse(param, width, height, scale);
            if (response != null && response.isSuccessful()) {
                //返回的json：{"key":["文件路径"]}
                JSONArray array = new JSONObject(response.getBody()).getJSONArray("key");
                if (array != null) {
                    // optString(0) gives an empty string for an empty array, so an empty value can
                    // be written here. An IOException is only logged and leaves the object
                    // untouched.
                    object.put(value, array.optString(0));
                }
            }
        } catch (IOException e) {
            LogUtil.t(e);
        }

    }

}
