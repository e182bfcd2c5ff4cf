// Stand-in for ChatKit (com.stfalcon.chatkit): the image loader the app supplies; not the real library.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
