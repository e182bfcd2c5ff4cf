package com.lorvofen.liaoba.bean;

/**
 * Answer to the sms request. No field of it is read; the request's success is what counts.
 */
public class SmsCode {
}
