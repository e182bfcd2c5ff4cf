// Stand-in for the OpenInstall SDK (not the real library): pasteboard data (text and/or html),
// kept as JSON {"text":..,"html":..}.
package com.fm.openinstall.b;

import android.text.TextUtils;

import org.json.JSONObject;

public class a {
    private String text;
    private String html;

    public static a c(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject o = new JSONObject(json);
            a data = new a();
            data.text = o.optString("text", null);
            data.html = o.optString("html", null);
            return data;
        } catch (Exception ex) {
            return null;
        }
    }

    public static String a(a data) {
        if (data == null) return null;
        try {
            return new JSONObject().putOpt("text", data.text).putOpt("html", data.html).toString();
        } catch (Exception ex) {
            return null;
        }
    }

    /** 1 = text, 2 = html. */
    public boolean c(int type) {
        return type == 1 ? text != null : type == 2 && html != null;
    }

    public String a() {
        return text;
    }

    public String b() {
        return html;
    }
}
