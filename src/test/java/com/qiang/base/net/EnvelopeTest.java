/*
 * Tests the app's network layer on a server envelope carrying an "error" code. A local HTTP server
 * on a free loopback port returns a fixed JSON body, and a Retrofit client built by HttpUtils
 * posts to it. The answer goes through DefaultTransformer into an RxSubscriber. The subscriber
 * stores the result in success or error, and call() waits for either one while running the main
 * looper. A code of 200 delivers the data, any other code delivers the server's msg, and a refused
 * connection delivers a fixed network message.
 */
package com.qiang.base.net;

import android.os.Looper;

import com.qiang.base.net.callback.RxSubscriber;
import com.qiang.base.net.config.NetWorkConfiguration;
import com.qiang.base.net.exception.ResponseThrowable;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.response.HttpResponse;
import com.qiang.base.net.transformer.DefaultTransformer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The server envelope through HttpUtils, DefaultTransformer and RxSubscriber against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    /**
     * Retrofit interface for a POST whose query is built from the map, giving an envelope with
     * String data.
     */
    interface Api {
        @POST("/app/index.php?")
        Observable<HttpResponse<String>> postResult(@QueryMap Map<String, String> options);
    }

    private HttpServer server;
    private String success;
    private ResponseThrowable error;

    private String serve(String json) throws Exception {
        // Port 0 lets the system choose a free port; the chosen port is read back from
        // getAddress() when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // Giving the exact body length sets Content-Length, so the client reads the whole JSON
            // without waiting for the connection to close.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void call(String baseUrl) throws InterruptedException {
        // Points the shared network configuration at this test's server before the client is
        // fetched.
        HttpUtils.setConFiguration(new NetWorkConfiguration(RuntimeEnvironment.getApplication()).baseUrl(baseUrl));
        // Loading from the disk cache is turned off, so the answer under test comes from the
        // server each time.
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).setLoadDiskCache(false).getRetrofitClient()
                .builder(Api.class).postResult(Collections.singletonMap("Api_name", "sms"))
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        success = s;
                    }

                    @Override
                    protected void onError(ResponseThrowable e) {
                        error = e;
                    }
                });
        // Waits at most 500 rounds of 10 ms, about five seconds, running the main looper each
        // round so that callbacks posted there run; it stops as soon as either field is set.
        for (int i = 0; i < 500 && success == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stop() {
        // The network failure test stops its server itself and sets the field to null, so there is
        // nothing left to stop.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void code200GivesTheData() throws Exception {
        call(serve("{\"error\":200,\"data\":\"123456\"}"));
        // An error code of 200 sends the data string to onSuccess as it is.
        assertEquals("123456", success);
        assertNull(error);
    }

    @Test
    public void otherCodeGivesTheServerMessage() throws Exception {
        call(serve("{\"error\":400,\"data\":\"Wrong code\",\"msg\":\"Wrong code\"}"));
        assertNull(success);
        // For a code of 400, onError gets the envelope's msg as its message.
        assertEquals("Wrong code", error.message);
    }

    @Test
    public void networkFailureReachesOnError() throws Exception {
        String url = serve("{}");
        // The URL stays valid but nothing listens there any more, so the connection is refused.
        server.stop(0);
        server = null;
        call(url);
        assertNull(success);
        assertNotNull(error);
        // A transport failure is reported with the layer's own fixed message, not with anything
        // from the server.
        assertEquals("Network error, please try again", error.message);
    }
}
