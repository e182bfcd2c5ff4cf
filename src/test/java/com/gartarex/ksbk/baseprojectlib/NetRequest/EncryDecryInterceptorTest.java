/*
 * Checks that EncryDecryInterceptor, on an OkHttp client routed through a LocalServer proxy, sends
 * JSON that plain JDK ciphers can decrypt and hands back the server's AES reply decrypted. setUp
 * makes a fresh RSA pair and random IV for each test. post() builds the client around the public
 * key, and aes() replays the server's side of AES/CBC with that same IV. The last test drives
 * AES.encrypt and AES.decrypt directly.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.gartarex.ksbk.baseprojectlib.Decryption.AES;
import com.gartarex.ksbk.baseprojectlib.LocalServer;
import com.gartarex.ksbk.baseprojectlib.NetRequest.Interceptor.EncryDecryInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The encrypting interceptor against a server that decrypts with the JDK alone: the AES key
 * travels RSA-encrypted (PKCS#1) and URL-encoded in the "key" header, the body is AES/CBC with
 * the shared IV, and the server's AES answer comes back to the caller as plain text.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryDecryInterceptorTest {
    private LocalServer server;
    private KeyPair rsa;
    /**
     * Sixteen bytes because the AES block size is 16 and CBC needs an IV of one block; the
     * interceptor and the server side share it.
     */
    private final byte[] iv = new byte[16];

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit modulus with PKCS#1 padding takes at most 117 bytes, well above the 16-byte
        // AES key it carries.
        generator.initialize(1024);
        rsa = generator.generateKeyPair();
        new SecureRandom().nextBytes(iv);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private String post(boolean encrypt, String json) throws Exception {
        // getEncoded gives the X.509 DER form of the public key, passed Base64 text without line
        // breaks.
        String publicKey = Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
        OkHttpClient client = new OkHttpClient.Builder().proxy(server.proxy())
                .addInterceptor(new EncryDecryInterceptor(encrypt, publicKey, iv)).build();
        Request request = new Request.Builder().url("http://api.example/secure")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // When encrypt is true, the body read here is whatever the interceptor decrypted, not the
        // server's Base64 text.
        return client.newCall(request).execute().body().string();
    }

    private byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        // PKCS5 padding rounds up to whole blocks, so a 20-byte JSON becomes 32 bytes of
        // ciphertext.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    @Test
    public void requestIsEncryptedForTheServerAndItsAnswerDecrypted() throws Exception {
        // A one-slot array because the lambda may only capture effectively final locals, yet must
        // pass out the decrypted text.
        String[] seen = new String[1];
        server.reply = s -> {
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            // The header is URL-decoded before Base64 decoding; the MIME decoder tolerates line
            // breaks if the encoder inserted any.
            String header = URLDecoder.decode(s.headers.getFirst("key"), "UTF-8");
            byte[] key = rsaCipher.doFinal(Base64.getMimeDecoder().decode(header));
            seen[0] = new String(aes(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(s.body)), StandardCharsets.UTF_8);
            // The reply is encrypted with the key just received, so the answer decrypts only if
            // the interceptor reuses the key it sent.
            return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, "{\"status\":200,\"名\":\"好\"}".getBytes(StandardCharsets.UTF_8)));
        };

        String answer = post(true, "{\"uid\":5,\"pwd\":\"密码\"}");

        assertEquals("{\"uid\":5,\"pwd\":\"密码\"}", seen[0]);
        assertEquals("{\"status\":200,\"名\":\"好\"}", answer);
    }

    @Test
    public void withEncryptionOffTheBodyPassesAsItIs() throws Exception {
        server.reply = s -> "echo " + s.body;
        assertEquals("echo {\"a\":1}", post(false, "{\"a\":1}"));
        // With encryption off, no key header is added at all.
        assertEquals(null, server.headers.getFirst("key"));
    }

    @Test
    public void eachEncryptionUsesAFreshKeyAndDecryptsBack() throws Exception {
        Map<String, String> first = AES.encrypt("same text", iv);
        Map<String, String> second = AES.encrypt("same text", iv);
        // Sixteen UTF-8 bytes make an AES-128 key.
        assertEquals(16, first.get("key").getBytes(StandardCharsets.UTF_8).length);
        // With the IV fixed, the two ciphertexts can differ only because each call draws a new
        // key.
        assertNotEquals(first.get("key"), second.get("key"));
        assertNotEquals(first.get("date"), second.get("date"));
        assertEquals("same text", AES.decrypt(first.get("key"), first.get("date"), iv));
        assertEquals("same text", AES.decrypt(second.get("key"), second.get("date"), iv));
    }
}
