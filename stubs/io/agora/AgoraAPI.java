// Stand-in for the Agora signalling SDK (not the real library): the callback base the app's
// handlers extend. Every callback is empty here; the in-process relay in AgoraAPIOnlySignal calls them.
package io.agora;

public abstract class AgoraAPI {

    public static class CallBack {
        public void onLoginSuccess(int uid, int fd) {}
        public void onLoginFailed(int ecode) {}
        public void onReconnecting(int nretry) {}
        public void onLogout(int ecode) {}
        public void onUserAttrResult(String account, String name, String value) {}
        public void onChannelJoined(String channelID) {}
        public void onChannelJoinFailed(String channelID, int ecode) {}
        public void onChannelUserJoined(String account, int uid) {}
        public void onChannelUserLeaved(String account, int uid) {}
        public void onChannelUserList(String[] accounts, int[] uids) {}
        public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {}
        public void onQueryUserStatusResult(String name, String status) {}
        public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {}
        public void onMessageSendError(String messageID, int ecode) {}
        public void onMessageInstantReceive(String account, int uid, String msg) {}
        public void onChannelAttrUpdated(String channelID, String name, String value, String type) {}
    }
}
