// Stand-in for the WeChat open SDK (not the real library): base of the requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
