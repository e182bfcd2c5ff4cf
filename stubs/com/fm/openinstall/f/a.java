// Stand-in for the OpenInstall SDK (not the real library): launch-media constants (placeholders).
package com.fm.openinstall.f;

public class a {
    public static final String a = "fm_launch_media";
    public static final String b = "fm_media_1";
    public static final String c = "fm_media_2";
}
