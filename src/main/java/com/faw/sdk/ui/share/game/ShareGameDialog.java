/*
 * Only hands its activity and the 分享游戏 title to FawDialog and overrides nothing.
 */
package com.faw.sdk.ui.share.game;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class ShareGameDialog extends FawDialog {

    public ShareGameDialog(Activity activity) {
        super(activity, "分享游戏");
    }
}
