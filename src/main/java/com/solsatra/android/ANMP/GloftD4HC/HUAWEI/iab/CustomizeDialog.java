package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;

/**
 * The payment-method chooser: a button for each billing type of the game's own route that the
 * server offers for the item. In mode 1 the choice becomes the purchase's billing and the screens
 * show it (ServerInfoTask); in any other mode the item is bought at once (ServerCheckTask).
 */
final class CustomizeDialog extends Dialog implements View.OnClickListener {
    /**
     * Both fields hold the same chosen type after a click, and are null until then.
     */
    String billingType = null;
    String selectedBilling = null;
    private final int mode;

    CustomizeDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
        setTitle(R.string.iab_methods);
        GLOFTHelper helper = GLOFTHelper.GetInstance();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Buttons appear in this order. A type the server doesn't offer gets no button, so the
        // list can be empty.
        for (String type : new String[] { helper.primaryType, helper.wapType, helper.secondaryType }) {
            if (helper.serverInfo.hasBillingType(type)) {
                Button button = new Button(context);
                button.setText(type);
                button.setTag(type);
                button.setOnClickListener(this);
                list.addView(button);
            }
        }
        setContentView(list);
    }

    @Override
    public void onClick(View view) {
        // The tag is the billing type set on the button in the constructor.
        selectedBilling = (String) view.getTag();
        billingType = selectedBilling;
        // dismiss() does not fire an OnCancelListener, so making a choice never counts as
        // cancelling the purchase.
        dismiss();
        // The chosen task runs on its own thread, not the UI thread.
        new Thread(mode == 1 ? new ServerInfoTask(this) : new ServerCheckTask(this)).start();
    }
}
