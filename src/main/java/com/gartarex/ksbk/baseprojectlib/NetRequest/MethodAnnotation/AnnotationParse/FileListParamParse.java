/*
 * Handles a list of files for one JSON name. Each element goes through getFileResponse with this
 * parser's width, height and scale, and the first path in the "key" array of each successful reply
 * is collected into a JSON array.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse;

import com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Response;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件列表处理参数
 */

public class FileListParamParse extends BaseFileParam {
    private int width;
    private int height;
    private int scale;

    public FileListParamParse(String value, int width, int height, int scale) {
        super(value);
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public void dispose(Object param, JSONObject object) throws JSONException {
        // An argument that is not a List is ignored, and nothing is written.
        if (param instanceof List) {
            List<Object> list = (List) param;
            JSONArray keyList = new JSONArray();
            for (Object file : list) {
                try {
                    Response<String> response = getFileResponse(file, width, height, scale);
                    if (response != null && response.isSuccessful()) {
                        //返回的json：{"key":["文件路径"]}
                        JSONArray array = new JSONObject(response.getBody()).getJSONArray("key");
                        if (array != null) {
                            keyList.put(array.optString(0));
                        }
                    }
                } catch (IOException e) {
                    // An error for one element is logged and the loop moves on, so the array may
                    // hold fewer entries than the list.
                    LogUtil.t(e);
                }
            }
            // When no element produced a path, the name is left out of the JSON entirely instead
            // of being written as an empty array.
            if (keyList.length() > 0) {
                object.put(value, keyList);
            }
        }
    }
}
