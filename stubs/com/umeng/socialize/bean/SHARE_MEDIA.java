// Stand-in for Umeng social (not the real library): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, FACEBOOK
}
