package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void linkedResourcesKeepTheCommittedNumbersAndInflateUnderTheTheme() {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        String pkg = app.getPackageName();
        assertEquals(R.layout.layout_game, res.getIdentifier("layout_game", "layout", pkg));
        for (String name : new String[]{"shell_game_bc_img", "shell_game_web", "shell_login_btn",
                "shell_progress", "shell_progress_tv", "shell_version_tv"}) {
            assertTrue(name, res.getIdentifier(name, "id", pkg) != 0);
        }
        assertEquals(R.id.shell_version_tv, res.getIdentifier("shell_version_tv", "id", pkg));
        assertEquals(R.string.app_name, res.getIdentifier("app_name", "string", pkg));
        assertEquals(R.style.Theme_ShellProject, res.getIdentifier("Theme_ShellProject", "style", pkg));

        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.Theme_ShellProject);
        AppCompatButton button = new AppCompatButton(themed);
        button.setText(R.string.app_name);
        assertEquals(app.getString(R.string.app_name), button.getText().toString());
        TypedValue value = new TypedValue();
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true));
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.windowNoTitle, value, true));
        assertEquals(TypedValue.TYPE_INT_BOOLEAN, value.type);
        assertTrue(value.data != 0);
    }
}
