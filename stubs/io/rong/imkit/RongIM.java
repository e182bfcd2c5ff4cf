// Stand-in for the RongCloud IMKit (not the real library): no IM server is reached. connect takes
// the IM token that the app's (stand-in) server issues, of the form "<rong user id>:<anything>",
// and reports the part before the first ':' as the user id (a token without it, or with an empty
// id, is reported as incorrect). startPrivateChat opens the app's conversation activity with the
// intent data rong://<package>/conversation/private?targetId=..&title=.. . Messages sent from a
// ConversationView pass the app's send listener, are kept in memory for this process, one
// conversation per pair of users (so sender and receiver see the same messages), and shown;
// user info comes from the cache the app refreshes, else from the app's provider. Callbacks and
// view refreshes run on the main looper.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UserInfoProvider userInfoProvider;

    private volatile String currentUserId;
    private OnSendMessageListener sendMessageListener;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, List<Message>> conversations = new HashMap<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        int colon = token == null ? -1 : token.indexOf(':');
        String userId = colon > 0 ? token.substring(0, colon) : null;
        if (userId != null) INSTANCE.currentUserId = userId;
        MAIN.post(() -> {
            if (userId == null) callback.onTokenIncorrect();
            else callback.onSuccess(userId);
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        notifyObservers();
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Stand-in only: what ConversationView uses.

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Cached info, else asks the app's provider (which may answer later via refreshUserInfoCache). */
    public UserInfo getUserInfo(String userId) {
        synchronized (userInfoCache) {
            UserInfo info = userInfoCache.get(userId);
            if (info != null) return info;
        }
        UserInfo info = userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
        if (info != null) refreshUserInfoCache(info);
        return info;
    }

    /** Passes the message to the app's send listener; null from onSend drops it. Returns whether it was kept. */
    public boolean sendMessage(Message message) {
        OnSendMessageListener listener = sendMessageListener;
        if (listener != null) message = listener.onSend(message);
        if (message == null) return false;
        synchronized (conversations) {
            String key = key(message.getConversationType(), message.getSenderUserId(), message.getTargetId());
            List<Message> list = conversations.get(key);
            if (list == null) conversations.put(key, list = new ArrayList<>());
            list.add(message);
        }
        if (listener != null) listener.onSent(message, null);
        notifyObservers();
        return true;
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        synchronized (conversations) {
            List<Message> list = conversations.get(key(type, currentUserId, targetId));
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        for (Runnable r : observers) MAIN.post(r);
    }

    private static String key(Conversation.ConversationType type, String a, String b) {
        return type + "/" + (String.valueOf(a).compareTo(String.valueOf(b)) < 0 ? a + "/" + b : b + "/" + a);
    }
}
