/*
 * Wraps the RongCloud IM client. It connects with a token, fetches a new token and reconnects when
 * the SDK rejects one, fills the SDK's user-info cache from the app server, and starts private
 * chats. App user ids get the server_prefix string prepended for RongCloud and stripped again
 * before requests to the app server. State is kept in static fields, so one retry count is shared
 * by all connect calls in the process.
 */
package com.lorvofen.liaoba.rongcloud;

import android.content.Context;
import android.net.Uri;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.api.NewsApi;
import com.lorvofen.liaoba.bean.news.RongCloudInfoBean;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.model.NewsParamsMapUtils;
import com.lorvofen.liaoba.view.common.Interface.OnResult;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.response.HttpResponse;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RongCloudManager {
    /**
     * Counts connect attempts since the last success. Each rejected token adds one, and a success
     * resets it to 1.
     */
    private static int connectTime = 1;
    private static boolean isConnect;

    public static void connect(Context cx, String token, OnResult<String> successResult) {
        // A null token is ignored without touching the retry count.
        if (token == null) {
            return;
        }

        // Give up after repeated token refreshes have failed
        if (connectTime > 5) {
            // The count starts at 1, so attempts at counts 1 to 5 reach RongIM.connect. After a
            // fifth rejection in a row it is 6, and because only onSuccess resets it, this call
            // and any later one return here.
            return;
        }

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // Only a rejected token leads to a retry. onError below just logs and leaves the
                // count unchanged.
                connectTime++;
                refleshToken(cx);

                LogUtil.w("RongIM init onTokenIncorrect:");
            }

            @Override
            public void onSuccess(String s) {
                isConnect = true;
                connectTime = 1;
                if (successResult != null) {
                    // The callback runs only on success and may be null, as it is for reconnects
                    // started by refleshToken.
                    successResult.onResult(s);
                }
                LogUtil.d("RongIM init success:" + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e("RongIM init error:" + errorCode.getMessage());
            }
        });
    }

    public static void refleshToken(Context cx) {
        HttpUtils.getInstance(cx).setLoadDiskCache(false).getRetrofitClient().builder(NewsApi.class)
                .refleshRongCloudInfo(NewsParamsMapUtils.getRefleshRongTokenParams())
                .enqueue(new Callback<HttpResponse<RongCloudInfoBean>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<RongCloudInfoBean>> call, Response<HttpResponse<RongCloudInfoBean>> response) {
                        // The token is used only if the response, body and data are all present
                        // and the error code is 200. A failed request or any other case leaves
                        // things as they are, with no retry.
                        if (response != null && response.body() != null && response.body().getData() != null) {
                            if (response.body().getError() == 200) {
                                String talk_token = response.body().getData().getTalk_token();

                                LogUtil.d("talk_token", "-----" + Thread.currentThread().getName());

                                if (!talk_token.isEmpty()) {
                                    // A non-empty token is saved under im_token before
                                    // reconnecting, and that reconnect passes no success callback.
                                    SharedPre.putString("im_token", talk_token);
                                    connect(cx, talk_token, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResponse<RongCloudInfoBean>> call, Throwable t) {

                    }
                });
    }

    public static void refleshUserInfo(Context context) {
        // The provider answers every lookup with null and starts an asynchronous fetch instead.
        // The result reaches the SDK later through refreshUserInfoCache in
        // refleshRongCloudUserInfo.
        RongIM.setUserInfoProvider(userId -> {
            LogUtil.d("refresh_rong_userInfo");
            refleshRongCloudUserInfo(context, userId);
            return null;
        }, true);
    }

    public static void refleshRongCloudUserInfo(Context context, String rong_user_id) {
        // The server is asked with the id stripped of server_prefix, while the cached UserInfo
        // keeps rong_user_id as given, so the cache entry matches the id the SDK asked about.
        HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(NewsApi.class)
                .refleshRongCloudInfo(NewsParamsMapUtils.getRefleshRongCloudUserInfoParams(getRealUserId(context, rong_user_id)))
                .enqueue(new Callback<HttpResponse<RongCloudInfoBean>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<RongCloudInfoBean>> call, Response<HttpResponse<RongCloudInfoBean>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getError() == 200) {
                                RongCloudInfoBean rongCloudInfoBean = response.body().getData();
                                if (rongCloudInfoBean != null) {
                                    // Any exception while building or caching the info is logged,
                                    // and the cache keeps its previous entry.
                                    try {
                                        String avatar = rongCloudInfoBean.getAvatar();
                                        // A null avatar becomes a null Uri, since Uri.parse throws
                                        // on null.
                                        UserInfo userInfo = new UserInfo(rong_user_id, rongCloudInfoBean.getNickname(), avatar == null ? null : Uri.parse(avatar));
                                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                                    } catch (Exception e) {
                                        LogUtil.e("RongIM refresh user info error:" + e.getMessage());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResponse<RongCloudInfoBean>> call, Throwable t) {
                    }
                });
    }

    public static void starChat(Context cx, String userId, String title) {
        // The app id gets server_prefix prepended to form the RongCloud id. For example, with
        // prefix p, user 42 chats as p42.
        String chatUserId = getUserIdWithServerPrefix(cx, userId);
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(cx, chatUserId, title);
        }
    }

    public static String getRealUserId(Context context, String userId) {
        String server_prefix = CompatUtil.getString(context, R.string.server_prefix);

        // String.replace removes every occurrence of the prefix, not only a leading one. For
        // example, with prefix p, p42 becomes 42.
        return userId.replace(server_prefix, "");
    }

    public static String getUserIdWithServerPrefix(Context context, String userId) {
        String server_prefix = CompatUtil.getString(context, R.string.server_prefix);

        // An empty prefix leaves the id unchanged instead of concatenating.
        return !server_prefix.isEmpty() ? server_prefix + userId : userId;
    }

    // Replaces the default extension module with one that only offers the image plugin
    public static void initExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                // This matches the first DefaultExtensionModule or subclass. ChatExtensionModule
                // is one, so a second call replaces the registered ChatExtensionModule with a new
                // instance.
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            // With a null list or no default module found, nothing is unregistered or registered.
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new ChatExtensionModule());
            }
        }
    }
}
