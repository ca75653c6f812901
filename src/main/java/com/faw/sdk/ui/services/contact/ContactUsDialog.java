/*
 * Builds two contact rows in the dialog's content, each a hidden LinearLayout holding an empty
 * text. The layouts and texts are public fields, so other code sets the text and makes the row
 * visible.
 */
package com.faw.sdk.ui.services.contact;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.faw.sdk.ui.FawDialog;

/** Two contact rows, hidden until ContactUsTextUpdater fills them. */
public class ContactUsDialog extends FawDialog {

    public LinearLayout firstContactLayout;
    public TextView firstContactText;
    public LinearLayout secondContactLayout;
    public TextView secondContactText;

    public ContactUsDialog(Activity activity) {
        super(activity, "联系我们");
    }

    @Override
    public void initData() {
        firstContactLayout = row();
        firstContactText = addText(firstContactLayout, "");
        secondContactLayout = row();
        secondContactText = addText(secondContactLayout, "");
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        // GONE rather than INVISIBLE, so a row that is never filled takes no space.
        row.setVisibility(View.GONE);
        content.addView(row);
        return row;
    }
}
