/*
 * Checks OkHttpManger's form post against a LocalServer reached through the JVM-wide proxy
 * properties. post() sends four params, then spins the Robolectric main looper until a callback
 * records the thread it ran on. Both tests assert that success and failure arrive on the main
 * thread. tearDown clears the properties so later tests do not route to a closed port.
 */
package com.gartarex.ksbk.baseprojectlib.NetWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartarex.ksbk.baseprojectlib.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;

/**
 * Form posts built with OkHttpBuilder reach the app's fixed host through the JVM proxy
 * properties (as the app runs), and the result comes back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpMangerTest {
    private LocalServer server;
    private String data;
    private Exception failure;
    /**
     * Stays null until either callback runs, which is what ends the wait in post().
     */
    private Thread thread;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // When no proxy is set on a client, OkHttp's default ProxySelector reads these, so they
        // must be set before the request goes out.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void tearDown() {
        // Cleared before the server closes, because these properties hold for the whole JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.close();
    }

    private void post() throws InterruptedException {
        OkHttpManger.getInstance().getBuilder().url("http://api.example/app/index.php?i=6")
                .addParam("do", "api_request").addParam("Api_name", "apprank").addParam("page", 2)
                .addParam("token", "a b&c")
                .executeFormPost(new OkHttpManger.ResultCallback() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        failure = e;
                        thread = Thread.currentThread();
                    }

                    @Override
                    public void onSuccess(String result) {
                        data = result;
                        thread = Thread.currentThread();
                    }
                });
        // Polls for up to 10 s. Each pass idles the paused main looper so the callback posted from
        // OkHttp's thread can run; without idle() it would never be delivered.
        for (long end = System.currentTimeMillis() + 10000; thread == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void formPostSendsTheParamsAndAnswersOnTheMainThread() throws Exception {
        server.reply = s -> "{\"status\":200}";
        post();
        assertEquals("POST", server.method);
        assertEquals("http://api.example/app/index.php?i=6", server.uri);
        assertTrue(server.headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // Params keep insertion order, the int 2 becomes "2", and "a b&c" encodes to "a%20b%26c".
        assertEquals("do=api_request&Api_name=apprank&page=2&token=a%20b%26c", server.body);
        assertEquals("{\"status\":200}", data);
        assertSame(Looper.getMainLooper().getThread(), thread);
    }

    @Test
    public void anErrorStatusIsAFailure() throws Exception {
        // A 404 must reach onFailure with the code in its message rather than reach onSuccess.
        server.status = 404;
        post();
        assertEquals(null, data);
        assertTrue(failure.getMessage().contains("404"));
        assertSame(Looper.getMainLooper().getThread(), thread);
    }
}
