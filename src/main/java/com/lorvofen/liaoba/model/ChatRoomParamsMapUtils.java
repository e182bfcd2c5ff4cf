/*
 * Builds the request maps for chat-room actions: joining and leaving, seats, admins and members,
 * bans, room settings, gifts, the finger-guessing game, rankings and reporting. Every method takes
 * a fresh map from getDefaultParams, stores it in the inherited paramsMap, adds action fields
 * (usually an op key), and hands it to getRequestParamsMap with an Api_name, mostly "room" but
 * also "fist", "list", "gift" or "index_room_rank". Numbers are sent as decimal strings made with
 * + "", so page 2 becomes "2".
 */
package com.lorvofen.liaoba.model;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class ChatRoomParamsMapUtils extends BaseParamsMapUtils {

    public static Map<String, String> getCreateRoomParams() {//创建房间的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "createroom");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * The second argument is sent as the room password.
     */
    public static Map<String, String> getJoinRoomParams(String roomId, String str) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "joinroom");
        paramsMap.put("room_id", roomId);
        paramsMap.put("password", str);
        return getRequestParamsMap("room", paramsMap);
    }

    public static Map<String, String> getLevelChatRoomParams(String roomId) {//离开房间的参数
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("op", "leaveroom");
        return getRequestParamsMap("room", paramsMap);
    }

    public static Map<String, String> getOnlineListParams(String roomId, int page) {//房间在线人员的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "onlinelist");
        paramsMap.put("room_id", roomId);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * The list is turned into a JSON array string by Gson and stored as a single value, so it ends
     * up encoded twice: once here and again when the payload becomes the Api_data JSON.
     */
    public static Map<String, String> getOnlineRealListParams(String roomId, List<String> list) {//房间真实用户在线接口
        paramsMap = getDefaultParams();
        paramsMap.put("op", "reallist");
        paramsMap.put("room_id", roomId);
        paramsMap.put("onlinelist", new Gson().toJson(list));
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * Uses op "message_list" under the "fist" Api_name rather than "room".
     */
    public static Map<String, String> getFingerGuessingHistory(String roomId) {//猜拳记录的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "message_list");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * The seat key is sent only for a positive seat number, so 3 gives "seat3" while 0 or a
     * negative value leaves the seat choice out of the request.
     */
    public static Map<String, String> getChatRoomUpSeatParams(String roomId, int seatNumber) {//上麦的参数
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        if (seatNumber > 0) {
            paramsMap.put("seat", "seat" + seatNumber);
        }
        paramsMap.put("op", "on_seat");
        return getRequestParamsMap("room", paramsMap);
    }

    public static Map<String, String> getChatRoomDownSeatParams(String roomId) {//下麦的参数
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("op", "off_seat");
        return getRequestParamsMap("room", paramsMap);
    }


    //关注房间的参数
    public static Map<String, String> getChatRoomAttentionParams(String roomId, int type) {
        // The type argument goes through unchanged as a decimal string.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "followroom");
        paramsMap.put("room_id", roomId);
        paramsMap.put("type", type + "");
        return getRequestParamsMap("room", paramsMap);
    }


    //房间详情的参数
    public static Map<String, String> getChatRoomDetailInfo(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_info");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("room", paramsMap);
    }

    //去掉管理员的参数
    public static Map<String, String> getToMemberParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "tomember");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("room", paramsMap);
    }


    /**
     * The admin, member and auth-cancel builders send the same four fields; they differ only in op
     * ("setadmin" or "setmember") and operation_type ("add" or "dele").
     */
    public static Map<String, String> getChatRoomAdminSetParams(String roomId, String otherId) {//设置管理员的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setadmin");
        paramsMap.put("operation_type", "add");
        paramsMap.put("room_id", roomId);
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("room", paramsMap);
    }

    public static Map<String, String> getChatRoomMemberSetParams(String roomId, String otherId) {//设置聊天室成员的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setmember");
        paramsMap.put("operation_type", "add");
        paramsMap.put("room_id", roomId);
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("room", paramsMap);
    }


    public static Map<String, String> getChatRoomAuthCancelParams(String roomId, String otherId) {//取消授权聊天室成员的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setmember");
        paramsMap.put("operation_type", "dele");
        paramsMap.put("room_id", roomId);
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("room", paramsMap);
    }


    //把人踢到聊天室外面的参数，时间为0时永久
    public static Map<String, String> getKillOutOfRoomParams(String roomId, String otherId, long blackTime) {
        // A blackTime of 0 is sent as black_time "0" with is_forever "1"; any other value, such as
        // 600, gives black_time "600" and an empty is_forever.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "operation_seat");
        paramsMap.put("room_id", roomId);
        paramsMap.put("other_id", otherId);
        paramsMap.put("black_time", blackTime + "");
        paramsMap.put("is_forever", blackTime == 0 ? "1" : "");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * Maps the numeric type code to the setting name the server expects, from 1 "room_avatar" up
     * to 10 "room_seat"; e.g. type 2 sends type "room_name" with the new name as operation.
     */
    public static Map<String, String> getChatRoomInfoEditParams(String roomId, int type, String content) {//修改房间信息的参数
        // Stays empty when type is outside 1 to 10, so the request is sent with an empty type.
        String operation_type = "";
        switch (type) {
            case 10:
                operation_type = "room_seat";
                break;
            case 9:
                operation_type = "room_craps";
                break;
            case 8:
                operation_type = "room_fist";
                break;
            case 7:
                operation_type = "room_picture";
                break;
            case 6:
                operation_type = "room_text";
                break;
            case 5:
                operation_type = "room_on";
                break;
            case 4:
                operation_type = "room_type";
                break;
            case 3:
                operation_type = "room_report";
                break;
            case 2:
                operation_type = "room_name";
                break;
            case 1:
                operation_type = "room_avatar";
                break;
        }

        paramsMap = getDefaultParams();
        paramsMap.put("op", "setroominfo");
        paramsMap.put("room_id", roomId);
        paramsMap.put("type", operation_type);
        paramsMap.put("operation", content);
        // The content is sent twice, inside the Api_data JSON as operation and again as a
        // top-level content parameter beside the routing keys.
        Map<String, String> sParamMap = getRequestParamsMap("room", paramsMap);
        sParamMap.put("content", content);
        return sParamMap;
    }


    //修改密码的参数
    public static Map<String, String> getRoomPasswordSetParams(String roomId, String password) {
        // Password changes reuse the setroominfo op with the fixed type "setpassword" instead of a
        // numeric code from getChatRoomInfoEditParams.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setroominfo");
        paramsMap.put("room_id", roomId);
        paramsMap.put("type", "setpassword");
        paramsMap.put("operation", password);
        return getRequestParamsMap("room", paramsMap);
    }

    public static Map<String, String> getChatRoomTagListParams() {//房间标签列表的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "tag_list");
        return getRequestParamsMap("list", paramsMap);
    }

    public static Map<String, String> getTagChangeParams(String roomId, String operation) {//改变标签的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setroominfo");
        paramsMap.put("room_id", roomId);
        paramsMap.put("type", "room_tag");
        paramsMap.put("operation", operation);//标签id
        return getRequestParamsMap("room", paramsMap);
    }

    public static Map<String, String> getChatRoomBlackListParams(String roomId, int page) {//房间禁麦名单的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_black_list");
        paramsMap.put("room_id", roomId);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("list", paramsMap);
    }


    /**
     * Sends the same op and fields as getKillOutOfRoomParams but never sets is_forever, so the
     * given time alone decides the outcome.
     */
    public static Map<String, String> getRemoveBlackListParams(String roomId, String otherId, long time) {//移除房间内的黑名单的参数
        paramsMap = getDefaultParams();
        paramsMap.put("op", "operation_seat");
        paramsMap.put("room_id", roomId);
        paramsMap.put("other_id", otherId);
        paramsMap.put("black_time", time + "");
        return getRequestParamsMap("room", paramsMap);
    }


    public static Map<String, String> getGiftListParams() {//礼物列表
        paramsMap = getDefaultParams();
        paramsMap.put("op", "gift_list");
        return getRequestParamsMap("list", paramsMap);
    }

    public static Map<String, String> getGiftGiveParams(String roomId, String beneficiary, String giftId, int
            giftNumber) {//赠送礼物的参数
        // No op key is added; the "gift" Api_name alone selects the action.
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);//房间id
        paramsMap.put("beneficiary", beneficiary);//受益人
        paramsMap.put("gift_id", giftId);//礼物id
        paramsMap.put("gift_number", giftNumber + "");//礼物数量
        return getRequestParamsMap("gift", paramsMap);
    }


    //猜拳房的猜拳列表
    public static Map<String, String> getFingerGuessingGiftParams() {
        // The "fist" list builders differ only in op: "list" here and "newlist" for the gift list.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "list");
        return getRequestParamsMap("fist", paramsMap);
    }

    //猜拳房的礼物列表
    public static Map<String, String> getFingerGuessingGiftListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "newlist");//礼物列表
        return getRequestParamsMap("fist", paramsMap);
    }

    //开始猜拳的参数
    public static Map<String, String> getToFingerGuessingGameParams(String roomId, int whichFist, String
            giftId, int giftNumber) {
        // whichFist is sent as the tip value, the player's throw, with the gift and count staked
        // on the round.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "startfist");
        paramsMap.put("room_id", roomId);
        paramsMap.put("tip", whichFist + "");//出拳
        paramsMap.put("gift_id", giftId);//礼物id
        paramsMap.put("gift_number", giftNumber + "");//礼物数量
        return getRequestParamsMap("fist", paramsMap);
    }

    //猜拳，pvp
    public static Map<String, String> getFingerGuessingVsParams(String roomId, String fistId, int tip) {
        // Answers an existing round: fist_id identifies the round that was started and tip carries
        // this player's throw.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "endfist");
        paramsMap.put("room_id", roomId);//房间id
        paramsMap.put("fist_id", fistId);//猜拳id
        paramsMap.put("tip", tip + "");//当前出拳
        return getRequestParamsMap("fist", paramsMap);
    }

    //对战记录查询的参数
    public static Map<String, String> getGameRecordParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "fist_dynamic");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("fist", paramsMap);
    }


    /**
     * No op key; rank_type carries type while the key named type carries the fist argument, so the
     * two ints land under swapped-looking names.
     */
    public static Map<String, String> getRankingListParams(String roomId, int type, int fist, int page) {//贡献榜参数
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("rank_type", type + "");
        paramsMap.put("type", fist + "");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_room_rank", paramsMap);
    }


    public static Map<String, String> getChatRoomMemberListParams(int page, String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "memberlist");
        paramsMap.put("room_id", roomId);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("room", paramsMap);
    }


    public static Map<String, String> getGiveUpRoleParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("op", "giveuprole");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * The numeric gatherId goes under type and selectId under content.
     */
    public static Map<String, String> getGatherParams(int gatherId, String roomId, String selectId) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("type", gatherId + "");
        paramsMap.put("content", selectId);
        paramsMap.put("op", "gatherUser");
        return getRequestParamsMap("room", paramsMap);
    }

    //给服务器上报数据
    public static Map<String, String> getReportOnlineNumParams(String roomId, int onlineNum, int seatNumber) {
        // The onlineNum argument is sent under the key is_onseat, beside the seat count.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "reportroominfo");
        paramsMap.put("room_id", roomId);
        paramsMap.put("is_onseat", onlineNum + "");
        paramsMap.put("seat_number", seatNumber + "");
        return getRequestParamsMap("room", paramsMap);
    }


    /**
     * 管理员关闭房间的接口
     */
    public static Map<String, String> getRoomClosureParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "ClosureRoom");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("room", paramsMap);
    }


    /**
     * 管理员顶置房间的接口
     */
    public static Map<String, String> getRoomPutToFirstParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "StickRoom");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("room", paramsMap);
    }


    /**
     * 管理员超级禁言的接口
     */
    public static Map<String, String> getRoomSuperLockParams(String roomId) {
        // Sends op "ClosureUser" with the fixed type "3"; no target user id is added.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "ClosureUser");
        paramsMap.put("room_id", roomId);
        paramsMap.put("type", "3");
        return getRequestParamsMap("room", paramsMap);
    }

}
