/*
 * Encrypts outgoing request bodies and decrypts incoming response bodies for an OkHttp client when
 * encryption is on; otherwise requests pass straight through. intercept calls encrppt first, which
 * AES-encrypts the body, records the AES key in a shared field and in a per-thread slot, and sends
 * the key RSA-encrypted in a header. When the reply arrives, intercept reads the whole body and
 * hands it to decrypt, which uses the key recorded by the same thread. This means encrppt must run
 * before decrypt on one thread.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.Interceptor;

import com.gartarex.ksbk.baseprojectlib.Decryption.AES;
import com.gartarex.ksbk.baseprojectlib.Decryption.RSA;
import com.gartarex.ksbk.baseprojectlib.Setting;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class EncryDecryInterceptor implements Interceptor {
    private boolean hasEncrypt = false;
    private Charset UTF8 = Charset.forName("UTF-8");
    private final String RSAPublicKey;
    private final byte[] AESIV;

    /**
     * @param hasEncrypt 是否加密
     * @param rSAKey     RSA公钥
     * @param AESIv      向量
     */
    public EncryDecryInterceptor(boolean hasEncrypt, String rSAKey, byte[] AESIv) {
        super();
        this.hasEncrypt = hasEncrypt;
        RSAPublicKey = rSAKey;
        AESIV = AESIv;
    }

    /**
     * 使用Setting中的RSA公钥和向量
     *
     * @param hasEncrypt 是否加密
     */
    public EncryDecryInterceptor(boolean hasEncrypt) {
        this(hasEncrypt, Setting.RSAPublicKey, Setting.AESIV);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        if (!hasEncrypt) return chain.proceed(chain.request());
        Request original = chain.request();
        Request encrypted = encrppt(original);
        // encrppt returns the very same object when any step throws, for example for a request
        // with no body. This identity check is how that failure is detected and turned into an
        // IOException instead of sending the body unencrypted.
        if (encrypted == original) {
            throw new IOException("数据加密失败");
        }
        okhttp3.Response response = chain.proceed(encrypted);
        ResponseBody responseBody = response.body();
        BufferedSource buffer = responseBody.source();
        //获取全部主体大小
        buffer.request(Long.MAX_VALUE);
        // This consumes the whole buffered body, so the original response body cannot be read
        // again and is replaced below.
        String result = buffer.buffer().readString(UTF8);
        MediaType contentType = MediaType.parse("application/json;charset=utf-8");
        // The decrypted text is served as UTF-8 JSON, whatever content type the server sent.
        responseBody = ResponseBody.create(contentType, (result == null ? "" : decrypt(result)));

        response = response.newBuilder().body(responseBody).build();
        return response;
    }

    /**
     * Written by encrppt; holds the key from the most recent encrypted request. decrypt prefers
     * the key recorded for the calling thread.
     */
    String secrect;//秘钥----------------------------

    private final ThreadLocal<String> threadSecrect = new ThreadLocal<String>();

    /**
     * 用于响应解码
     *
     * @param restult
     * @return
     */
    @SuppressWarnings("unchecked")
    public String decrypt(String restult) {
        String key = threadSecrect.get();
        return AES.decrypt(key != null ? key : secrect, restult, AESIV);
    }

    /**
     * 加密请求信息
     *
     * @param request
     * @return
     */
    @SuppressWarnings("unchecked")
    public Request encrppt(Request request) {
        try {
            Request.Builder requestBuilder = request.newBuilder();
            RequestBody requestBody = request.body();
            Buffer buf = new Buffer();
            requestBody.writeTo(buf);
            String oldParam = buf.readString(UTF8);
            // AES.encrypt is expected to return a map with the key under "key" and the ciphertext
            // under "date"; both entries are used below.
            Map<String, String> map = AES.encrypt(oldParam, AESIV);
            secrect = map.get("key");
            threadSecrect.set(secrect);
            String key = RSA.encryptData(map.get("key"), RSAPublicKey);
            // The AES key travels encrypted with the RSA public key, then URL-encoded so that it
            // is usable as a header value.
            requestBuilder.addHeader("key", URLEncoder.encode(key, "UTF-8"));
            MediaType contentType = MediaType.parse("application/json;charset=utf-8");
            // The request becomes a POST with the ciphertext as its body, whatever method the
            // incoming request used.
            requestBuilder = requestBuilder.post(RequestBody.create(contentType, map.get("date").toString()));
            request = requestBuilder.build();
        } catch (Exception e) {
            LogUtil.t("数据加密失败", e);
        }
        return request;
    }

}
