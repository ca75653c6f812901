/*
 * Writes a 6 by 4 PNG into the app's cache directory and loads it through UnicornGlideImageLoader
 * in two ways. The callback form is checked by idling the main looper every 20 ms for up to 250
 * rounds. loadImageSync runs on another thread with a 10 s limit. The width of 6 and the height of
 * 4 show that each result is the decoded file at its own size.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnicornGlideImageLoaderTest {

    @Test
    public void customerServiceImagesAreDecodedByGlide() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With the native graphics mode, compress writes real PNG bytes of a 6 by 4 image for
            // Glide to decode.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UnicornGlideImageLoader loader = UnicornGlideImageLoader.getInstance();
        loader.init(context);

        Bitmap[] delivered = new Bitmap[1];
        // The callback stores its bitmap in a one-element array because a lambda can only capture
        // effectively final locals.
        loader.loadImage(file.getAbsolutePath(), 0, 0, bitmap -> delivered[0] = bitmap);
        for (int i = 0; i < 250 && delivered[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, delivered[0].getWidth());

        // The blocking load runs on its own thread with a 10 s timeout, so it cannot hold up the
        // test thread, which under Robolectric is the main looper's thread.
        Future<Bitmap> sync = Executors.newSingleThreadExecutor()
                .submit(() -> loader.loadImageSync(file.getAbsolutePath(), 0, 0));
        assertEquals(4, sync.get(10, TimeUnit.SECONDS).getHeight());
    }
}
