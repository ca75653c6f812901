/*
 * Robolectric test of the red-packet float ball image, run with native graphics so drawables
 * really render to pixels. showBall points the FloatViewController singleton at an activity,
 * builds the view on first use, shows it, and polls the main looper until Glide has set a
 * drawable. centerColor draws that drawable into a small bitmap and reads its middle pixel. The
 * test checks the normal image first. It then makes every resource-id load fail and checks that
 * the error drawable is shown instead.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.faw.sdk.models.account.UserAccount;
import com.google.gson.Gson;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatBallImageTest {

    static Drawable showBall(Activity activity) throws InterruptedException {
        FloatViewController ball = FloatViewController.getInstance();
        ball.activity = activity;
        ball.windowManager = activity.getWindowManager();
        // When no view exists yet, FloatViewRunnable is run synchronously on this thread to create
        // it. A second call reuses the view from the first.
        if (ball.floatView == null) {
            new FloatViewRunnable(ball, 4).run();
        }
        ball.toggleFloatView(true);
        // Glide delivers the image asynchronously. This loop polls up to 500 times, 20 ms apart,
        // for about ten seconds in all, idling the main looper each time, and stops as soon as a
        // drawable is set.
        for (int i = 0; i < 500 && ball.floatImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ball.floatImage.getDrawable();
    }

    static int centerColor(Drawable drawable) {
        // At 10 by 10 pixels, the pixel at (5, 5) is the centre of the drawn image.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 10, 10);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(5, 5);
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton, so tearing it down stops one test's registry changes
        // from leaking into the next.
        Glide.tearDown();
    }

    @Test
    public void redPacketBallShowsItsGlideImageOrElseTheErrorDrawable() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both singletons are cleared, so the manager and the controller are built fresh for this
        // test.
        FawSdkManager.instance = null;
        FloatViewController.instance = null;
        // Gson accepts the unquoted key and sets only showRedPacketFloat, leaving the account's
        // other fields at their defaults.
        FawSdkManager.getInstance().userAccount = new Gson().fromJson("{showRedPacketFloat:true}", UserAccount.class);
        // faw_red_bag_float_view_3
        assertEquals(0xFFFF7043, centerColor(showBall(activity)));

        // no loader can read a resource id any more: the load fails and the error image shows
        ModelLoaderFactory unreadable = new ModelLoaderFactory() {
            // Every Integer load gets this loader, so, as the comment above says, no data can be
            // produced for a resource id.
            public ModelLoader build(MultiModelLoaderFactory factory) { return new EmptyModelLoader(0); }
            public void teardown() { }
        };
        Registry registry = Glide.get(activity).getRegistry();
        for (Class<?> data : new Class<?>[]{InputStream.class, ParcelFileDescriptor.class, AssetFileDescriptor.class, Uri.class}) {
            // replace removes the Integer loaders registered for each of these four data classes
            // and puts the unreadable factory in their place.
            registry.replace(Integer.class, data, unreadable);
        }
        // Clearing the view's request and the memory cache forces the next showBall to load again,
        // instead of reusing the image already decoded.
        Glide.with(activity).clear(FloatViewController.getInstance().floatImage);
        Glide.get(activity).clearMemory();
        // faw_red_bag_float_view
        assertEquals(0xFFC62828, centerColor(showBall(activity)));
    }
}
