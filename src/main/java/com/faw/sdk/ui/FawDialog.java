package com.faw.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pillow.ui.BaseDialog;

/**
 * The faw screens' shared look (layout faw_dialog_simple): a title, the screen's own rows in
 * content, and a close button that dismisses.
 */
public class FawDialog extends BaseDialog {

    public final String title;
    public LinearLayout content;

    public FawDialog(Activity activity, String title) {
        super(activity);
        this.title = title;
    }

    @Override
    public int initLayoutId() {
        return loadLayout("faw_dialog_simple");
    }

    @Override
    public void initView() {
        ((TextView) rootView.findViewById(loadId("faw_title_tv"))).setText(title);
        content = rootView.findViewById(loadId("faw_content_layout"));
        rootView.findViewById(loadId("faw_close_btn")).setOnClickListener(this);
    }

    /** Rows that need data are added by the screens that have it. */
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public TextView addText(String text) {
        return addText(content, text);
    }

    public static TextView addText(ViewGroup parent, String text) {
        TextView view = newText(parent.getContext(), text);
        parent.addView(view);
        return view;
    }

    public static TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(0, 8, 0, 8);
        return view;
    }

    public static Button addButton(ViewGroup parent, String text, View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }
}
