/*
 * Coordinates one initialization state and the background work that depends on it. a(String,
 * Context) must run first. It records the app key and context, restores a saved state, and then
 * either starts a g thread to request configuration or merges the saved configuration back in. f_2
 * is written by that thread and polled by waiters in a(long), and b_3 lets a waiter cut the g
 * thread's retry pause short. The other public methods wrap a callback in a task with a timeout
 * and run it on the pool; b(String, m) instead runs its task on the caller's thread.
 */
package com.fm.openinstall.a;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;

public class f {

    public ExecutorService a_3 = Executors.newCachedThreadPool();

    Object c_3 = new Object();
    /**
     * Capacity one: while a token is still queued, further offers of c_3 are dropped, so many
     * waiters wake the g loop only once.
     */
    LinkedBlockingQueue b_3 = new LinkedBlockingQueue<>(1);

    private Map k;
    private Map l;
    private com.fm.openinstall.f.c d_3 = com.fm.openinstall.f.c.a(f.class);

    private com.fm.openinstall.b.a j;

    private String h;

    com.fm.openinstall.b.b e_3 = null;

    Context i;
    com.fm.openinstall.e.f g;


    /**
     * Volatile because the g thread sets it while other threads poll it.
     */
    volatile com.fm.openinstall.b.c f_2 = com.fm.openinstall.b.c.a;


    f() {
    }

    public static f a() {
        return n.a;
    }


    /**
     * Picks the data for this session: the cached j, else what was stored under FM_pb_data, else
     * the given data, which is stored so later calls find it.
     */
    private com.fm.openinstall.b.a a(com.fm.openinstall.b.a data) {
        if (j != null) {
            return j;
        }

        String str = com.fm.openinstall.f.d.a(i, "FM_pb_data");
        com.fm.openinstall.b.a pb = com.fm.openinstall.b.a.c(str);
        if (pb != null) {
            return pb;
        }

        str = com.fm.openinstall.b.a.a(data);
        com.fm.openinstall.f.d.a(i, "FM_pb_data", str);
        return data;
    }

    /**
     * Waits while the state is b, checking every 10 ms for up to time / 10 + 1 rounds; time =
     * 15000 gives 1501 rounds, about 15 s. It first offers c_3 so the g loop retries at once. It
     * returns an ERROR result (-12) for state e and a FAIL result (-11) for state d, both carrying
     * the saved FM_init_msg. Otherwise it returns null, also on timeout or interruption.
     */
    private com.fm.openinstall.c.b a(long time) {
        if (f_2 == com.fm.openinstall.b.c.c) {
            // In state c the current install id goes to e.a together with the app key.
            String installId = e_3.h();
            e.a(h, installId);
        }

        if (f_2 == com.fm.openinstall.b.c.b) {
            b_3.offer(c_3);
            long tick = 10;
            long target = time / tick + 1;
            long count = 0;
            while (f_2 == com.fm.openinstall.b.c.b && count <= target) {
                try {
                    Thread.sleep(tick);
                } catch (InterruptedException e) {
                    return null;
                }
                count++;
            }
        }

        com.fm.openinstall.c.b result;
        if (f_2 == com.fm.openinstall.b.c.e) {
            String msg = com.fm.openinstall.f.d.a(i, "FM_init_msg");
            result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.ERROR, -12);
            result.b("初始化时错误：" + msg);
            return result;
        }

        if (f_2 == com.fm.openinstall.b.c.d) {
            String msg = com.fm.openinstall.f.d.a(i, "FM_init_msg");
            result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.FAIL, -11);
            result.b("初始化时失败：" + msg);
            return result;
        }

        return null;
    }

    static com.fm.openinstall.c.b access$6900(f manager, long time) {
        return manager.a(time);
    }

    final com.fm.openinstall.c.a b() {
        return new com.fm.openinstall.c.a();
    }

    private String a(String path) {
        return String.format("https://%s/api/v2/android/%s/%s", "openinstall.io", h, path);
    }

    static String access$7000(f manager, String path) {
        return manager.a(path);
    }

    /**
     * The fixed request fields are built into k once and the same map is reused. Only installId is
     * rewritten on each call, from e_3 when a configuration exists and from e.a(h) otherwise.
     */
    private Map a(Context context) {
        if (k == null) {
            k = d.a(context);
            k.put("pkg", context.getPackageName());
            k.put("certFinger", a.b(context));
            k.put("version", Build.VERSION.RELEASE);
            k.put("versionCode", a.c(context));
            k.put("apiVersion", "2.2.1");
        }

        String installId;
        if (e_3 == null)
            installId = e.a(h);
        else
            installId = e_3.h();

        k.put("installId", installId);
        return k;
    }

    static Map access$7100(f manager, Context context) {
        return manager.a(context);
    }

    /**
     * Adds pbHtml when pbData reports flag 2 and pbText when it reports flag 1; a null pbData adds
     * nothing.
     */
    private void a(Map params, com.fm.openinstall.b.a pbData) {
        if (pbData == null) {
            return;
        }

        if (pbData.c(2)) {
            params.put("pbHtml", pbData.b());
        }
        if (pbData.c(1)) {
            params.put("pbText", pbData.a());
        }
    }

    static void access$7200(f manager, Map params, com.fm.openinstall.b.a pbData) {
        manager.a(params, pbData);
    }

    /**
     * Cached in l like k. j is read only on the first call, so it must already be set, which
     * a(String, Context) does before starting g. apkInfo is fetched again whenever the cached map
     * lacks it.
     */
    private Map b(Context context) {
        if (l == null) {
            l = d.a();
            l.put("simulator", String.valueOf(r.a()));
            l.put("apkInfo", a.a(context));

            a(l, j);
        }

        if (l != null) {
            String apkInfo = (String) l.get("apkInfo");
            if (apkInfo == null) {
                l.put("apkInfo", a.a(context));
            }
        }
        return l;
    }

    static Map access$7400(f manager, Context context) {
        return manager.b(context);
    }

    /**
     * Merges a configuration JSON into e_3 field by field, copying only non-null values that
     * differ. Empty content leaves e_3 as created, and a JSONException keeps the earlier fields.
     */
    private void b(String content) {
        if (e_3 == null) {
            e_3 = new com.fm.openinstall.b.b();
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            com.fm.openinstall.b.b cd = com.fm.openinstall.b.b.a(content);

            boolean changed = false;
            if (cd.g() != null && !cd.g().equals(e_3.g())) {
                e_3.a(cd.g());
                changed = true;
            }

            if (cd.a() != null && !cd.a().equals(e_3.a())) {
                e_3.a(cd.a());
                changed = true;
            }

            // A changed d value also updates g: if e_3.e() holds, g.a gets e_3.g() when that is
            // present; otherwise g.b() runs.
            if (cd.d() != null && !cd.d().equals(e_3.d())) {
                e_3.c(cd.d());
                changed = true;
                if (e_3.e()) {
                    if (e_3.g() != null) {
                        g.a(e_3.g().longValue());
                    }
                } else {
                    g.b();
                }
            }

            if (cd.c() != null && !cd.c().equals(e_3.c())) {
                e_3.b(cd.c());
                changed = true;
            }

            String newInstall = cd.h();
            if (!TextUtils.isEmpty(newInstall)) {
                if (!newInstall.equals(e_3.h())) {
                    e_3.b(newInstall);
                    e.b(h, newInstall);
                    changed = true;
                }

            }

            // The merged configuration is written to FM_config_data only when some field changed.
            if (changed) {
                com.fm.openinstall.f.d.a(i, "FM_config_data", e_3.i());
            }

            if (e_3 != null && !TextUtils.isEmpty(e_3.h())) {
                e.a(h, e_3.h());
            }
        } catch (JSONException e) {
        }

    }

    static void access$7500(f manager, String content) {
        manager.b(content);
    }

    public void a(Uri uri, com.fm.openinstall.b.a data, m callback) {
        o task = new h(this, callback, 10000L, uri, data);
        task.a("wakeUpRunnable");
        a_3.execute(task);
    }

    public void a(m callback) {
        o task = new k(this, callback, 30000L);
        task.a("statsRunnable$Register");
        a_3.execute(task);
    }

    public void a(m callback, long time) {
        // Timeouts under 1000 ms become 15000, so 0 or 500 wait 15 s while 2000 stays 2000.
        long t = time < 1000 ? 15000 : time;
        o task = new i(this, callback, t);
        task.a("installRunnable");
        a_3.execute(task);
    }

    public synchronized void a(String appKey, Context context) {
        if (appKey == null || context == null) {
            throw new IllegalArgumentException("appKey和context不能为空");
        }

        this.h = appKey;
        this.i = context;

        g = com.fm.openinstall.e.f.a(context);
        g.a();
        // 内存中尚无状态时，从本地恢复
        com.fm.openinstall.b.c state = this.f_2;
        if (state == com.fm.openinstall.b.c.a) {
            int val = com.fm.openinstall.f.d.b(context, "FM_init_state", com.fm.openinstall.b.c.a.a());
            state = com.fm.openinstall.b.c.a(val);
        }

        // States a, d and e start a fresh attempt. The state becomes b before the thread starts,
        // so a task already in a(long) waits instead of reading the old outcome.
        if ((state == com.fm.openinstall.b.c.a) || (state == com.fm.openinstall.b.c.d) || state == com.fm.openinstall.b.c.e) {
            this.f_2 = com.fm.openinstall.b.c.b;

            com.fm.openinstall.b.a pb = b.a(i).b();
            b.a(i).c();

            // j must be set before the g thread starts, because b(Context) reads it when building
            // the request.
            j = a(pb);

            g task = new g(this);
            Thread thread = new Thread(task);
            thread.start();

        } else {
            // Any other saved state is kept: the stored configuration is merged back in and the
            // state is adopted without a new request.
            String data = com.fm.openinstall.f.d.a(i, "FM_config_data");
            b(data);

            this.f_2 = state;
        }
    }


    public void a(String uri, m callback) {
        o task = new j(this, callback, 30000L, uri);
        task.a("statsRunnable$Wakeup");
        a_3.execute(task);
    }

    public void b(String s, m callback) {
        o task = new l(this, callback, 30000L, s);
        task.a("statsRunnable$Event");
        // Runs the task on the calling thread rather than on the pool.
        task.run();
    }
}
