package com.gartarex.ksbk.baseprojectlib.Util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 应用市场评分
 */
public final class MarkUtil {
    private MarkUtil() {
    }

    /**
     * 打开本应用在市场里的详情页
     *
     * @param marketPkg 市场包名，空则由系统选择
     */
    public static void launchAppDetail(Context context, String marketPkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start
            // the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.t(e);
        }
    }
}
