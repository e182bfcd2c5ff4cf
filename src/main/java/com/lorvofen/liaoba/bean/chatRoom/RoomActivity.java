package com.lorvofen.liaoba.bean.chatRoom;

import com.lorvofen.liaoba.common.utils.Util;

import java.io.Serializable;

public class RoomActivity implements Serializable {
    private String jump_url;
    private String show_url;

    public String getShow_url() {
        return show_url == null ? "" : show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public String getJump_url() {
        return jump_url == null ? "" : jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    /**
     * The joiner depends on the URL end: "a.html" becomes "a.html?user_id=ID" and "a?" becomes
     * "a?user_id=ID". Anything else gets "&user_id=ID" appended if it has a query, e.g. "a?x=1&user_id=ID",
     * or "?user_id=ID" otherwise, e.g. "a/b?user_id=ID".
     */
    public String getRealJumpUrl() {
        if (getJump_url().endsWith(".html")) {
            return getJump_url() + "?user_id=" + Util.getId();
        } else if (getJump_url().endsWith("?")) {
            return getJump_url() + "user_id=" + Util.getId();
        } else {
            return getJump_url() + (getJump_url().contains("?") ? "&" : "?") + "user_id=" + Util.getId();
        }
    }
}
