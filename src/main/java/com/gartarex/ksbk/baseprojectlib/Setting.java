package com.gartarex.ksbk.baseprojectlib;

/**
 * 加密请求（EncryDecryInterceptor）使用的 RSA 公钥和 AES 向量。
 * This build's own values: the key pair was made for this build, and no server here holds its
 * private half.
 */
public class Setting {
    /**
     * RSA 公钥（X.509，Base64）
     */
    public static String RSAPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDeGW6EZviZtdseii8op1zON6E4r3F/yy1S22w7IDDsxr4OzG8F6mCkNtGBlBVuTnBDsqvNFXREErpWZeDOUrKZkEZJnHh1THMKE+G5/a5xAT539BbbMddFO9YcYiXD8AYJmZQj+vNRar+QQV5dK5cRIziZBDFsSISQOONej+QkkwIDAQAB";

    /**
     * AES 向量（16 字节）
     */
    public static byte[] AESIV = {-103, 120, 35, 85, 85, 117, -77, 88, -28, 99, -66, -59, -8, -13, 90, -96};
}
