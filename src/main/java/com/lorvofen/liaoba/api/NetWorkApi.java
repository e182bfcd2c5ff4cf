/*
 * Holds server hosts, the relative request paths, web page links and short operation-name strings
 * for the networking layer. The relative paths are compile-time constants because the Retrofit
 * interfaces use them as @POST annotation values. Most page links are built from
 * Util.getBaseHttpUrl() or baseUrl while the class initializes, once and in declaration order.
 * Later changes to baseUrl or url leave those links as they were.
 */
package com.lorvofen.liaoba.api;

import com.lorvofen.liaoba.common.utils.Util;

public class NetWorkApi {

    public static final String baseUrl_default = "http://app-server.example";
    /**
     * Non-final, so it can be reassigned at runtime. Within this class only share_new_url reads
     * it, and only during class initialization.
     */
    public static String baseUrl = baseUrl_default;
    public static final String baseUrl_abroad = "http://203.0.113.10";


    public static final String CHANNEL = "LD";



    //base_url
    public static String url = Util.getBaseHttpUrl() + "/app/index.php?i=6&c=entry&m=db_play&";


    public static final String service_base = "/app/index.php?";
    /**
     * Among the shown interfaces only ChatRoomApi.giftGiveNew uses this path.
     */
    public static final String gift_service_base = "/task/new_gift.php?";
    /**
     * Built from baseUrl as it is at class initialization, which is baseUrl_default, not from
     * Util.getBaseHttpUrl(). Reassigning baseUrl later does not rebuild this link.
     */
    public static String share_new_url = baseUrl + "/xingkong_html/share.html?channelCode=share_new";
    /**
     * Relies on url being declared above it; a static field read before its declaration is
     * rejected as an illegal forward reference. For example, url ends in "m=db_play&", so this
     * becomes "...m=db_play&do=star_pay&op=recharge_list".
     */
    public static String recharge_url = url + "do=star_pay&op=recharge_list";

    /**
     * Like recharge_url, these family links append a do= value straight after url's trailing '&'.
     */
    public static String family_url = url + "do=star_family_list&Api_name=friends";

    public static String create_family_url = url + "do=star_create_family";

    public static String family_of_mine_url = url + "do=star_family_index&op=familyinfo&Api_name=friends";

    /**
     * Ends with '?' so callers append their own query pairs. These level pages come from
     * Util.getBaseHttpUrl() rather than from url.
     */
    public static String my_level = Util.getBaseHttpUrl() + "/xingkong_html/wealth.html?";

    public static String room_level = Util.getBaseHttpUrl() + "/xingkong_html/room_lv.html?";

    public static String guizu_url = url + "&do=star_noble";

    public static String prop_shop = url + "do=star_shop";

    public static String share_url = url + "do=star_share&channelCode=share";

    public static String invite_earn_url = url + "do=star_extend";

    //星空币充值说明
    public static String guide_recharge = Util.getBaseHttpUrl() + "/app/index.php?c=site&a=site&do=detail&id=79&i=8";

    /**
     * Same site-detail page form as guide_recharge with another id. These links use i=8 while url
     * uses i=6, so they are built from the host rather than from url.
     */
    public static String help_url = Util.getBaseHttpUrl() + "/app/index.php?c=site&a=site&do=detail&id=72&i=8";


    public static String tixian_url = Util.getBaseHttpUrl() + "/app/index.php?c=site&a=site&do=detail&id=71&i=8";

    //用户协议
    public static String user_rule = Util.getBaseHttpUrl() + "/app/index.php?i=8&c=site&a=site&do=detail&id=73";

    public static final String VERSION = "1.5";

    /**
     * Ends with a slash, so a relative image path can be appended without adding one. It is a
     * fixed host and does not follow baseUrl.
     */
    public static final String imageBaseUrl = "http://app-server.example/";


    //聊天室的相关操作流水接口
    public static final String chat_room_operation = "room";
    /**
     * Short operation names grouped under the headings above. Unlike service_base they hold no
     * path or host.
     */
    public static final String chat_room_gift_give = "gift";
    public static final String chat_room_gift_list = "gift_list";


    public static final String friends_operation = "friends";


    //任务管理相关操作流水号
    public static final String task_manager = "task";

    //充值记录和收益记录
    public static final String news_message = "message";

    public static final String news_chat = "chat";


    public static final String getStarList = "index_new_room";
    public static final String getHomeRecommend = "index_commend";

    public static final String getFingerGuessingRoom = "index_finger_guessing_room";

    public static final String getRedPacketRoom = "index_red_packet_room";

    public static final String getIndexCollectRoom = "index_collect_room";


    public static final String getLoginInfo = "login";
    public static final String chat_room_ranking_list = "index_room_rank";


    public static final String getStarUserList = "index_new_superman";
    public static final String getFingerGuessingSuperman = "index_finger_guessing_superman";
    public static final String getRedPacketSuperman = "index_red_packet_superman";

    public static final String getUsers = "";
    public static final String getCode = "sms";
    public static final String getUserDetail = "usercenter";


    public static final String getRankingList = "index_rank";
    public static final String search = "index_query";
    public static final String getIndexDiscovery = "index_find";
    public static final String recharge = "recharge";
    public static final String getRecord = "record";
    public static final String income = "income";
    public static final String getList = "list";
    public static final String putForward = "tixian";
    public static final String balanceChange = "tobalance";
    public static final String changeInfo = "change_info";
    public static final String editUserInfo = "change_user";
    public static final String chat_room_game_finger = "fist";

    //oss相关
    public static final String OSS_BUCKET = "starvoice";
    /**
     * Points at the fixed host, not baseUrl, so switching baseUrl does not move it.
     */
    public static final String OSS_STSSERVICE = "http://app-server.example/addons/db_play/inc/mobile/third_libs/sts-server/sts.php";
    public static final String OSS_FILEBASEURL = "https://" + OSS_BUCKET + ".oss-cn-shenzhen.aliyuncs.com/";
}
