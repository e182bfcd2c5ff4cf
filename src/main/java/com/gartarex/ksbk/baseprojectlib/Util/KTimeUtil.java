package com.gartarex.ksbk.baseprojectlib.Util;

/**
 * 时间工具
 */
public final class KTimeUtil {
    private KTimeUtil() {
    }

    /**
     * 当前 unix 时间（秒）
     */
    public static long getNowUnixTime() {
        return System.currentTimeMillis() / 1000;
    }
}
