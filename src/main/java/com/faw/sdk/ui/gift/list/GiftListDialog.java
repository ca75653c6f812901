/*
 * page starts at 0 and each request asks for page + 1, so the first call fetches page 1. page only
 * advances after an answer parses, so a failed page is asked for again on the next load. Each gift
 * becomes one text line appended to giftsLayout. The answer's more flag shows or hides the footer.
 */
package com.faw.sdk.ui.gift.list;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.cynovia.project.FawSdkManager;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.viewHolder.gift.GiftFooterViewHolder;
import com.pillow.ui.interfaeces.ILoadMoreCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/** The game's gifts (sdk.gift.list), a page at a time: the footer (GiftFooterViewHolder) asks for the next. */
public class GiftListDialog extends FawDialog implements ILoadMoreCallback {

    public LinearLayout giftsLayout;
    public GiftFooterViewHolder footer;
    public int page;

    public GiftListDialog(Activity activity) {
        super(activity, "礼包");
    }

    @Override
    public void initData() {
        giftsLayout = new LinearLayout(getContext());
        giftsLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(giftsLayout);
        footer = new GiftFooterViewHolder(addText(""), this);
        // The first page is fetched as soon as the body exists.
        callLoadMore();
    }

    @Override
    public void callLoadMore() {
        send("sdk.gift.list", data -> {
            try {
                JSONObject answer = new JSONObject(data);
                // The answer must be an object with a gifts array, name and content strings on
                // each gift, and a more flag. A missing key throws, and the catch then toasts the
                // raw answer text.
                JSONArray gifts = answer.getJSONArray("gifts");
                for (int i = 0; i < gifts.length(); i++) {
                    JSONObject gift = gifts.getJSONObject(i);
                    addText(giftsLayout, gift.getString("name") + " : " + gift.getString("content"));
                }
                // Counted after every gift line is added. For example, after pages 1 and 2 load,
                // page is 2 and the next call sends 3.
                page++;
                footer.itemView.setVisibility(answer.getBoolean("more") ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                toast(data);
            }
        }, "username", FawSdkManager.getInstance().userAccount.getUserName(), "page", String.valueOf(page + 1));
    }
}
