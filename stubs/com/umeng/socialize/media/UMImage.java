// Stand-in for Umeng social (not the real library): an image to share (a resource or a URL).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public Object getSource() { return source; }
}
