/*
 * Plain holder for temporary access credentials, their expiry, and an error code, message and
 * status code.
 */
package com.lorvofen.liaoba.oss.model;

public class StsModel {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;//token过期日
    public String SecurityToken;
    public String ErrorCode;
    public String ErrorMessage;
    public int StatusCode;
}
