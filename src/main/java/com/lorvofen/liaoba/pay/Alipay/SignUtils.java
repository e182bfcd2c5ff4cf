/*
 * One static helper turns content and a key string into a signature string, and returns null
 * instead of throwing when any step fails.
 */
package com.lorvofen.liaoba.pay.Alipay;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 使用 Base64 编码的 PKCS8 私钥对内容进行 SHA1WithRSA 签名
 */
public class SignUtils {

    private static final String ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Decodes the key text, rebuilds an RSA private key from it, feeds the UTF-8 bytes of content
     * to the signer, then Base64-encodes the raw signature bytes.
     */
    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature
                    .getInstance(SIGN_ALGORITHMS);

            signature.initSign(priKey);
            signature.update(content.getBytes(DEFAULT_CHARSET));

            byte[] signed = signature.sign();

            return Base64.encode(signed);
        } catch (Exception e) {
            LogUtil.t(e);
        }

        // Reached on any exception, such as a malformed key or null content, so callers must check
        // for null.
        return null;
    }
}
