/*
 * Builds request maps for chat-token refresh, chat user info and system-message queries. Each
 * method fills a fresh default map held in the inherited paramsMap, adds an op and sends it under
 * the "chat" or "message" Api_name.
 */
package com.lorvofen.liaoba.model;

import java.util.Map;

public class NewsParamsMapUtils extends BaseParamsMapUtils {

    public static Map<String, String> getRefleshRongTokenParams() {//刷新融云token的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "getToken");
        return getRequestParamsMap("chat", paramsMap);
    }

    /**
     * Overwrites the default user_id with otherId, so the payload names the other user instead of
     * the caller while the caller's token stays.
     */
    public static Map<String, String> getRefleshRongCloudUserInfoParams(String otherId) {//获取融云用户信息的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "refresh");
        paramsMap.put("user_id", otherId);
        return getRequestParamsMap("chat", paramsMap);
    }

    /**
     * Uses the same op "message_list" as the finger-guessing history, but under the "message"
     * Api_name with a page.
     */
    public static Map<String, String> getSystemMessageParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "message_list");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("message", paramsMap);
    }

    public static Map<String, String> getNoReadMessage() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "noread_number");
        return getRequestParamsMap("message", paramsMap);
    }

}
