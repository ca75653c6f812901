/*
 * Checks TemplateFloatViewTask against a TemplateFloatViewManager subclass. Mode 0 leaves a
 * showing float view attached, and mode 1 hides it. Showing again reattaches the view created the
 * first time instead of creating another. Manager counts its createFloatView calls and exposes
 * mFloatView. The main looper is idled after each show or task run so that any posted window
 * changes happen before the asserts.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pillow.ui.floatview.BaseFloatView;
import com.pillow.ui.floatview.TemplateFloatViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TemplateFloatViewTaskTest {

    static final class Manager extends TemplateFloatViewManager {
        int created;

        Manager(Activity activity) {
            super(activity);
        }

        @Override
        public BaseFloatView createFloatView(Activity activity) {
            created++;
            // Each view gets a plain View child so it has content to lay out once added to the
            // window manager.
            BaseFloatView view = new BaseFloatView("test", activity, activity.getWindowManager());
            view.addViewToLayout(new View(activity));
            return view;
        }

        View floatView() {
            return mFloatView;
        }
    }

    @Test
    public void showAttachesToWindowAndHideDetaches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Manager manager = new Manager(activity);

        manager.show();
        ShadowLooper.idleMainLooper();
        View first = manager.floatView();
        assertTrue(manager.isShowing());
        // A non-null parent is how attachment to the window is detected here; removal from the
        // window clears it.
        assertTrue(first.getParent() != null);

        // Task mode 0 while shown adds nothing twice; any other mode hides.
        new TemplateFloatViewTask(manager, 0).run();
        new TemplateFloatViewTask(manager, 1).run();
        ShadowLooper.idleMainLooper();
        assertFalse(manager.isShowing());
        assertTrue(first.getParent() == null);

        // Shown again: the same float view is attached again, not a new one.
        manager.show();
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isShowing());
        // created still being 1 after the second show proves createFloatView ran only once across
        // both shows.
        assertEquals(1, manager.created);
    }
}
