package com.gartarex.ksbk.baseprojectlib.NetRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import com.gartarex.ksbk.baseprojectlib.LocalServer;
import com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Call;
import com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Response;
import com.gartarex.ksbk.baseprojectlib.NetRequest.Interceptor.LogInterceptor;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.Form;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.HeadAct;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.Param;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.ParamFile;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.Url;
import com.gartarex.ksbk.baseprojectlib.NetRequest.MethodParse.RequestMethodParse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

/**
 * An annotated interface becomes real HTTP requests (JSON with an act header, or multipart form),
 * sent through OkHttp to a local server that stands where the fixed hosts would be.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestMethodParseTest {

    interface Api {
        @HeadAct("user_info")
        Call<String> info(@Param("uid") int uid, @Param("name") String name, String notSent);

        @Form
        @Url("http://upload.example/file/up")
        Call<String> upload(@ParamFile("avatar") File file, @ParamFile("raw") byte[] raw);

        Call<String> noStyle();

        @HeadAct("x")
        String notACall();
    }

    private LocalServer server;
    private Api api;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        OkHttpClient client = new OkHttpClient.Builder().proxy(server.proxy())
                .addInterceptor(new LogInterceptor()).build();
        api = new RequestMethodParse.Builder().baseUril("http://api.example/app/index.php")
                .CallFactory(client).create().create(Api.class);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void headActMethodPostsAnnotatedParamsAsJsonAndReturnsTheBody() throws Exception {
        server.reply = s -> "{\"status\":200,\"info\":\"hello\"}";

        Response<String> res = api.info(7, "ann", "secret").execute();

        assertEquals("POST", server.method);
        assertEquals("http://api.example/app/index.php", server.uri);
        assertEquals("user_info", server.headers.getFirst("act"));
        assertTrue(server.headers.getFirst("Content-Type").startsWith("application/json"));
        JSONObject sent = new JSONObject(server.body);
        assertEquals(7, sent.getInt("uid"));
        assertEquals("ann", sent.getString("name"));
        assertEquals(2, sent.length());
        assertTrue(res.isSuccessful());
        assertEquals("{\"status\":200,\"info\":\"hello\"}", res.getBody());
        // LogInterceptor logs the request and the pretty-printed answer.
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.type == Log.VERBOSE && item.msg.contains("user_info") && item.msg.contains("\"info\": \"hello\"");
        }
        assertTrue(logged);
    }

    @Test
    public void enqueueDeliversTheBodyAndAnErrorStatusGivesItsCodeWithAnEmptyBody() throws Exception {
        server.reply = s -> "page " + new JSONObject(s.body).getInt("uid");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> body = new AtomicReference<>();
        api.info(3, "bo", null).enqueue(new Call.Callback<String>() {
            @Override
            public void onResponse(Call call, Response<String> res) {
                body.set(res.getBody());
                done.countDown();
            }

            @Override
            public void onFaile(Call call, Throwable t) {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("page 3", body.get());

        server.status = 500;
        Response<String> res = api.info(4, "cy", null).execute();
        assertEquals(500, res.getCode());
        assertFalse(res.isSuccessful());
        assertEquals("", res.getBody());
    }

    @Test
    public void aCallCanBeClonedAndSentAgain() throws Exception {
        server.reply = s -> new JSONObject(s.body).getString("name");
        Call<String> call = api.info(1, "first", null);
        assertEquals("first", call.execute().getBody());
        assertEquals("first", call.clone().execute().getBody());
        // The second call of the method uses a clone of the cached converter with its own args.
        assertEquals("second", api.info(2, "second", null).execute().getBody());
    }

    @Test
    public void formMethodUploadsFilesAsMultipartToItsUrl() throws Exception {
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3, 4});

        api.upload(png, new byte[]{9, 8}).execute();

        assertEquals("http://upload.example/file/up", server.uri);
        assertTrue(server.headers.getFirst("Content-Type").startsWith("multipart/form-data"));
        String body = new String(server.rawBody, "ISO-8859-1");
        assertTrue(body.contains("name=\"avatar\"; filename=\"" + png.getName() + "\""));
        assertTrue(body.contains("Content-Type: image/png\r\nContent-Length: 4\r\n\r\n\u0001\u0002\u0003\u0004"));
        assertTrue(body.contains("name=\"raw\"; filename=\"name.png\""));
        assertTrue(body.contains("\r\n\r\n\u0009\u0008\r\n"));
    }

    @Test
    public void methodsWithoutARequestStyleOrACallReturnAreRefused() {
        try {
            api.noStyle();
            fail();
        } catch (NetRequestException e) {
            assertEquals("没有对应的RequestConverter", e.getMessage());
        }
        try {
            api.notACall();
            fail();
        } catch (ClassCastException | NetRequestException expected) {
            // String is not a parameterized return type, so no call adapter can be found.
        }
        assertEquals(null, server.method);
    }
}
