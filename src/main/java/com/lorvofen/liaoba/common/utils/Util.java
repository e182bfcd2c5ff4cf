/*
 * Static helpers that keep the signed-in user's session, flags and JSON page caches in SharedPre,
 * and add locale, phone-number, MD5 and view utilities. saveUserInfo writes the keys that getId,
 * getUserName, getUserSex, getUserAvatar and getToken read back, and clearUserInfo removes the
 * same keys plus "isLogin". Each cache has a save method that serialises the object with GsonUtil
 * and a getter that returns null when nothing is stored or parsing fails. getBaseHttpUrl depends
 * on the stored "is_abroad_login" flag, so initOKHttptils picks up a change of that flag only when
 * it is called again.
 */
package com.lorvofen.liaoba.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Util.KTimeUtil;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.discovery.DisModelBean;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.networks.traditional.HttpParse;
import com.lorvofen.liaoba.model.home.bean.HomeRecommend;
import com.qiang.base.net.config.NetWorkConfiguration;
import com.qiang.base.net.http.HttpUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.ByteString;

public class Util {



    //base http url
    public static String getBaseHttpUrl() {
        // Reads the abroad flags at call time, so the chosen host reflects whatever
        // "is_abroad_login" holds at that moment.
        return isAbroad() ? "http://203.0.113.75" : "http://api.example";
    }

    public static void initOKHttptils() {
        // The base URL string is fixed when the configuration is built; later flag changes do not
        // reach HttpUtils until this runs again.
        HttpUtils.setConFiguration(new NetWorkConfiguration(BaseApplication.getInstance())
                .baseUrl(Util.getBaseHttpUrl())
                .isCache(true)
                .isDiskCache(true)
                .isMemoryCache(true));
    }

    //RTL 语言
    public static boolean isRtl() {
        int directionality = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        boolean isRTL = directionality == View.LAYOUT_DIRECTION_RTL;
        return isRTL;
    }

    //国外版本渠道
    public static boolean isAbroadChannel() {
        return "channel_with_count".equals("Abroad");
    }

    //国外登录的用户
    public static boolean isAbroadLogin() {
        return SharedPre.getBoolean("is_abroad_login", false);
    }

    //是否国外版本（国外渠道或国外登录）
    public static boolean isAbroad() {
        return isAbroadChannel() || isAbroadLogin();
    }

    //是否为channel_with_count渠道
    public static boolean isChannelWithCount() {
        return "channel_with_count".equals("channel_with_count");
    }

    //是否是超级管理员
    public static boolean isSuperAdmin() {
        return SharedPre.getBoolean("is_super_admin", false);
    }

    //判断是否为空
    public static boolean isEmpty(String... strs) {
        // Returns true as soon as any argument is empty; with no arguments the loop does not run
        // and the result is false.
        for (String str : strs) {
            if (str.isEmpty()) return true;
        }
        return false;
    }

    //是否接受新消息通知
    public static boolean isReceiveNotice() {
        return SharedPre.getBoolean("msg_notice", true);
    }

    //是否接受礼物广播通知
    public static boolean isReceiveGiftBroadcastNotice() {
        return SharedPre.getBoolean("gift_broadcast_notice", true);
    }

    //save user info
    public static void saveUserInfo(User userInfo) {
        // Sex is stored as an int, which is why getUserSex reads it as an int first and only falls
        // back to a string.
        SharedPre.putString("id", userInfo.getUser_id());
        SharedPre.putString("user_name", userInfo.getNickname());
        SharedPre.putString("user_avatar", userInfo.getAvatar());
        SharedPre.putInt("user_sex", Integer.valueOf(userInfo.getSex()));
        SharedPre.putString("token", userInfo.getToken());
        SharedPre.putString("im_token", userInfo.getTalk_token());
    }

    //退出时清除信息
    public static void clearUserInfo() {
        SharedPre.remove("id");
        SharedPre.remove("user_name");
        SharedPre.remove("user_avatar");
        SharedPre.remove("user_sex");
        SharedPre.remove("token");
        SharedPre.remove("im_token");
        SharedPre.remove("isLogin");
    }

    //user id
    public static String getId() {
        String uid;
        try {
            // If the "id" value cannot be read as a string, it is read again as an int and
            // converted, so both stored forms give a string id; "0" means none.
            uid = SharedPre.getString("id", "0");
        } catch (Exception e) {
            uid = String.valueOf(SharedPre.getInt("id", 0));
        }
        return uid;
    }

    //user name
    public static String getUserName() {
        return SharedPre.getString("user_name", "");
    }

    //user sex
    public static int getUserSex() {
        int sex;
        try {
            sex = SharedPre.getInt("user_sex", 0);
        } catch (Exception e) {
            sex = Integer.valueOf(SharedPre.getString("user_sex", "0"));
        }
        return sex;
    }

    //user avatar
    public static String getUserAvatar() {
        String avatar;
        try {
            avatar = SharedPre.getString("user_avatar", "");
        } catch (Exception e) {
            avatar = String.valueOf(SharedPre.getString("user_avatar", ""));
        }
        return avatar;
    }

    //user token
    public static String getToken() {
        return SharedPre.getString("token", "");
    }

    //财富等级
    public static int getWealthLevel() {
        return SharedPre.getInt("user_wealth_level", 0);
    }

    //魅力等级
    public static int getCharmLevel() {
        return SharedPre.getInt("user_charm_level", 0);
    }

    //活跃等级
    public static int getActiveLevel() {
        return SharedPre.getInt("user_active_level", 0);
    }

    //用户家族信息
    public static String getFamilyName() {
        return SharedPre.getString("user_family", "");
    }

    //获取用户年龄
    public static int getAge(String birthday) {
        // An empty birthday splits into one empty element, whose parse fails, so the method
        // returns 0.
        String[] bir = birthday.split("-");
        if (bir.length == 0) return 0;

        try {
            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getLocale());
            String nowDate = sdf.format(d);
            String[] currentDate = nowDate.split("-");
            // Starts from the plain year difference; with only a year given, that difference is
            // the result.
            int age = Integer.parseInt(currentDate[0]) - Integer.parseInt(bir[0]);
            if (bir.length >= 3) {
                int nowMonth = Integer.parseInt(currentDate[1]);
                int birMonth = Integer.parseInt(bir[1]);
                // One year comes off when this year's birthday is still ahead: a later month, or
                // the same month with a later day.
                if (nowMonth < birMonth || (nowMonth == birMonth
                        && Integer.parseInt(currentDate[2]) < Integer.parseInt(bir[2]))) {
                    age--;
                }
            }
            return age;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
        return 0;
    }

    /**
     * MD5
     */
    public static String getMD5(String encrypt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hex output is 32 lowercase characters; MD5 and UTF-8 are required on every Java
            // platform, so the AssertionError is not expected to occur.
            byte[] md5bytes = digest.digest(encrypt.getBytes("UTF-8"));
            ByteString byteString = ByteString.of(md5bytes);
            return byteString.hex();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static String encrypt(String encrypt) {
        // Empty input returns "" with no timestamp appended.
        if (encrypt.isEmpty()) return "";

        String key = getMD5(encrypt);
        char[] res = new char[key.length()];
        for (int i = 0; i < res.length; i++) {
            // Each hex character is shifted down by 3 code points, so '0'-'9' become '-' to '6'
            // and 'a'-'f' become '^' to 'c'.
            res[i] = (char) (key.charAt(i) - 3);
        }

        // The current Unix time from KTimeUtil makes the result differ between calls even for the
        // same input.
        return (new String(res) + "-" + KTimeUtil.getNowUnixTime());
    }

    //国际化
    public static String getString(@NonNull Context context, int resId) {
        return context.getResources().getString(resId);
    }


    //国际化
    public static String getString(int resId) {
        // Resolves against the application context, so no Activity is needed.
        return CompatUtil.getString(BaseApplication.getInstance(), resId);
    }

    //登录态
    public static boolean isLogin(Context c) {
        return SharedPre.getBoolean("isLogin", false);
    }

    //当前国家语言，默认取第0个
    public static Locale getLocale() {
        // On API 24 and above the configuration holds a locale list and the first entry is the
        // primary one; older versions expose a single locale.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                BaseApplication.application.getResources().getConfiguration().getLocales().get(0) :
                BaseApplication.application.getResources().getConfiguration().locale;
    }

    //根据国家代码获取电话区号
    public static String getCountryZipCode(Context context) {
        String CountryZipCode = "";
        String CountryID;
        CountryID = getLocale().getCountry().toUpperCase();
        Log.d("ss", "CountryID--->>>" + CountryID);
        String[] rl = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < rl.length; i++) {
            // Each array entry is "dialCode,countryId"; the first entry whose second part matches
            // the locale's upper-cased country wins, and "" is returned when none matches.
            String[] g = rl[i].split(",");
            if (g[1].trim().equals(CountryID.trim())) {
                CountryZipCode = g[0];
                break;
            }
        }
        return CountryZipCode;
    }

    //检查手机号码有效性
    public static boolean checkMobile(String mobile) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // Numbers without a leading '+' are read as belonging to the current locale's country;
            // any parse failure is reported as invalid.
            PhoneNumber swissNumberProto = phoneUtil.parse(mobile, getLocale().getCountry());
            return phoneUtil.isValidNumber(swissNumberProto);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    //获取性别icon
    public static Drawable getSexIcon(int sex) {
        // 1 maps to the boy icon, 2 to the girl icon and every other value to the unknown icon.
        if (sex == 1) {
            return CompatUtil.getDrawable(BaseApplication.getInstance(), R.drawable.icon_boy);
        } else if (sex == 2) {
            return CompatUtil.getDrawable(BaseApplication.getInstance(), R.drawable.icon_girl);
        } else {
            return CompatUtil.getDrawable(BaseApplication.getInstance(), R.drawable.icon_sex_unknow);
        }
    }

    //设置性别icon
    public static void setSexTextView(TextView textView, int sex) {
        // The relative end slot puts the icon on the right in left-to-right layouts and on the
        // left in right-to-left ones.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getSexIcon(sex), null);
    }

    /**
     * 当前展示的Activity是否可用
     * //Activity#isDestroyed is available for API >= 17
     */
    public static boolean isActivityUseable(Activity activity) {
        // A null or finishing Activity is rejected before any version-specific check.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A Throwable from isDestroyed is printed and ignored, so the method goes on to the
            // isRestricted check.
            try {
                if (activity.isDestroyed()) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
        if (activity.isRestricted()) {
            return false;
        }
        return true;
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Because "\\s*" also matches empty runs, every whitespace character is removed: "a
            // b\tc" becomes "abc"; a null input gives "".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 是否显示签到对话框
     */
    public static boolean isShowSignDialog() {
        // With no stored time the default 0 makes this true, so the dialog is shown until a show
        // time from today or later is saved.
        return TimeUtil.getTodayZeroPointTimestamps() > SharedPre.getLong("last_sign_dialog_show_time", 0);
    }

    //保存首页推荐数据缓存
    public static void saveHomeRecommendCache(HomeRecommend recommend) {
        String json = GsonUtil.getGson().toJson(recommend);
        SharedPre.putString("home_recommend_cache", json);
    }

    //获取缓存的首页推荐数据
    public static HomeRecommend getHomeRecommendCache() {
        // Stays null when the key is missing or the JSON cannot be parsed, so callers must handle
        // a null cache.
        HomeRecommend res = null;
        try {
            String json = SharedPre.getString("home_recommend_cache", "");
            if (!json.isEmpty())
                res = GsonUtil.getGson().fromJson(json, HomeRecommend.class);
        } catch (Exception e) {
            //this may be has exception,please ignore it
        }
        return res;
    }

    //保存用户信息缓存
    public static void saveUserInfoCache(User userInfo) {
        String json = GsonUtil.getGson().toJson(userInfo);
        SharedPre.putString("user_info_cache", json);
    }

    //获取用户信息缓存
    public static User getUserInfoCache() {
        User res = null;
        try {
            String json = SharedPre.getString("user_info_cache", "");
            if (!json.isEmpty())
                res = GsonUtil.getGson().fromJson(json, User.class);
        } catch (Exception e) {
            //this may be has exception,please ignore it
        }
        return res;
    }

    //保存发现页缓存
    public static void saveDiscoveryCache(DisModelBean disModelBean) {
        String json = GsonUtil.getGson().toJson(disModelBean);
        SharedPre.putString("discovery_cache", json);
    }

    //获取发现页缓存
    public static DisModelBean getDiscoveryCache() {
        DisModelBean result = null;
        try {
            String json = SharedPre.getString("discovery_cache", "");
            if (!json.isEmpty()) {
                result = GsonUtil.getGson().fromJson(json, DisModelBean.class);
            }
        } catch (Exception e) {
            //this may be has exception,please ignore it
        }
        return result;
    }


    // 保存国家列表
    public static void saveCountryList(List<CountryBean> countryBeans) {
        String json = GsonUtil.getGson().toJson(countryBeans);
        SharedPre.putString("discovery_country_list", json);
    }

    // 获取缓存的国家列表
    public static List<CountryBean> getCountryListCache() {
        List<CountryBean> result = null;
        try {
            String json = SharedPre.getString("discovery_country_list", "");
            if (!json.isEmpty()) {
                // Parsed through HttpParse as a JSON array, unlike the single-object caches above;
                // failures again leave the result null.
                result = HttpParse.parseArrayObject(json, CountryBean.class);
            }
        } catch (Exception e) {
            //this may be has exception,please ignore it
        }
        return result;
    }
}
