package com.gartarex.ksbk.baseprojectlib.Decryption;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding 公钥加密
 */
public final class RSA {
    private RSA() {
    }

    /**
     * @param publicKey X.509 公钥的 Base64
     * @return 密文的 Base64
     */
    public static String encryptData(String data, String publicKey) throws GeneralSecurityException {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }
}
