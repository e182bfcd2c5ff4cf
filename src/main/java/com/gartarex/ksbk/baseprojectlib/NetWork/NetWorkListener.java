package com.gartarex.ksbk.baseprojectlib.NetWork;

/**
 * 联网监听
 */

public interface NetWorkListener {
    /**联网开始
     */
    void start(String tag);

    /**联网成功
     */
    void endOnSuccess(String msg,String tag);

    /**联网失败
     */
    void endOnFaile(String msg,String tag);
}
