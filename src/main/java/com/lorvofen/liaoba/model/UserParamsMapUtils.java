/*
 * Builds the string parameter maps for user-related server requests: login, registration, profile
 * edits, balance and records, follows and blacklists, feedback, admin bans, tasks and promotion.
 * Every method follows the same steps: it resets the inherited static paramsMap with
 * getDefaultParams(), puts its own keys (usually an "op" sub-command), and passes the map to
 * getRequestParamsMap together with a request name such as "login", "change_info", "task" or
 * "friends". Several distinct operations share one request name and differ only in "op". Values
 * that come from earlier app flows, such as the push device id and the openinstall referrer and
 * room ids, are read from SharedPre at call time.
 */
package com.lorvofen.liaoba.model;

import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;

import java.util.Map;

public class UserParamsMapUtils extends BaseParamsMapUtils {
    /**
     * 登录
     *
     * @param mobile
     * @param password
     * @return
     */

    public static Map<String, String> getUserLoginMobileParams(String mobile, String password) {
        // The reset must come before any put, because every key added below goes into the map this
        // call returns, which is the map that is finally passed to getRequestParamsMap.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "mobile");
        paramsMap.put("mobile", mobile);
        paramsMap.put("password", password);
        // If no push device id has been stored yet, the empty default is sent, so login still
        // builds a map before push registration finishes. Mobile login does not send the referrer,
        // room or channel keys that registration and the third-party logins add.
        paramsMap.put("push_id", SharedPre.getString("push_device_id", ""));

        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * 注册参数Map
     *
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    public static Map<String, String> getRegisterParams(String mobile, String password, String code) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "mobile");
        paramsMap.put("mobile", mobile);
        paramsMap.put("password", password);
        paramsMap.put("code", code);
        // The referrer id and room id saved under the openinstall keys are attached at
        // registration, and each falls back to an empty string when nothing was stored.
        paramsMap.put("superior", SharedPre.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPre.getString("openinstall_room_id", ""));
        // The "channel" key is added only when Util.isChannelWithCount() returns true; otherwise
        // the map has no channel entry at all.
        if (Util.isChannelWithCount()) {
            paramsMap.put("channel", "LD");
        }

        return getRequestParamsMap("register", paramsMap);
    }

    /**
     * 个人中心详情页
     *
     * @param customerId
     * @return
     */
    public static Map<String, String> getUserDetailParams(String customerId) {
        paramsMap = getDefaultParams();
        // The customer id is passed through as given, with no check, so the caller decides whose
        // profile center is requested.
        paramsMap.put("customer_id", customerId);
        return getRequestParamsMap("usercenter", paramsMap);
    }

    /**
     * 修改个人信息
     *
     * @param op
     * @return
     */
    public static Map<String, String> getUserInfoEditParams(String op, String param) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", op);
        // The op value is used both as the "op" value and as the key for the new value. For
        // example, op "nickname" with param "Tom" gives op=nickname and nickname=Tom.
        paramsMap.put(op, param);
        return getRequestParamsMap("change_user", paramsMap);
    }

    /**
     * 修改头像接口
     *
     * @param icon
     * @return
     */
    public static Map<String, String> getUpLoadThumbParams(String icon) {
        paramsMap = getDefaultParams();
        // The avatar value is sent under "op" with no separate value key, unlike
        // getUserInfoEditParams, which puts the value under its own key.
        paramsMap.put("op", icon);
        return getRequestParamsMap("change_user", paramsMap);
    }

    /**
     * 我的余额转换到美萝币的接口
     *
     * @param money
     * @return
     */
    public static Map<String, String> getBalanceChange(String money) {
        paramsMap = getDefaultParams();
        paramsMap.put("money", money);
        return getRequestParamsMap("tobalance", paramsMap);
    }

    /**
     * 余额中的收入或其他类别，type为收入或提现
     *
     * @param page
     * @return
     */
    public static Map<String, String> getRecordList(int page, String type) {
        paramsMap = getDefaultParams();
        // The int page is turned into a string by concatenation, so page 2 is sent as "2". The
        // type string chooses between income and withdrawal records.
        paramsMap.put("page", page + "");
        paramsMap.put("type", type);
        return getRequestParamsMap("record", paramsMap);
    }

    /**
     * 兑换的接口
     *
     * @param id
     * @param payType
     * @return
     */
    public static Map<String, String> getRechargeParams(String id, String payType) {
        paramsMap = getDefaultParams();
        paramsMap.put("id", id);
        paramsMap.put("pay_type", payType);
        return getRequestParamsMap("recharge", paramsMap);
    }

    /**
     * 获取收款人信息
     *
     * @return
     */
    public static Map<String, String> getAliPayParams() {
        paramsMap = getDefaultParams();
        // The payee info is read through the shared "list" request and selected by op
        // "alipay_info".
        paramsMap.put("op", "alipay_info");
        return getRequestParamsMap("list", paramsMap);
    }

    /**
     * 绑定支付宝的接口
     *
     * @param name
     * @param aliPayNumber
     * @param code
     * @return
     */
    public static Map<String, String> getBindAliPayParams(String name, String aliPayNumber, String code) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setalipay");
        paramsMap.put("name", name);
        paramsMap.put("alipay_number", aliPayNumber);
        paramsMap.put("code", code);

        // The Alipay account, name and verification code go through the same "change_info" request
        // as the mobile, password, blacklist and feedback changes, and only op tells them apart.
        return getRequestParamsMap("change_info", paramsMap);
    }

    public static Map<String, String> getTestMobileParams(String code, String number) {
        paramsMap = getDefaultParams();
        // Sends op "setcode" with the code and the number it was sent to, under "change_info".
        paramsMap.put("op", "setcode");
        paramsMap.put("code", code);
        paramsMap.put("number", number);
        return getRequestParamsMap("change_info", paramsMap);
    }

    public static Map<String, String> getMobileBindParams(String mobile, String code) {
        paramsMap = getDefaultParams();
        // Binding a phone number needs the mobile and the SMS code that was sent to it.
        paramsMap.put("op", "setmobile");
        paramsMap.put("mobile", mobile);
        paramsMap.put("code", code);
        return getRequestParamsMap("change_info", paramsMap);
    }

    public static Map<String, String> getPwdChangeParams(String code, String password) {
        paramsMap = getDefaultParams();
        // Changing the password while logged in sends only the code and the new password.
        paramsMap.put("op", "setpassword");
        paramsMap.put("code", code);
        paramsMap.put("password", password);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * Uses the same op "setpassword" as getPwdChangeParams, but also sends the mobile number,
     * because the user has no session to identify them.
     */
    public static Map<String, String> getForgetPwdParams(String mobile, String password, String code) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setpassword");
        paramsMap.put("code", code);
        paramsMap.put("password", password);
        paramsMap.put("mobile", mobile);
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * 登录参数：微信登录
     *
     * @param unionId
     * @param openId
     * @param accessToken
     * @return
     */
    public static Map<String, String> getWxLoginParams(String unionId, String openId, String accessToken) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "wechat");
        paramsMap.put("union_id", unionId);
        paramsMap.put("open_id", openId);
        paramsMap.put("access_token", accessToken);
        // The third-party logins (WeChat, QQ, Facebook, Google) all add the same push id, referrer
        // id, room id and optional channel as registration, so a first login that creates an
        // account carries the same attribution.
        paramsMap.put("push_id", SharedPre.getString("push_device_id", ""));
        paramsMap.put("superior", SharedPre.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPre.getString("openinstall_room_id", ""));
        if (Util.isChannelWithCount()) {
            paramsMap.put("channel", "LD");
        }
        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * QQ登录
     *
     * @param openId
     * @param accessToken
     * @return
     */
    public static Map<String, String> getQQLoginParams(String openId, String accessToken) {
        paramsMap = getDefaultParams();
        // QQ login sends only the open id and the access token, with no union id.
        paramsMap.put("op", "qq");
        paramsMap.put("open_id", openId);
        paramsMap.put("access_token", accessToken);
        paramsMap.put("push_id", SharedPre.getString("push_device_id", ""));
        paramsMap.put("superior", SharedPre.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPre.getString("openinstall_room_id", ""));
        if (Util.isChannelWithCount()) {
            paramsMap.put("channel", "LD");
        }
        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * facebook登录
     *
     * @param faceId
     * @param accessToken
     * @return
     */
    public static Map<String, String> getFacebookLoginParams(String faceId, String accessToken) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "facebook");
        // The Facebook id goes under "face_id", not a shared id key, so each provider has its own
        // id field.
        paramsMap.put("face_id", faceId);
        paramsMap.put("access_token", accessToken);
        paramsMap.put("push_id", SharedPre.getString("push_device_id", ""));
        paramsMap.put("superior", SharedPre.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPre.getString("openinstall_room_id", ""));
        if (Util.isChannelWithCount()) {
            paramsMap.put("channel", "LD");
        }

        return getRequestParamsMap("login", paramsMap);
    }

    public static Map<String, String> getGoogleLoginParams(String googleId, String accessToken) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "google");
        // The Google id goes under its own "google_id" key.
        paramsMap.put("google_id", googleId);
        paramsMap.put("access_token", accessToken);
        paramsMap.put("push_id", SharedPre.getString("push_device_id", ""));
        paramsMap.put("superior", SharedPre.getString("openinstall_super_id", ""));
        paramsMap.put("room_id", SharedPre.getString("openinstall_room_id", ""));
        if (Util.isChannelWithCount()) {
            paramsMap.put("channel", "LD");
        }
        return getRequestParamsMap("login", paramsMap);
    }

    /**
     * 礼品列表的接口
     *
     * @param otherId
     * @return
     */
    public static Map<String, String> getGiftWallListParams(String otherId) {
        paramsMap = getDefaultParams();
        // Requests the gift wall of another user through the shared "list" request with op
        // "hall_list".
        paramsMap.put("op", "hall_list");
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("list", paramsMap);
    }

    public static Map<String, String> getFollowParams(String follow, boolean isFollow) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "operation_follow");
        paramsMap.put("follow", follow);
        // Maps the boolean to the server's codes: true (follow) is sent as "1" and false
        // (unfollow) as "2".
        paramsMap.put("type", isFollow ? "1" : "2");
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * 个人中心-拉黑|取消拉黑的接口
     *
     * @param blackId
     * @return
     */
    public static Map<String, String> getSetBlackParams(String blackId, int type) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setblack");
        paramsMap.put("black_id", blackId);
        // The int type is sent as its decimal string, for example 1 becomes "1". The caller picks
        // the value that means block or unblock.
        paramsMap.put("type", type + "");
        return getRequestParamsMap("change_info", paramsMap);
    }

    /**
     * 我的 -关注|粉丝|黑名单|观看我的 列表的接口
     *
     * @return
     */
    public static Map<String, String> getCommonUserListParams(int page, String corner) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        // The corner argument becomes the op itself, so the same "friends" request returns the
        // follow, fan, blacklist or viewer list that the caller names.
        paramsMap.put("op", corner);
        return getRequestParamsMap("friends", paramsMap);
    }

    public static Map<String, String> getMineUnReadCount() {
        paramsMap = getDefaultParams();
        // Requests the unread counts with op "newcount" under "income". getMineUnReadCountClick
        // uses the same request name to report that one of them was viewed.
        paramsMap.put("op", "newcount");
        return getRequestParamsMap("income", paramsMap);
    }

    public static Map<String, String> getMineUnReadCountClick(int whichCount) {
        // Any whichCount outside 1 to 5 keeps this empty string, and the map is still built and
        // returned with an empty type.
        String type = "";
        // The values map one to one: 1 is newincome, 2 is newfamily, 3 is newsee, 4 is newfans and
        // 5 is invite. For example, whichCount 3 sends type=newsee.
        switch (whichCount) {
            case 1:
                type = "newincome";
                break;
            case 0x2:
                type = "newfamily";
                break;

            case 0x3:
                type = "newsee";
                break;

            case 0x4:
                type = "newfans";
                break;

            case 0x5:
                type = "invite";
                break;

        }
        // The reset comes after the switch, which only works on the local type, so paramsMap is
        // still replaced before any key is put.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "newtime");
        paramsMap.put("type", type);
        return getRequestParamsMap("income", paramsMap);
    }

    /**
     * 意见反馈的接口
     *
     * @param feedId
     * @param text
     * @param feedNumber
     * @param otherId
     * @param roomId
     * @return
     */
    public static Map<String, String> getFeedBackParams(String feedId, String text, String feedNumber, String otherId,
                                                        String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setfeedback");
        paramsMap.put("feed_id", feedId);
        paramsMap.put("text", text);
        paramsMap.put("feed_number", feedNumber);
        paramsMap.put("other_id", otherId);
        // All five feedback fields are put as given, so a null id or room id goes into the map
        // unchanged.
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("change_info", paramsMap);
    }


    /**
     * 超管封禁接口------id封禁
     *
     * @param otherId
     * @return
     */
    public static Map<String, String> getSuperBannedIdParams(String otherId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "super");
        // Both ban requests use op "super" under "message". The operation_type here is "1" for a
        // ban by id, and the device ban sends "2".
        paramsMap.put("operation_type", "1");
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * 超管封禁接口-----设备封禁
     *
     * @param otherId
     * @return
     */
    public static Map<String, String> getSuperBannedDeviceParams(String otherId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "super");
        // The same request as the id ban, with operation_type "2" to ban the device of the given
        // user.
        paramsMap.put("operation_type", "2");
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * 任务列表的请求接口
     *
     * @return
     */
    public static Map<String, String> getTaskListParams() {
        // The task request name serves the task list, the sign-in count, sign-in, reward claims
        // and the share reward, each chosen by its op.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "task_list");
        return getRequestParamsMap("task", paramsMap);
    }

    /**
     * 签到数量查询
     *
     * @return
     */
    public static Map<String, String> getTaskSignNumParams() {
        paramsMap = getDefaultParams();
        // op "sign_list" asks for the sign-in count, while "sign" performs the sign-in.
        paramsMap.put("op", "sign_list");
        return getRequestParamsMap("task", paramsMap);
    }

    /**
     * 签到
     *
     * @return
     */
    public static Map<String, String> getTaskSignParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "sign");
        return getRequestParamsMap("task", paramsMap);
    }

    /**
     * 获取奖励
     *
     * @return
     */
    public static Map<String, String> getTaskRewardParams(String type) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "get_gold");
        // The caller's type goes under "task_type" to say which task's reward to claim with op
        // "get_gold".
        paramsMap.put("task_type", type);
        return getRequestParamsMap("task", paramsMap);
    }

    /**
     * 分享成功的反馈
     *
     * @return
     */
    public static Map<String, String> getTaskShareSuccess() {
        paramsMap = getDefaultParams();
        // Reports a successful share with op "share_gold", with no other argument.
        paramsMap.put("op", "share_gold");
        return getRequestParamsMap("task", paramsMap);
    }

    public static Map<String, String> getPromoteParams() {
        paramsMap = getDefaultParams();
        // The promotion info is requested through the "login" request name with op "share".
        paramsMap.put("op", "share");
        return getRequestParamsMap("login", paramsMap);
    }

    public static Map<String, String> getPromoteWithdrawalParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("", "");
        return getRequestParamsMap("login", paramsMap);
    }
}
