/*
 * Builds OkHttp requests for the app's single server entry point and parses their replies. Each
 * request starts at SITE with the fixed "do", "Api_name" and "version" parameters. The user
 * variants add the id and token from Util, either as top-level parameters or packed inside the
 * JSON "Api_data" field. HttpCallBack reads the JSON "status" of each reply and sends it to
 * onResultOk or onResultFault, or to a forced re-login when the status is 403.
 */
package com.lorvofen.liaoba.common.networks.traditional;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.util.Log;

import com.gartarex.ksbk.baseprojectlib.NetWork.OkHttpBuilder;
import com.gartarex.ksbk.baseprojectlib.NetWork.OkHttpManger;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {
    public final static String SITE = "http://api.example/app/index.php?i=6&c=entry&m=db_play";
    public final static String IMAGESITE = "http://api.example/";

    /**
     * Api_name selects the server action; the returned builder still needs its call issued by the
     * caller.
     */
    public static OkHttpBuilder request(String Api_name) {
        OkHttpBuilder okBuilder = OkHttpManger.getInstance().getBuilder().url(SITE);
        okBuilder.addParam("do", "api_request");
        okBuilder.addParam("Api_name", Api_name);
        okBuilder.addParam("version", "1.0");
        return okBuilder;
    }

    /**
     * Same as the overload below; the context argument is not read.
     */
    public static OkHttpBuilder requestWithUser(String Api_name, Context context) {
        OkHttpBuilder okBuilder = request(Api_name);
        okBuilder.addParam("user_id", Util.getId());
        okBuilder.addParam("token", Util.getToken());
        return okBuilder;
    }

    public static OkHttpBuilder requestWithUser(String Api_name) {
        OkHttpBuilder okBuilder = request(Api_name);
        okBuilder.addParam("user_id", Util.getId());
        okBuilder.addParam("token", Util.getToken());
        return okBuilder;
    }

    /**
     * Puts user_id and token into the caller's own map, replacing any entries with those keys,
     * then sends the whole map as one JSON string in Api_data. A null map throws
     * NullPointerException.
     */
    public static OkHttpBuilder requestApi(String Api_name, Map<String, String> params) {
        OkHttpBuilder okBuilder = OkHttpManger.getInstance().getBuilder().url(SITE);
        okBuilder.addParam("do", "api_request");
        okBuilder.addParam("Api_name", Api_name);
        okBuilder.addParam("version", "1.0");
        params.put("user_id", Util.getId());
        params.put("token", Util.getToken());
        okBuilder.addParam("Api_data", new JSONObject(params).toString());
        return okBuilder;
    }

    /**
     * Status routing happens in onSuccess; subclasses implement onResultOk and may override
     * onResultFault and onResultFinish.
     */
    public static abstract class HttpCallBack extends OkHttpManger.ResultCallback {
        @Override
        public void onFailure(Call call, Exception e) {
            // On a transport failure onResultFinish gets the exception message, then the fault is
            // reported with the local code "12345" and a generic network-error text.
            onResultFinish(e.getMessage());
            onResultFault("12345", Util.getString(R.string.net_error_hint));
        }

        /**
         * Subclasses that override onSuccess must call super, or status routing and onResultFinish
         * are skipped.
         */
        @CallSuper
        @Override
        public void onSuccess(String data) {
            // Runs before parsing, so it fires for every reply, including ones whose JSON is
            // invalid.
            onResultFinish(data);
            try {
                Log.i("Log", "-" + data);
                JSONObject objectt = new JSONObject(data);
                // A reply without an integer "status" throws and is reported as fault "12345".
                int status = objectt.getInt("status");

                if (status == 200) {
                    LogUtil.v(LogUtil.jsonToLog(data));
                    // Subclasses receive the raw reply string and parse it themselves, often with
                    // HttpParse.
                    onResultOk(data);
                } else if (status == 403) {
                    LogUtil.e(status + "  未登录");
                    com.gartarex.ksbk.baseprojectlib.Util.ActivityManager.getInstance().currentActivity()
                        .startActivity(new Intent("com.lorvofen.liaoba.Reset_loging"));
                    com.gartarex.ksbk.baseprojectlib.Util.ActivityManager.getInstance().exit();
                } else {
                    // Any other status needs an "info" field; if it is missing, the catch reports
                    // "12345" instead of the server status.
                    String msg = objectt.getString("info");
                    onResultFault(String.valueOf(status), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onResultFault("12345", Util.getString(R.string.net_error_hint));
            }
        }

        public abstract void onResultOk(String data);

        /**
         * The default reaction opens the re-login screen for code "404" but, unlike 403, does not
         * exit activities. Overrides that skip super lose this.
         */
        public void onResultFault(String code, String msg) {
            LogUtil.e("onResultFault:" + code + "   " + msg);
            if (code.equals("404")) {
                //            重新登陆
                com.gartarex.ksbk.baseprojectlib.Util.ActivityManager.getInstance().currentActivity()
                    .startActivity(new Intent("com.lorvofen.liaoba.Reset_loging"));
            }
        }

        public void onResultFinish(String data) {
        }
    }
}
