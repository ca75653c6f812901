package com.cynovia.project;

import android.graphics.Paint;
import android.view.View;

import com.faw.sdk.ui.services.contact.ContactUsDialog;

/**
 * Fills one contact row of the dialog. It touches views, so it must run on the UI thread.
 */
public final class ContactUsTextUpdater implements Runnable {

    public final ContactUsDialog dialog;
    public final String text;
    public final int mode;

    public ContactUsTextUpdater(ContactUsDialog dialog, String text, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void run() {
        // Mode 0 fills the second row, and every other value fills the first.
        switch (mode) {
            case 0: {
                // Show the second contact row
                dialog.secondContactLayout.setVisibility(View.VISIBLE);
                // Set the second contact text
                dialog.secondContactText.setText(text);
                // Underline the second contact text
                Paint paint = dialog.secondContactText.getPaint();
                paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                break;
            }

            default: {
                // Show the first contact row
                dialog.firstContactLayout.setVisibility(View.VISIBLE);
                // Set the first contact text
                dialog.firstContactText.setText(text);
                // Underline the first contact text
                Paint paint = dialog.firstContactText.getPaint();
                paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                break;
            }
        }
    }
}
