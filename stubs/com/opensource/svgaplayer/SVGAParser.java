// Stand-in for SVGAPlayer (com.opensource.svgaplayer): checks that the named asset (or the URL, read on
// a background thread) can be opened and reports on the main thread: onComplete if so, onError if
// not. The file is not decoded. Not the real library.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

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

    public void parse(URL url, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                while (in.read() >= 0) {
                }
                main.post(() -> callback.onComplete(new SVGAVideoEntity()));
            } catch (IOException e) {
                main.post(callback::onError);
            }
        }).start();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
