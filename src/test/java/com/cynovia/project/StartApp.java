package com.cynovia.project;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cynovia.project.game.GameActivity;
import com.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The start (not a test): runs the app from its manifest under Robolectric with the backend
 * stand-in, prints each page and toast, and writes target/page-N-NAME.png of each page.
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("[start] backend stand-in on port " + BackendServer.PORT);
        BackendServer.start();
        System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        System.out.println("[start] activity " + activity.getClass().getName());
        Field state = GameActivity.class.getDeclaredField("mGameState");
        state.setAccessible(true);
        File dir = new File(System.getProperty("startapp.out", "target"));
        dir.mkdirs();
        Object page = null;
        String toast = null;
        int pages = 0;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("[start] toast: " + toast);
            }
            if (state.get(activity) != page) {
                page = state.get(activity);
                File png = new File(dir, "page-" + ++pages + "-" + page + ".png");
                draw(activity.getWindow().getDecorView(), png);
                System.out.println("[start] page " + page + " -> " + png);
                if ("GamePage".equals(String.valueOf(page))) {
                    System.out.println("[start] game page loads " + shadowOf((android.webkit.WebView)
                            activity.findViewById(activity.loadId("shell_game_web"))).getLastLoadedUrl());
                    return;
                }
            }
        }
        System.out.println("[start] no game page within 60 s");
    }

    private static void draw(View view, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
