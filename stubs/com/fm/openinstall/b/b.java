// Stand-in for the OpenInstall SDK (not the real library): the server's configuration, kept as JSON
// {"interval":long,"report":bool,"version":int,"mode":string,"installId":string}.
package com.fm.openinstall.b;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    private Long interval;
    private Boolean report;
    private Integer version;
    private String mode;
    private String installId;

    public static b a(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        b cfg = new b();
        if (o.has("interval")) cfg.interval = o.getLong("interval");
        if (o.has("report")) cfg.report = o.getBoolean("report");
        if (o.has("version")) cfg.version = o.getInt("version");
        if (o.has("mode")) cfg.mode = o.getString("mode");
        if (o.has("installId")) cfg.installId = o.getString("installId");
        return cfg;
    }

    public Long g() { return interval; }
    public void a(Long interval) { this.interval = interval; }
    public Boolean a() { return report; }
    public void a(Boolean report) { this.report = report; }
    public Integer c() { return version; }
    public void b(Integer version) { this.version = version; }
    public String d() { return mode; }
    public void c(String mode) { this.mode = mode; }
    public String h() { return installId; }
    public void b(String installId) { this.installId = installId; }

    /** Whether statistics are reported. */
    public boolean e() {
        return Boolean.TRUE.equals(report) && interval != null;
    }

    public String i() {
        try {
            return new JSONObject().putOpt("interval", interval).putOpt("report", report).putOpt("version", version)
                    .putOpt("mode", mode).putOpt("installId", installId).toString();
        } catch (JSONException ex) {
            return null;
        }
    }
}
