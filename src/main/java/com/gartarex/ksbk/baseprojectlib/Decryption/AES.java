package com.gartarex.ksbk.baseprojectlib.Decryption;

import android.util.Base64;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding，密钥为 16 个字母数字（UTF-8 字节即 AES-128 密钥），密文为 Base64
 */
public final class AES {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    private AES() {
    }

    /**
     * 用新生成的随机密钥加密
     *
     * @return "key": 密钥, "date": 密文
     */
    public static Map<String, String> encrypt(String data, byte[] iv) throws GeneralSecurityException {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key.toString(), iv).doFinal(data.getBytes(UTF8));
        Map<String, String> map = new HashMap<>();
        map.put("key", key.toString());
        map.put("date", Base64.encodeToString(bytes, Base64.NO_WRAP));
        return map;
    }

    /**
     * 解密，失败时返回空串
     */
    public static String decrypt(String key, String data, byte[] iv) {
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(bytes, UTF8);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            LogUtil.t(e);
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF8), "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
