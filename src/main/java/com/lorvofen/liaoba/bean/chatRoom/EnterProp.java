/*
 * Holds a prop URL, a name and an svga value. Each getter maps null to "", and the URL is also
 * trimmed of surrounding whitespace.
 */
package com.lorvofen.liaoba.bean.chatRoom;

import java.io.Serializable;

public class EnterProp implements Serializable {
    private String prop_url;
    private String prop_name;
    private String svga;

    public String getProp_url() {
        return prop_url == null ? "" : prop_url.trim();
    }

    public String getProp_name() {
        return prop_name == null ? "" : prop_name;
    }

    public String getSvga() {
        return svga == null ? "" : svga;
    }
}
