/*
 * Sends the initialization request repeatedly until the result is anything but FAIL. It then
 * merges the returned configuration, saves the data or message and the new state, and stops.
 * Between failed attempts it waits on f's queue b_3, so a waiting task can end the pause early.
 */
package com.fm.openinstall.a;

import java.util.Map;
import java.util.concurrent.TimeUnit;

class g implements Runnable {

    final f a;

    g(f sdk) {
        this.a = sdk;
    }

    @Override
    public void run() {
        int failCount = 0;

        int timeout = 0;
        while (true) {
            com.fm.openinstall.c.a request = a.b();
            String url = f.access$7000(a, "init");
            Map params = f.access$7100(a, a.i);
            Map extra = f.access$7400(a, a.i);
            com.fm.openinstall.c.b result = request.a(url, params, extra);
            if (result.a() != com.fm.openinstall.c.c.FAIL) {
                f.access$7500(a, result.e());
                if (result.a() == com.fm.openinstall.c.c.SUCCESS) {
                    com.fm.openinstall.f.d.a(a.i, "FM_init_data", result.d());
                    a.f_2 = com.fm.openinstall.b.c.c;
                } else if (result.a() == com.fm.openinstall.c.c.ERROR) {
                    com.fm.openinstall.f.d.a(a.i, "FM_init_msg", result.c());
                    a.f_2 = com.fm.openinstall.b.c.e;
                } else if (result.a() == com.fm.openinstall.c.c.FAIL) {
                    com.fm.openinstall.f.d.a(a.i, "FM_init_msg", result.c());
                    a.f_2 = com.fm.openinstall.b.c.d;
                }
                com.fm.openinstall.f.d.a(a.i, "FM_init_state", a.f_2.a());
                return;
            }

            // The pause grows with failures: attempts 1 to 3 wait 1 s, attempts 4 to 8 wait 3 s,
            // and later ones wait 5 s.
            if (failCount < 3) {
                timeout = 1000;
            } else if (failCount < 8) {
                timeout = 3000;
            } else {
                timeout = 5000;
            }

            try {
                Object ele = a.b_3.poll(timeout, TimeUnit.MILLISECONDS);
                // A token from a waiting task resets the count, and the increment below makes it
                // 1, so the pauses drop back to 1 s.
                if (ele != null) {
                    failCount = 0;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            failCount++;
        }
    }
}
