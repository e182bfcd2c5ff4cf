// Stand-in for the Agora signalling SDK (not the real library): a small working relay inside one
// JVM process. Clients logged in with the same app id share a static registry of accounts and
// channels; callbacks are delivered in order on one signalling thread (never inside the call, as
// the SDK does: the app's handlers hop to the UI thread themselves). A channel message reaches
// every member, the sender included (the app shows its own chat and enter-room messages only when
// they come back); a channel attribute set reaches every member and is replayed to later joiners.
// Each getInstance call makes a separate client (one account); the app keeps one.
package io.agora;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AgoraAPIOnlySignal extends AgoraAPI {

    private static final Object LOCK = new Object();
    /** "appId/account" -> logged-in client. */
    private static final Map<String, AgoraAPIOnlySignal> ACCOUNTS = new HashMap<>();
    /** "appId/channel" -> channel. */
    private static final Map<String, Channel> CHANNELS = new HashMap<>();

    private static final class Channel {
        final List<AgoraAPIOnlySignal> members = new ArrayList<>();
        final Map<String, String> attrs = new LinkedHashMap<>();
    }

    private final String appId;
    private volatile CallBack callBack;
    private String account;
    private int uid;
    private final Map<String, String> userAttrs = new HashMap<>();

    private AgoraAPIOnlySignal(String appId) {
        this.appId = appId;
    }

    public static AgoraAPIOnlySignal getInstance(Context context, String appId) {
        return new AgoraAPIOnlySignal(appId);
    }

    public void callbackSet(CallBack callBack) {
        this.callBack = callBack;
    }

    /** Callbacks reach the app on one signalling thread, in order, as the SDK delivers them: never inside the call. */
    private static final ExecutorService DELIVERY = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "agora-signal");
        t.setDaemon(true);
        return t;
    });

    private static void deliver(Runnable callback) {
        DELIVERY.execute(callback);
    }

    private CallBack cb() {
        CallBack c = callBack;
        return c != null ? c : new CallBack();
    }

    /**
     * The token, device id and retry settings are ignored, as is the appId argument (registry keys
     * use the id given to getInstance), so any non-empty account signs in; the SDK checks the
     * token with its server.
     */
    public void login2(String appId, String account, String token, int uid, String deviceId, int retryTimeSec, int retryCount) {
        if (account == null || account.isEmpty()) {
            deliver(() -> cb().onLoginFailed(1));
            return;
        }
        synchronized (LOCK) {
            if (this.account != null) ACCOUNTS.remove(key(this.account));
            this.account = account;
            // With no server to hand out a uid, 0 becomes the account read as a number ("42" gives
            // 42) or, for other text, its hash code with the sign bit cleared.
            this.uid = uid != 0 ? uid : (int) parseUid(account);
            ACCOUNTS.put(key(account), this);
        }
        final int loggedUid = this.uid;
        deliver(() -> cb().onLoginSuccess(loggedUid, 0));
    }

    private static long parseUid(String account) {
        try {
            return Long.parseLong(account);
        } catch (NumberFormatException e) {
            return account.hashCode() & 0x7fffffff;
        }
    }

    public void logout() {
        List<String> joined = new ArrayList<>();
        synchronized (LOCK) {
            if (account == null) return;
            for (Map.Entry<String, Channel> e : CHANNELS.entrySet()) {
                if (e.getValue().members.contains(this)) joined.add(e.getKey().substring(key("").length()));
            }
        }
        for (String channel : joined) channelLeave(channel);
        synchronized (LOCK) {
            if (ACCOUNTS.get(key(account)) == this) ACCOUNTS.remove(key(account));
            account = null;
            userAttrs.clear();
        }
        deliver(() -> cb().onLogout(0));
    }

    public void channelJoin(String channelName) {
        List<AgoraAPIOnlySignal> others;
        String[] accounts;
        int[] uids;
        Map<String, String> attrs;
        synchronized (LOCK) {
            if (account == null) {
                others = null;
                accounts = null;
                uids = null;
                attrs = null;
            } else {
                Channel ch = CHANNELS.get(key(channelName));
                if (ch == null) CHANNELS.put(key(channelName), ch = new Channel());
                others = new ArrayList<>(ch.members);
                if (!ch.members.contains(this)) ch.members.add(this);
                accounts = new String[ch.members.size()];
                uids = new int[ch.members.size()];
                for (int i = 0; i < accounts.length; i++) {
                    accounts[i] = ch.members.get(i).account;
                    uids[i] = ch.members.get(i).uid;
                }
                attrs = new LinkedHashMap<>(ch.attrs);
            }
        }
        if (others == null) {
            deliver(() -> cb().onChannelJoinFailed(channelName, 1));
            return;
        }
        deliver(() -> cb().onChannelJoined(channelName));
        deliver(() -> cb().onChannelUserList(accounts, uids));
        for (Map.Entry<String, String> a : attrs.entrySet()) {
            deliver(() -> cb().onChannelAttrUpdated(channelName, a.getKey(), a.getValue(), "update"));
        }
        for (AgoraAPIOnlySignal o : others) {
            final String from = account;
            final int fromUid = uid;
            if (o != this) deliver(() -> o.cb().onChannelUserJoined(from, fromUid));
        }
    }

    public void channelLeave(String channelName) {
        List<AgoraAPIOnlySignal> others;
        synchronized (LOCK) {
            Channel ch = CHANNELS.get(key(channelName));
            if (ch == null || !ch.members.remove(this)) return;
            others = new ArrayList<>(ch.members);
            if (ch.members.isEmpty()) CHANNELS.remove(key(channelName));
        }
        final String from = account;
        final int fromUid = uid;
        // The leaving client itself gets no callback here; the SDK tells it with onChannelLeaved.
        for (AgoraAPIOnlySignal o : others) deliver(() -> o.cb().onChannelUserLeaved(from, fromUid));
    }

    public void channelQueryUserNum(String channelName) {
        int num;
        synchronized (LOCK) {
            Channel ch = CHANNELS.get(key(channelName));
            num = ch == null ? 0 : ch.members.size();
        }
        deliver(() -> cb().onChannelQueryUserNumResult(channelName, 0, num));
    }

    public void channelSetAttr(String channelName, String name, String value) {
        List<AgoraAPIOnlySignal> members;
        synchronized (LOCK) {
            Channel ch = CHANNELS.get(key(channelName));
            if (ch == null) return;
            ch.attrs.put(name, value);
            members = new ArrayList<>(ch.members);
        }
        for (AgoraAPIOnlySignal m : members) deliver(() -> m.cb().onChannelAttrUpdated(channelName, name, value, "update"));
    }

    public void setAttr(String name, String value) {
        synchronized (LOCK) {
            userAttrs.put(name, value == null ? "" : value);
        }
    }

    public void getUserAttr(String account, String name) {
        String value;
        synchronized (LOCK) {
            AgoraAPIOnlySignal u = ACCOUNTS.get(key(account));
            value = u == null ? null : u.userAttrs.get(name);
        }
        deliver(() -> cb().onUserAttrResult(account, name, value == null ? "" : value));
    }

    public void queryUserStatus(String account) {
        boolean online;
        synchronized (LOCK) {
            online = ACCOUNTS.containsKey(key(account));
        }
        deliver(() -> cb().onQueryUserStatusResult(account, online ? "1" : "0"));
    }

    public void messageChannelSend(String channelName, String msg, String msgID) {
        List<AgoraAPIOnlySignal> members;
        synchronized (LOCK) {
            Channel ch = CHANNELS.get(key(channelName));
            members = ch != null && ch.members.contains(this) ? new ArrayList<>(ch.members) : null;
        }
        if (members == null) {
            deliver(() -> cb().onMessageSendError(msgID, 1));
            return;
        }
        final String from = account;
        final int fromUid = uid;
        for (AgoraAPIOnlySignal m : members) deliver(() -> m.cb().onMessageChannelReceive(channelName, from, fromUid, msg));
    }

    public void messageInstantSend(String peer, int peerUid, String msg, String msgID) {
        AgoraAPIOnlySignal p;
        synchronized (LOCK) {
            p = account == null ? null : ACCOUNTS.get(key(peer));
        }
        if (p == null) {
            deliver(() -> cb().onMessageSendError(msgID, 1));
            return;
        }
        final String from = account;
        final int fromUid = uid;
        deliver(() -> p.cb().onMessageInstantReceive(from, fromUid, msg));
    }

    private String key(String name) {
        return appId + "/" + name;
    }
}
