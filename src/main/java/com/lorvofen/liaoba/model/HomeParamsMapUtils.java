/*
 * Builds request maps for the home and discovery screens: recommended and themed room lists, room
 * and user search, rankings, the user's own, followed and joined rooms, and lookups by country or
 * tag. Every method starts from getDefaultParams, stores it in the inherited paramsMap, adds
 * paging and filter keys and calls getRequestParamsMap. Here the Api_name often picks the list
 * directly ("index_commend", "index_query", "index_find"), and some lists page with room_page
 * while others use page, so the key must match the endpoint.
 */
package com.lorvofen.liaoba.model;

import java.util.Map;

public class HomeParamsMapUtils extends BaseParamsMapUtils {

    /**
     * Pages through room_page rather than page.
     */
    public static Map<String, String> getHomeRecommendParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_commend", paramsMap);
    }

    //猜拳房
    public static Map<String, String> getFingerGuessingRoomParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_finger_guessing_room", paramsMap);
    }

    //红包房
    public static Map<String, String> getRedPacketRoomParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_red_packet_room", paramsMap);
    }

    /**
     * Sends a fixed type "1" with the page under "index_new_room".
     */
    public static Map<String, String> getStarChatRoomListParams(int page) {//明星主播参数
        paramsMap = getDefaultParams();
        paramsMap.put("type", "1");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_new_room", paramsMap);
    }

    /**
     * The type picks the Api_name rather than a payload field: 3 gives "index_new_superman", 2
     * "index_finger_guessing_superman", and 1 or any other value, such as 0, falls back to
     * "index_red_packet_superman".
     */
    public static Map<String, String> getTypeofChatRoomUserListParams(int type, int page) {//按类型的主播列表参数
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        String operation = "index_red_packet_superman";
        switch (type) {
            case 3:
                operation = "index_new_superman";
                break;
            case 2:
                operation = "index_finger_guessing_superman";
                break;
            case 1:
                operation = "index_red_packet_superman";
                break;
        }
        return getRequestParamsMap(operation, paramsMap);
    }

    /**
     * Room and user search send the same fields to "index_query" and differ only in type, "1" here
     * and "2" in getSearchUserParams.
     */
    public static Map<String, String> getSearchRoomParams(String content, int page) {//搜索房间参数
        paramsMap = getDefaultParams();
        paramsMap.put("type", "1");
        paramsMap.put("key", content);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_query", paramsMap);
    }

    public static Map<String, String> getSearchUserParams(String content, int page) {//搜索用户参数
        paramsMap = getDefaultParams();
        paramsMap.put("type", "2");
        paramsMap.put("key", content);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_query", paramsMap);
    }

    /**
     * Page and type are both sent as decimal strings.
     */
    public static Map<String, String> getRankingListParams(int page, int type) {//排行榜参数
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        paramsMap.put("type", type + "");
        return getRequestParamsMap("index_rank", paramsMap);
    }

    /**
     * The four "index_collect_room" builders choose the list by op; only the followed and joined
     * lists send a room_page.
     */
    public static Map<String, String> getAllOfMyChatRoomList() {//发现界面全部聊天室参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "all");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    public static Map<String, String> getMyChatRoomList() {//我的聊天室参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "my_room");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    public static Map<String, String> getFollowChatRoomList(int page) {//我关注的聊天室参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_collect");
        paramsMap.put("room_page", "" + page);
        return getRequestParamsMap("index_collect_room", paramsMap);
    }


    public static Map<String, String> getJoinChatRoomList(int page) {//我加入的聊天室参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_member");
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    /**
     * The four "index_find" builders choose the data by op: "pagelist", "gift_list",
     * "country_list", "country_room" or "tag".
     */
    public static Map<String, String> getDisTagAndCountry() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "pagelist");
        return getRequestParamsMap("index_find", paramsMap);
    }

    public static Map<String, String> getDisGiftWallParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "gift_list");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_find", paramsMap);
    }

    public static Map<String, String> getMoreCountryParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "country_list");
        return getRequestParamsMap("index_find", paramsMap);
    }

    /**
     * isHot picks the sort: true sends country_type "hot" and false sends "new".
     */
    public static Map<String, String> getChatRoomWithCountry(int page, String countryId, boolean isHot) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "country_room");
        paramsMap.put("country_id", countryId);
        paramsMap.put("page", page + "");
        if (isHot)
            paramsMap.put("country_type", "hot");
        else
            paramsMap.put("country_type", "new");
        return getRequestParamsMap("index_find", paramsMap);
    }

    /**
     * The tag string goes under tag_type together with the page.
     */
    public static Map<String, String> getChatRoomWithTag(int page, String tag) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "tag");
        paramsMap.put("tag_type", tag);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_find", paramsMap);
    }

}
