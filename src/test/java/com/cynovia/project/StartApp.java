/*
 * Drives GameActivity through create, start, resume and visible under Robolectric, idling the main
 * looper every 50 ms for at most 90 s from t0. Each poll calls step, which reads the private
 * mGameState field by reflection. When that value changes, step prints the page and saves a
 * screenshot named with the pages counter. Reaching GamePage ends the run with the WebView's last
 * loaded URL. If DialogManager holds an open dialog first, that dialog is drawn centred over the
 * activity window and the run ends there. A toast is printed each time its text changes.
 */
package com.cynovia.project;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import com.cynovia.project.game.GameActivity;
import com.faw.sdk.ui.FawDialog;
import com.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The start (not a test): runs the app from its manifest under Robolectric with the backend
 * stand-in, prints each page and toast, and writes target/page-N-NAME.png of each page.
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * The faw build (-Pfaw) ends at its sign-in screen, drawn over the login page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Output directory comes from the system property startapp.out, falling back to target; start
     * creates it before any PNG is written.
     */
    private final File dir = new File(System.getProperty("startapp.out", "target"));
    /**
     * Start time: print reports elapsed milliseconds from it, and the 90 s deadline is measured
     * from it.
     */
    private final long t0 = System.currentTimeMillis();
    private GameActivity activity;
    /**
     * Last mGameState value seen, compared by identity in step; null until the first step.
     */
    private Object page;
    private String toast;
    /**
     * Shared counter for page and sign-in PNGs, so file names number the shots in the order they
     * were taken.
     */
    private int pages;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        BackendServer.start();
        print("backend stand-in on port " + BackendServer.PORT);
        print("application " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
        activity = controller.get();
        print("activity " + activity.getClass().getName() + " created");
        // This step runs before start and resume, so it captures the state that create alone
        // leaves, such as the first page.
        step();
        controller.start().resume().visible();
        // The deadline counts from t0 rather than from this line, so time spent in create and the
        // first step also comes out of the 90 s.
        for (long end = t0 + 90_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // idle runs every task queued on the main looper, including those that background
            // threads posted since the previous poll.
            shadowOf(Looper.getMainLooper()).idle();
            if (step()) {
                WebView web = activity.findViewById(activity.loadId("shell_game_web"));
                print("game page loads " + shadowOf(web).getLastLoadedUrl());
                return;
            }
            // the faw build ends at its sign-in screen over the login page
            DialogManager screens = DialogManager.instance;
            // The manager instance, its list, and a non-empty list are all checked before get(0);
            // the first entry is cast to FawDialog, so this branch expects that type.
            if (screens != null && screens.dialogs != null && !screens.dialogs.isEmpty()) {
                FawDialog screen = (FawDialog) screens.dialogs.get(0);
                File png = new File(dir, "page-" + ++pages + "-SignIn.png");
                // The dialog's decor view is passed as an overlay, so the PNG shows it drawn over
                // the activity window.
                draw(activity.getWindow().getDecorView(), png, screen.getWindow().getDecorView());
                print("sign-in screen " + screen.title + " -> " + png);
                return;
            }
        }
        // Reached only if neither the game page nor an open dialog appeared before the deadline.
        throw new AssertionError("no game page within 90 s");
    }

    /** Prints a new toast, and a new page with its PNG; true at the game page. */
    private boolean step() throws Exception {
        String text = ShadowToast.getTextOfLatestToast();
        // Comparing with the last printed text means a toast with the same text as the previous
        // one is printed once, not on every poll.
        if (text != null && !text.equals(toast)) {
            print("toast: " + (toast = text));
        }
        Field state = GameActivity.class.getDeclaredField("mGameState");
        state.setAccessible(true);
        // Same object as last time means no page change: no print and no PNG.
        if (state.get(activity) == page) {
            return false;
        }
        page = state.get(activity);
        // For example, the third shot taken while the state prints as LoadingPage goes to
        // page-3-LoadingPage.png.
        File png = new File(dir, "page-" + ++pages + "-" + page + ".png");
        draw(activity.getWindow().getDecorView(), png);
        print("page " + page + " -> " + png);
        // String.valueOf turns a null state into "null", so a null page never matches and never
        // throws here.
        return "GamePage".equals(String.valueOf(page));
    }

    private void print(String step) {
        System.out.println("[start " + (System.currentTimeMillis() - t0) + " ms] " + step);
    }

    /** Lays the window out at the screen's size and draws it, with any dialog window centred on it. */
    private static void draw(View view, File png, View... dialogs) throws Exception {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // EXACTLY at the display size makes the window fill the whole bitmap regardless of its
        // content.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        for (View dialog : dialogs) {
            // AT_MOST lets each dialog take its own wrapped size, bounded by the screen.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            // Centres the dialog; for example, a 1080-pixel-wide screen and an 800-pixel-wide
            // dialog give an x offset of 140.
            canvas.translate((metrics.widthPixels - dialog.getWidth()) / 2f, (metrics.heightPixels - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
