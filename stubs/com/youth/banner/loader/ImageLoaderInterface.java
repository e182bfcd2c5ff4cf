// Stand-in for banner 1.4 (com.youth.banner): builds and fills one page's view; not the real library.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
