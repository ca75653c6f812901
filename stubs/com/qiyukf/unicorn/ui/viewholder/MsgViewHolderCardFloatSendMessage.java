// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCardFloatSendMessage),
// written from its caller com.cynovia.project.ClickDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The view holder of a card message with floating send buttons. */
public class MsgViewHolderCardFloatSendMessage {
    /** One send button of the card; it sends once. */
    public static class CardFloatButtonSendItemView extends TextView {
        public CardFloatButtonSendItemView(Context context) {
            super(context);
        }

        /** A click sends: the button is disabled so the card is not sent twice. */
        public static void a(CardFloatButtonSendItemView item, View view) {
            item.setEnabled(false);
        }
    }
}
