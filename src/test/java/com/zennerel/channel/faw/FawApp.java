/*
 * Builds the faw game screen under Robolectric against a locally started BackendServer and gives
 * tests helpers to wait for and operate its dialogs. The constructor clears the static instance
 * field of each listed singleton by reflection, resets FawRoutes.clock and starts the server. It
 * then creates GameActivity, idles the main looper, makes the activity visible and waits until
 * DialogManager's phone login dialog shows. await is the one waiting loop; screen, awaitPage,
 * awaitToast and stop all poll a condition through it while idling the main looper. type and click
 * find views inside a FawDialog's content by hint or text and act on them as a user would.
 */
package com.zennerel.channel.faw;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynovia.project.ChannelPayPlugin;
import com.cynovia.project.CustomerServiceManager;
import com.cynovia.project.DatabaseHelper;
import com.cynovia.project.DialogManager;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.FloatViewController;
import com.cynovia.project.MergeUserPlugin;
import com.cynovia.project.PluginRegistry;
import com.cynovia.project.ShakeDetector;
import com.cynovia.project.SwitchPayPlugin;
import com.cynovia.project.game.GameActivity;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.realname.RealNameDialog;
import com.pillow.ui.message.MessageManager;
import com.stub.server.BackendServer;
import com.stub.server.FawRoutes;
import com.zennerel.sdk.manager.MergeManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Clock;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The faw build as it starts (GameActivity from the manifest, FawUser from the faw plugin config,
 * its listener into the merge layer) with the backend stand-in, up to its sign-in screen; and the
 * screens used as a user would.
 */
public class FawApp {
    /**
     * ID card number that callers can pass to signUp for the real-name step.
     */
    public static final String ADULT_ID = "110101199001011234";

    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;
    public final DialogManager dm;

    public FawApp() throws Exception {
        // singletons outlive a test in Robolectric's sandbox
        for (Class<?> c : new Class<?>[]{MergeManager.class, MergeUserPlugin.class, ChannelPayPlugin.class, SwitchPayPlugin.class,
                PluginRegistry.class, FawUser.class, MessageManager.class, FawSdkManager.class, DialogManager.class,
                FloatViewController.class, DatabaseHelper.class, CustomerServiceManager.class, ShakeDetector.class}) {
            // Every class in the array must declare a static field named instance, or
            // getDeclaredField throws NoSuchFieldException and construction fails; setting it to
            // null drops the object kept from an earlier test.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // FawRoutes.clock is public static state that a test can change; it is set back to the
        // system clock before the server starts.
        FawRoutes.clock = Clock.systemDefaultZone();
        BackendServer.start();
        // Only create runs first; the looper is then idled so work that create posted runs before
        // start and resume.
        controller = Robolectric.buildActivity(GameActivity.class).create();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        controller.start().resume().visible();
        dm = DialogManager.getInstance();
        // Construction returns only once the phone login dialog shows, and fails after 20 s
        // otherwise.
        await(() -> showing(dm.phoneLoginDialog));
    }

    /** Runs the main looper (the pool threads post to it) until the condition holds. */
    public void await(BooleanSupplier condition) {
        try {
            // Each pass idles before it checks, so a condition that the posted work makes true is
            // seen in the same pass; passes are 10 ms apart and give up after 20 s.
            for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) {
                    return;
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The failure message carries the game state, the latest toast and DialogManager's
        // dialogs, showing where the flow stopped.
        fail("timed out on " + page() + ", last toast " + toast() + ", dialogs " + dm.dialogs);
    }

    public static boolean showing(Dialog dialog) {
        // A dialog field not yet assigned counts as not showing.
        return dialog != null && dialog.isShowing();
    }

    /** The screen once it shows. */
    public <T extends Dialog> T screen(Supplier<T> field) {
        // The supplier is read on every pass rather than once, so a field assigned after the call
        // started is still seen.
        await(() -> showing(field.get()));
        return field.get();
    }

    public String page() {
        try {
            // Reads the private mGameState field and returns its string form for awaitPage to
            // compare; a missing field becomes an AssertionError.
            Field state = GameActivity.class.getDeclaredField("mGameState");
            state.setAccessible(true);
            return String.valueOf(state.get(activity));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void awaitPage(String name) {
        await(() -> name.equals(page()));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** Types into the input with this hint. */
    public static void type(FawDialog dialog, String hint, String text) {
        // Only the direct children of content are searched, and the first EditText whose hint
        // matches takes the text; no match fails the test with the hint.
        for (int i = 0; i < dialog.content.getChildCount(); i++) {
            View view = dialog.content.getChildAt(i);
            if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
                ((EditText) view).setText(text);
                return;
            }
        }
        fail(hint);
    }

    /** Clicks the row or button with this text. */
    public static void click(FawDialog dialog, String text) {
        View view = find(dialog.content, text);
        if (view == null) {
            fail(text);
        }
        // performClick returns false when the view has no click listener, which fails with the
        // text; the idle then runs whatever the click posted.
        assertTrue(text, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // EditTexts are skipped so typed text cannot be taken for a label; the search is
            // depth-first and returns the first match.
            if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
            View found = view instanceof ViewGroup ? find((ViewGroup) view, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs in with a new account, skips the phone binding and gives the real name. */
    public void signUp(String account, String idCard) {
        // Each step waits for its dialog through screen before acting: phone login switches to
        // account login, account and password "pw" are entered, phone binding is skipped, then the
        // real name form is submitted.
        click(screen(() -> dm.phoneLoginDialog), "账号密码登录");
        FawDialog login = screen(() -> dm.accountLoginDialog);
        type(login, "账号", account);
        type(login, "密码", "pw");
        click(login, "登录");
        click(screen(() -> dm.phoneBindingDialog), "跳过，不再提醒");
        RealNameDialog realName = screen(() -> dm.realNameDialog);
        type(realName, "真实姓名", "李雷");
        type(realName, "身份证号", idCard);
        click(realName, "提交");
    }

    /** Opens the floating ball's menu (normal build). */
    public FawDialog ballMenu() {
        // Clicks the floating view directly; the view must already exist, so the ball has to be
        // shown before this is called.
        FloatViewController.getInstance().floatView.performClick();
        return screen(() -> dm.normalFloatingDialog);
    }

    /** Closes the page and lets its pending pool tasks run out. */
    public void stop() {
        // The activity goes through pause, stop and destroy. The await then acts as a one-second
        // wait that keeps idling the looper for pool tasks that post late.
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        // The clock is set back only after the wait, so a clock changed by the test stays in force
        // while late tasks finish.
        FawRoutes.clock = Clock.systemDefaultZone();
    }
}
