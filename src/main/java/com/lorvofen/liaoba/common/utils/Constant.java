/*
 * Shared string keys and a few fixed values for the app. It holds cache keys, login flags,
 * broadcast action names, user-profile keys, unread-count keys and the field names sent when
 * profile edits are submitted. It also holds validation patterns for phone numbers, ID numbers and
 * passwords. Nothing here is computed; renaming a value changes which stored entry, broadcast or
 * server field it matches, so old data saved under the previous key is no longer found.
 */
package com.lorvofen.liaoba.common.utils;

/**
 * Only constants; other classes read the fields statically.
 */
public class Constant {

    //发现页面的缓存
    public final static String DISCOVERY_CACHE = "discovery_cache";
    //自定义的国家列表
    public final static String DISCOVERY_COUNTRY_LIST = "discovery_country_list";

    //首页推荐缓存
    public final static String HOME_RECOMMEND_CACHE = "home_recommend_cache";

    //用户个人信息缓存
    public final static String USER_INFO_CACHE = "user_info_cache";

    //国内登录标志
    public final static String IS_MOBILE_LOGIN = "is_mobile_login";

    //国外登录标志
    public final static String IS_ABROAD_LOGIN = "is_abroad_login";

    //google登录标志
    public final static String IS_GOOGLE_LOGIN = "is_google_login";

    //是否为超级运营
    public static final String IS_SUPER_ADMIN = "is_super_admin";

    //登录广播
    public final static String LOGIN_BROADCAST = "loggin_third_party";

    //手机号登录广播发送,关闭手机号登录页
    public final static String PHONE_LOGIN_BROADCAST = "phone_login";

    //系统消息广播
    public final static String SYSTEM_MESSAGE_BROADCAST = "system_message_broadcast";

    //聚合消息广播
    public final static String GATHER_MESSAGE_BROADCAST = "gather_message_broadcast";

    //新消息广播
    public final static String NEWMESSAGE_BROADCAST = "new_message_broadcast";

    //礼物广播
    public final static String GIFT_BROADCAST = "gift_broadcast";

    //礼物广播的免打扰状态
    public static final String SP_GIFG_BROADCAST_NOTICE = "gift_broadcast_notice";

    //消息免打扰改变广播
    public static final String SP_MSG_NOTICE = "msg_notice";

    //融云连接状态改变广播
    public static final String RONG_CONNECT_BROADCAST = "rong_cloud_connect";

    //用户id
    public final static String USER_ID = "id";

    //用户token
    public final static String USER_TOKEN = "token";

    //用户头像
    public final static String USER_AVATAR = "user_avatar";

    //用户性别
    public final static String USER_SEX = "user_sex";

    //服务器前缀
    public final static String SERVER_PREFIX = "server_prefix";

    //最后一次开启红包显示对话框的时间
    public final static String LAST_SIGN_DIALOG_SHOW_TIME = "last_sign_dialog_show_time";

    //系统未读消息数量
    public final static String NEWS_SYSTEM_UNREAD_COUNT = "news_system_unread_count";

    //融云未读消息数量
    public final static String NEWS_RONG_UNREAD_COUNT = "news_rong_unread_count";

    /**
     * Key for the user's display name, next to USER_AVATAR and USER_SEX.
     */
    public final static String USER_NAME = "user_name";

    //第一次进入app标识
    public final static String FIRST_INTO = "first_in";

    //用户编辑信息界面,编辑头像提交时使用的字段
    public final static String EDIT_INFO_AVATAR = "avatar";

    //用户编辑信息界面,编辑昵称提交时使用的字段
    public final static String EDIT_INFO_NICKNAME = "nickname";

    //用户编辑信息界面,编辑性别提交时使用的字段
    public final static String EDIT_INFO_SEX = "sex";

    //用户编辑信息界面,编辑个性签名提交时使用的字段
    public final static String EDIT_INFO_SIGN = "sign";

    //用户编辑信息界面,编辑我的爱好提交时使用的字段
    public final static String EDIT_INFO_HOBBY = "love";

    //用户编辑信息界面,编辑国家选择提交时使用的字段
    public final static String EDIT_INFO_COUNTRY = "country";

    //用户编辑信息界面,编辑生日选择提交时使用的字段
    public final static String EDIT_INFO_BIRTHDAY = "birthday";

    //用户编辑信息界面,编辑标签提交时使用的字段
    public final static String EDIT_INFO_LABEL = "tip";

    //用户是否登录
    public final static String LOGIN_STATUS = "isLogin";

    /**
     * These four keys store the user's level values side by side; each value must stay distinct or
     * they would overwrite one another.
     */
    public static final String USER_WEALTH_LEVEL = "user_wealth_level";//个人财富等级
    public static final String USER_CHARM_LEVEL = "user_charm_level";//个人魅力等级
    public static final String USER_FAMILY = "user_family";//个人贵族
    public static final String USER_ACTIVE_LEVEL = "user_active_level";//个人活跃度

    public static final int MULTIPLYING_POWER = 100;

    //正则表达式
    public static final String TELEPHONE_REGEX = "^1\\d{10}$";//电话号码
    /**
     * Key name, not a pattern; TELEPHONE_REGEX above accepts exactly 11 digits whose first digit
     * is 1, so "1" plus ten digits passes and any 12-digit input fails.
     */
    public static final String MOBILE = "mobile";//电话号码

    /**
     * Two alternatives: exactly 15 digits, or 17 digits followed by one digit, "X" or "x", giving
     * 18 characters. A 16-digit string matches neither.
     */
    public static final String ID_REGEX = "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)";//身份证号码
    /**
     * Not anchored: with String.matches the whole input must be 6 to 20 ASCII letters or digits,
     * so a 5-character password or one with a symbol fails.
     */
    public static final String PASSWORD_REGEX = "[a-zA-Z0-9]{6,20}";//密码

    /**
     * Fixed page address for the withdrawal rules, opened as a web page.
     */
    public static final String CASH_RULE = "http://www.cashrule.example/aout/txgz.html";//提现规则

    //开启开启环信通知栏的参数
    public static final String PUSH_DEVICE_ID = "push_device_id";

    /**
     * Key for the stored instant-messaging token, kept apart from the login token under
     * USER_TOKEN.
     */
    public static final String IM_TOKEN = "im_token";

    //我的音乐
    public static final String MY_MUSIC_LIST = "my_music_list";
    /**
     * The value is spelled "recharge_bate" and must match wherever it is read.
     */
    public static final String RECHARGE_BATE = "recharge_bate";//充值金额配比
    public static final String TO_BALANCE_BATE = "to_balance_bate";//兑换比例

    /**
     * Keys for ids passed in at install time, one for a room and one for a super-admin account.
     */
    public static final String OPEN_INSTALL_ROOM_ID = "openinstall_room_id";//openinstall房间id
    public static final String OPEN_INSTALL_SUPER_ID = "openinstall_super_id";//openinstall超管id
}
