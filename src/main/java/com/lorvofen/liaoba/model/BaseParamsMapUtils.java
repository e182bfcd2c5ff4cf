/*
 * Builds the flat string maps sent as request parameters: fixed routing keys, plus an Api_name and
 * an Api_data field that holds a JSON-encoded payload. Subclasses start from the per-user map from
 * getParamsMap, add action keys, and pass the result to getRequestParamsMap.
 */
package com.lorvofen.liaoba.model;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.common.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseParamsMapUtils {
    /**
     * Shared scratch map that every subclass builder reassigns to a fresh default map before
     * filling it, so it only ever holds the payload built most recently.
     */
    protected static Map<String, String> paramsMap;

    public static Map<String, String> getBaseUrlParamsMap() {
        Map<String, String> selfParamsMap = new HashMap<>();

        selfParamsMap.put("i", "6");
        selfParamsMap.put("c", "entry");
        selfParamsMap.put("m", "db_play");
        selfParamsMap.put("do", "api_request");

        return selfParamsMap;
    }

    public static Map<String, String> getDefaultParams() {
        return getParamsMap();
    }

    /**
     * A new HashMap is built on each call, so callers can add or overwrite keys without affecting
     * other requests.
     */
    public static Map<String, String> getParamsMap() {
        Map<String, String> selfParamsMap = new HashMap<>();

        selfParamsMap.put("user_id", Util.getId());
        selfParamsMap.put("token", Util.getToken());
        selfParamsMap.put("client_version", "2.6.1");
        selfParamsMap.put("language", Util.getLocale().getLanguage());

        return selfParamsMap;
    }

    /**
     * The payload reaches the outer map only as one JSON string under Api_data, so its keys are
     * nested one level down rather than sent as separate parameters.
     */
    public static Map<String, String> getRequestParamsMap(String sName, Map<String, String> sParamsMap) {
        Map<String, String> selfParamsMap = getBaseUrlParamsMap();
        selfParamsMap.put("Api_name", sName);
        JSONObject jsonObject = new JSONObject(sParamsMap);
        selfParamsMap.put("Api_data", jsonObject.toString());
        LogUtil.d("request_data", jsonObject.toString());
        return selfParamsMap;
    }

    /**
     * Same shape as getRequestParamsMap but with the bare default payload and without the debug
     * log.
     */
    public static Map<String, String> getDefaultRequestParamsMap(String sName) {
        Map<String, String> selfParamsMap = getBaseUrlParamsMap();
        selfParamsMap.put("Api_name", sName);
        JSONObject jsonObject = new JSONObject(getDefaultParams());
        selfParamsMap.put("Api_data", jsonObject.toString());
        return selfParamsMap;
    }
}
