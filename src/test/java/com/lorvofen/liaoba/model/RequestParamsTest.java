/*
 * Checks, under Robolectric, that each request parameter map is built fresh with the token
 * currently stored in SharedPre. It also checks that Util.encrypt turns a password into a shifted
 * MD5 hex string, followed by a dash and a Unix time in seconds.
 */
package com.lorvofen.liaoba.model;

import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules every request rests on: the params builders' shared map and the password hash. */
@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

    @Test
    public void eachBuilderStartsFromFreshDefaultsWithTheCurrentSession() throws Exception {
        // The token is read when each map is built, so changing it between the two builders
        // changes what the second request carries.
        SharedPre.putString("token", "first");
        JSONObject page = data(NewsParamsMapUtils.getSystemMessageParams(2));
        assertEquals("message_list", page.getString("op"));
        assertEquals("2", page.getString("page"));
        assertEquals("first", page.getString("token"));

        SharedPre.putString("token", "second");
        Map<String, String> request = NewsParamsMapUtils.getNoReadMessage();
        JSONObject unread = data(request);
        // The page key set for the message list must be absent from the unread request; this fails
        // if builders reuse one map without resetting it.
        assertFalse("a key of the earlier request carried over", unread.has("page"));
        assertEquals("second", unread.getString("token"));
        assertEquals("message", request.get("Api_name"));
        assertEquals("api_request", request.get("do"));
    }

    @Test
    public void encryptShiftsTheMd5AndStampsTheTime() throws Exception {
        // Empty input gives an empty result with no time stamp added.
        assertEquals("", Util.encrypt(""));
        // %032x pads on the left with zeros to 32 lowercase hex digits. Each digit is then lowered
        // by 3 code points, so '0' becomes '-' and 'a' becomes '^'.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("secret1".getBytes("UTF-8"))));
        StringBuilder shifted = new StringBuilder();
        for (char c : md5.toCharArray()) {
            shifted.append((char) (c - 3));
        }
        String sent = Util.encrypt("secret1");
        // A shifted '0' is itself a dash, so the separator has to be found with lastIndexOf; the
        // time stamp after it contains only digits.
        int dash = sent.lastIndexOf('-');
        assertEquals(shifted.toString(), sent.substring(0, dash));
        long stamp = Long.parseLong(sent.substring(dash + 1));
        // The stamp is counted in seconds and must lie within 60 seconds of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - stamp) < 60);
    }

    /**
     * Api_data holds the request's fields as a JSON string.
     */
    private static JSONObject data(Map<String, String> request) throws Exception {
        return new JSONObject(request.get("Api_data"));
    }
}
