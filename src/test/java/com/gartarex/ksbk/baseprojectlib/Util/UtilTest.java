/*
 * Robolectric tests for the utility classes: LogUtil toasts and JSON indentation, CacheManager
 * sizing, formatting and clearing, MarkUtil's store intent, and KImageUtil scaling, JPEG
 * compression and MIME guessing. NATIVE graphics mode lets Bitmap really encode and decode PNG and
 * JPEG data.
 */
package com.gartarex.ksbk.baseprojectlib.Util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {

    @Test
    public void logUtilToastsTextOrAStringResourceAndIndentsJson() {
        Application app = RuntimeEnvironment.getApplication();
        LogUtil.toast(app, "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        LogUtil.toast(app, android.R.string.cancel);
        assertEquals(app.getString(android.R.string.cancel), ShadowToast.getTextOfLatestToast());

        // Each nesting level indents by four spaces, so the array item sits eight spaces deep.
        assertEquals("{\n    \"a\": [\n        1\n    ]\n}", LogUtil.jsonToLog("{\"a\":[1]}"));
        // Text that is not JSON comes back unchanged instead of throwing.
        assertEquals("not json", LogUtil.jsonToLog("not json"));
    }

    @Test
    public void cacheManagerMeasuresAndClearsTheCacheFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CacheManager cache = CacheManager.getInstance(app);
        // Clears first so the measured size counts only the two files written below.
        cache.clearAllCache();
        File sub = new File(app.getCacheDir(), "img");
        sub.mkdirs();
        Files.write(new File(sub, "a").toPath(), new byte[1000]);
        Files.write(new File(app.getCacheDir(), "b").toPath(), new byte[536]);

        // Files in subfolders count too: 1000 bytes in img plus 536 gives 1536. A zero delta is
        // passed because the size is a double.
        assertEquals(1536, cache.getCacheSize(), 0);
        // 1536 / 1024 = 1.5, printed with two decimals.
        assertEquals("1.50KB", CacheManager.getFormatSize(cache.getCacheSize()));
        cache.clearAllCache();
        assertEquals(0, cache.getCacheSize(), 0);
        // Clearing removes the contents but keeps the cache folder itself.
        assertTrue(app.getCacheDir().isDirectory());

        // Below 1024 the unit stays B, so 0 prints as "0.00B".
        assertEquals("0.00B", CacheManager.getFormatSize(0));
        assertEquals("5.00MB", CacheManager.getFormatSize(5 * 1024 * 1024));
        // The steps are powers of 1024: 2.25 × 1024³ bytes prints as "2.25GB".
        assertEquals("2.25GB", CacheManager.getFormatSize(2.25 * 1024 * 1024 * 1024));
    }

    @Test
    public void markUtilOpensThisAppInTheChosenMarket() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarkUtil.launchAppDetail(activity, "com.android.vending");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());

        // An empty market leaves the intent's package unset, so any app handling the market URI
        // may take it.
        MarkUtil.launchAppDetail(activity, "");
        assertEquals(null, shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void kImageUtilShrinksToTheBoxKeepingTheRatioAndCompressesToJpeg() throws Exception {
        File file = File.createTempFile("pic", ".png");
        // A 400×200 bitmap saved as PNG, so the scaling path decodes a real file.
        Bitmap big = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The 2:1 image is bound by width in a 100×100 box: 400 becomes 100 and 200 becomes 50,
        // keeping the ratio.
        Bitmap small = KImageUtil.compressImageScale(file.getPath(), 100, 100);
        assertEquals(100, small.getWidth());
        assertEquals(50, small.getHeight());
        // toBitmap decodes at full size with no scaling.
        assertEquals(400, KImageUtil.toBitmap(file.getPath()).getWidth());

        byte[] jpeg = KImageUtil.compressImageQuality(small, 80).toByteArray();
        // Every JPEG stream starts with the SOI marker FF D8.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));

        assertEquals("image/png", KImageUtil.guessMimeType("a.png"));
        assertEquals("image/jpeg", KImageUtil.guessMimeType("/sd/b.jpg"));
        // An unknown extension falls back to application/octet-stream.
        assertEquals("application/octet-stream", KImageUtil.guessMimeType("c.unknownext"));
    }
}
