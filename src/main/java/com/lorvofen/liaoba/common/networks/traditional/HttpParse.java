/*
 * Static helpers that turn server JSON strings into objects or lists through the shared Gson from
 * GsonUtil. Most of them first open the outer response with org.json, pull out one key as a
 * string, then hand that string to Gson. The paging variants also read "last_number" and feed the
 * decoded page to a LoadMoreAdapter or LoadModel. There they choose between reset and append by
 * comparing offset with the initial page, and they finish loading when the value is negative.
 */
package com.lorvofen.liaoba.common.networks.traditional;

import com.lorvofen.liaoba.common.controller.LoadManager.LoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.LoadMore.LoadModel;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.common.utils.GsonUtil;
import com.lorvofen.liaoba.common.utils.ListParameterizedType;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpParse{

    //返回Gson单个解析
    public static <T> T parseObject(String jsonStr, Class<T> cls) {
        // Only Gson does the work here, so a syntax error surfaces as Gson's own unchecked
        // exception.
        return GsonUtil.getGson().fromJson(jsonStr, cls);
    }

    //解析对象
    public static <T> T parseObject(String json, String parseKey, Class<T> cls) {
        try {
            JSONObject object=new JSONObject(json);

            // optString gives an empty string instead of throwing when parseKey is absent, so a
            // missing key does not reach the catch below.
            String msg = object.optString(parseKey);

            // Only JSONException is caught, so a Gson parse error in msg propagates to the caller.
            return GsonUtil.getGson().fromJson(msg, cls);
        } catch (JSONException e) {
            LogUtil.t(e);
        }

        return null;
    }

    /**
     * 解析列表对象
     *
     * @param parseKey
     *            获取msg里面含有的Key String类型
     */
    public static <T> List<T> parseArrayObject(String json, String parseKey, Class<T> cls) {
        try {
            JSONObject object = new JSONObject(json);
            //获取msg的数据
            String msg = object.getString(parseKey);

            // Gives Gson a generic list type at runtime, so elements are built as cls rather than
            // as raw maps.
            Type type = new ListParameterizedType(cls);

            return (List<T>) GsonUtil.getGson().fromJson(msg,type);
        } catch (JSONException e) {
            LogUtil.t(e);
        }

        return null;
    }

    /**
     * 解析列表对象
     *
     */
    public static <T> List<T> parseArrayObject(String json, Class<T> cls) {

            // No try block: malformed JSON propagates as a Gson exception instead of returning
            // null.
            Type type = new ListParameterizedType(cls);

            return (List<T>) GsonUtil.getGson().fromJson(json,type);
    }

    /**
     * 将获取到的数据放到列表中
     * @param adapter
     * @param json 获取到的json数据
     * @param parseKey 需要解析json的key
     * @param cls 数据的Class类型
     * @param <T> 数据的类型
     */
    public static <T> void parseArrayInAdapter(LoadMoreAdapter adapter, String json, String parseKey, int offset, Class<T> cls){
        try {
            JSONObject object = new JSONObject(json);
            //获取msg的数据
            String msg = object.getString(parseKey);
            // A missing or non-integer "last_number" throws, which lands in the catch and reports
            // failure to the adapter.
            int lastPage = object.getInt("last_number");
            //请求的数据列表
            Type type = new ListParameterizedType(cls);
            List<T> data = (List<T>) GsonUtil.getGson().fromJson(msg,type);
            //将数据添加到列表中
            if (offset == adapter.getInitPage()){
                adapter.loadEndReset(lastPage,data);
            }else {
                adapter.loadEndMore(lastPage,data);
            }

            //结束本次列表刷新
            if (lastPage < 0){
                adapter.loadFinish();
            }
        }catch (JSONException e){
            LogUtil.t(e);
            adapter.loadFailure();
        }
    }

    /**
     * 获取到的数据，不放到列表中
     * @param loadModel
     * @param json 获取到的json数据
     * @param parseKey 需要解析json的key
     * @param cls 数据的Class类型
     * @param <T> 数据的类型
     */
    public static <T> void parseArray(LoadModel loadModel, String json, String parseKey, int offset, Class<T> cls){
        try {
            JSONObject object = new JSONObject(json);
            //获取msg的数据
            String msg = object.getString(parseKey);
            int lastPage = object.getInt("last_number");
            //请求的数据列表
            Type type = new ListParameterizedType(cls);
            List<T> data = (List<T>) GsonUtil.getGson().fromJson(msg,type);
            // The boolean tells the model whether this page is the first one, which plays the same
            // role as the reset/append choice in parseArrayInAdapter.
            loadModel.loadComplete(lastPage, data, offset == loadModel.getInitPage());
            //结束本次列表刷新
            if (lastPage < 0){
                loadModel.loadFinish();
            }
        }catch (JSONException e){
            LogUtil.t(e);
            loadModel.loadFailure();
        }
    }

    private Type getType()
    {
        Type type = getClass().getGenericSuperclass();
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
