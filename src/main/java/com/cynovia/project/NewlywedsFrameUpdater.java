/*
 * Runnable that applies one change to a NewlywedsFrame's views and fields. Kind 0 marks one of two
 * options as chosen by swapping checked and unchecked images and the matching flags. Any other
 * kind writes value over a fixed total into the counter text.
 */
package com.cynovia.project;

import com.faw.sdk.ui.anchor.send.frame.NewlywedsFrame;

public final class NewlywedsFrameUpdater implements Runnable {

    public final int kind;
    public final int value;
    public final NewlywedsFrame frame;


    /**
     * The parameter order differs from the field order: the second argument is value, and the
     * third, type, becomes kind.
     */
    public NewlywedsFrameUpdater(NewlywedsFrame newlywedsFrame, int value, int type) {
        this.kind = type;
        this.frame = newlywedsFrame;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // Value 0 checks the first option and 1 the second, each also setting the other's
                // image and flag to unchecked. Any other value changes nothing.
                switch (this.value) {
                    case 0:
                        this.frame.firstOptionView.setImageResource(this.frame.loadDrawable("faw_anchor_send_checked"));
                        this.frame.secondOptionView.setImageResource(this.frame.loadDrawable("faw_anchor_send_unchecked"));
                        this.frame.firstOptionSelected = true;
                        this.frame.secondOptionSelected = false;
                        break;
                    case 1:
                        this.frame.firstOptionView.setImageResource(this.frame.loadDrawable("faw_anchor_send_unchecked"));
                        this.frame.secondOptionView.setImageResource(this.frame.loadDrawable("faw_anchor_send_checked"));
                        this.frame.firstOptionSelected = false;
                        this.frame.secondOptionSelected = true;
                }
                break;
            default:
                // The total is fixed at 10, so value 3 shows "3/10". Value is not clamped, so 12
                // shows "12/10".
                this.frame.countText.setText("" + this.value + "/" + 10);
                break;
        }

    }

}
