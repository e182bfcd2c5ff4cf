/*
 * Static launchers that open app screens, web pages, customer-service chat and a chat room. Most
 * of them build a server URL by appending getUserIdAndToken, plus any page parameter, and pass it
 * to one of the two WebView activities. Recharge goes either to a native activity or to an outside
 * browser.
 */
package com.lorvofen.liaoba.view.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.api.NetWorkApi;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.rongcloud.RongCloudManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity2;
import com.lorvofen.liaoba.view.mine.activity.AccountRechargeActivity;

public class IntentUtils {

    public static void startAboradServiceRoom(final Context context) {
    }

    public static void startRechargeGuide(Context context) {
        WebViewActivity.startWithButtomLayout(context, NetWorkApi.guide_recharge, "");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application.
     */
    public static void startRecharge(Context context) {
        Intent intent = new Intent(context, AccountRechargeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开充值H5界面
     *
     * @param context
     */
    public static void startH5Recharge(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // ACTION_VIEW hands the URL to whatever app handles it, usually a browser, rather than to
        // an in-app WebView.
        intent.setData(Uri.parse(NetWorkApi.recharge_url + getUserIdAndToken()));
        context.startActivity(intent);
    }

    public static void startFamily(Context context) {
        WebViewActivity2.start2(context, NetWorkApi.family_url + getUserIdAndToken(), "", false);
    }

    public static void startMyFamily(Context context, String familyId) {
        // familyId is appended as given, without URL encoding.
        WebViewActivity2.start2(context, NetWorkApi.family_of_mine_url + getUserIdAndToken() + "&family_id=" + familyId, "", false);
    }

    public static void statrtServerChat(Context context) {
        // Arabic locales go to chat target 10000 and all others to 10003; both chats are titled
        // with the customer-service string.
        if (Util.getLocale().getLanguage().equals("ar")) {
            RongCloudManager.starChat(context, "10000", context.getString(R.string.contact_customer_service));
        } else {
            RongCloudManager.starChat(context, "10003", context.getString(R.string.contact_customer_service));
        }
    }

    public static void startServiceRoom(final Context context) {
        ChatRoomEnterUtil.enterRoom(context, "10266", "chinese10266", "");
    }

    public static void startMyLevel(Context context) {
        WebViewActivity2.start2(context, NetWorkApi.my_level + getUserIdAndToken(), "", false);
    }

    public static void startRoomLevel(Context context, String roomId) {
        // Opens through WebViewActivity with roomId appended raw, unlike the personal level page,
        // which uses WebViewActivity2.
        WebViewActivity.start(context, NetWorkApi.room_level + getUserIdAndToken() + "&room_id=" + roomId, "");
    }

    public static void startGuiZu(Context context) {
        WebViewActivity2.start2(context, NetWorkApi.guizu_url + getUserIdAndToken(), "", false);
    }

    public static void startInviteEarn(Context context) {
        WebViewActivity.start(context, NetWorkApi.invite_earn_url + getUserIdAndToken(), "");
    }

    public static void startPropShop(Context context) {
        WebViewActivity2.start2(context, NetWorkApi.prop_shop + getUserIdAndToken(), "", false);
    }

    /**
     * Starts with '&', so it is appended right after a base URL; id 42 and token abc give
     * "&userid=42&token=abc". Neither value is URL-encoded.
     */
    public static String getUserIdAndToken() {
        return "&userid=" + Util.getId() + "&token=" + Util.getToken();
    }
}
