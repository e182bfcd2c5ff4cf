/*
 * Collects the endpoint name strings for each app action in one place, so callers refer to a named
 * field instead of repeating the literal.
 */
package com.lorvofen.liaoba.common.networks;

public class InterfaceConstants {
    /**
     * Not final, so it can be reassigned at run time; it starts with the same string as
     * MAIN_HOME_RECOMMEND_CHAT_ROOM_LIST, so both name one endpoint unless either is changed.
     */
    public static String CHAT_ROOM_LIST_SEARCH = "approomlist";
    public static final String RECHARGE = "apprecharge";//充值
    public static final String SELLER_CENTER = "appsellercenter";//卖家中心
    /**
     * Also non-final; shares its starting string with CHAT_ROOM_LIST_SEARCH.
     */
    public static String MAIN_HOME_RECOMMEND_CHAT_ROOM_LIST = "approomlist";//推荐房间列表封面
    public static final String RANKING_LIST = "apprank";//排行榜
    public static final String SET_FEED_BACK = "appretroaction";//意见反馈
    public static final String BILL_DETAILS = "apptixianlist";//账单详情
    public static final String BALANCE_CHANGE = "appincometobalance";//余额转入
    public static final String BIND_ALIPAY = "appzfbbinging";//绑定支付宝
    public static final String IS_BIND = "appiszfb";//是否绑定
    public static final String LOGIN_OUT = "applogoutjg";//退出登录
    /**
     * Two entries, picked by index 0 or 1; entry 1 is the same string as BIND_CODE.
     */
    public static final String[] GET_CODE = {"appsms", "appsendsms"};
    public static final String MY_INFO = "appuserinfo";//个人信息
    public static final String BIND_MOBILE = "appeditmobile";//绑定手机号
    public static final String EDIT_PWD = "appeditpwd";//编辑密码
    public static final String BIND_CODE = "appsendsms";//绑定手机号验证码
    public static final String USER_CENTER_INFO = "appusercenter";//获取用户详情
    public static final String USER_SEARCH = "appusersearch";//查询用户
    public static final String USER_DETAILS = "appwanbaninfo";//给定用户详细信息
    public static final String USER_DETAILS_GIFT_WALL = "appgiftwall";//礼物墙
    public static final String USER_FOLLOW = "appfollow";//关注
    public static final String USER_CANCEL_FOLLOW = "appcancelfollow";//取消关注
    public static final String BLACK_LIST = "appblacklist";//黑名单
    public static final String BLACK_LIST_CANCEL = "appcancelblack";//取消拉黑名单
    public static final String USER_INFO_EDIT = "appinfoedit";//编辑用户信息
}
