// Stand-in for SVGAPlayer (com.opensource.svgaplayer): checks that the named asset can be opened and
// reports on the main thread: onComplete if so, onError if not. The file is not decoded. Not the
// real library.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class SVGAParser {
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void parse(String assetsName, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            context.getAssets().open(assetsName).close();
            main.post(() -> callback.onComplete(new SVGAVideoEntity()));
        } catch (IOException e) {
            main.post(callback::onError);
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
