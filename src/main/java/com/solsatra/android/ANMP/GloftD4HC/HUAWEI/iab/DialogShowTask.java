/*
 * Runnable that builds and shows one purchase-flow dialog chosen by dialogType, using
 * GLOFTHelper's factory methods to create it. Each listener gets this task, so its clicks can
 * reach the helper and the item. Item name and price come from the helper's serverInfo and are put
 * into resource templates. A type with no case shows nothing, and any exception while building or
 * showing is swallowed.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.app.Dialog;

final class DialogShowTask implements Runnable {
    /**
     * Set only by types 2 and 7, and holds the formatted text after a run.
     */
    String message;
    final GLOFTHelper helper;
    final String item;
    /**
     * Chooses the dialog in run. Values with no case, such as 3, 8 or anything above 11, produce
     * no dialog.
     */
    final int dialogType;

    DialogShowTask(GLOFTHelper helper, String item, int dialogType) {
        this.helper = helper;
        this.item = item;
        this.dialogType = dialogType;
    }

    @Override
    public final void run() {
        try {
            Dialog dialog = null;
            // Every listener is built around this task before the switch, whether or not the
            // chosen type uses it.
            FailDialogListener failDialogListener = new FailDialogListener(this);
            PurchaseInitFailDialogListener purchaseInitFailDialogListener = new PurchaseInitFailDialogListener(this);
            LoginFailDialogListener loginFailDialogListener = new LoginFailDialogListener(this);
            CancelPaymentDialogListener cancelPaymentDialogListener = new CancelPaymentDialogListener(this);
            FailDialogCancelListener failDialogCancelListener = new FailDialogCancelListener(this);
            new ConfirmClickListener(this);
            new CancelClickListener(this);
            new OtherClickListener(this);
            switch (this.dialogType) {
                case 1:
                    dialog = GLOFTHelper.createMessageDialog(this.helper, 2131100007, 2131100026, failDialogListener, false, false);
                    break;
                case 2:
                    // The item name is filled in first, and the price is then applied to that
                    // result, so both placeholders land in one message.
                    this.message = GLOFTHelper.getStringFormated(2131099994, "{ITEM}", this.helper.serverInfo.getItemAttribute(this.item, "name"));
                    this.message = GLOFTHelper.getStringFormated(this.message, "{PRICE}", this.helper.serverInfo.getPrice());
                    dialog = GLOFTHelper.createMessageDialog(this.helper, 2131099993, this.message, failDialogListener, false);
                    break;
                case 4:
                    dialog = GLOFTHelper.createMessageDialog(this.helper, 2131100000, 2131100001, loginFailDialogListener, false, false);
                    break;
                case 5:
                    // The retry dialog sends its button to the init-failure listener.
                    dialog = GLOFTHelper.createRetryDialog(this.helper, 2131099998, 2131099999, purchaseInitFailDialogListener);
                    break;
                case 6:
                    dialog = GLOFTHelper.createMessageDialog(this.helper, 2131100002, 2131100003, failDialogCancelListener);
                    break;
                case 7:
                    this.message = GLOFTHelper.getStringFormated(2131099995, "{ITEM}", this.helper.serverInfo.getItemAttribute(this.item, "name"));
                    this.message = GLOFTHelper.getStringFormated(this.message, "{PRICE}", this.helper.serverInfo.getPrice());
                    dialog = GLOFTHelper.createMessageDialog(this.helper, 2131099996, this.message, failDialogListener, false);
                    break;
                case 9:
                    // Only the question dialog receives the item id directly.
                    dialog = GLOFTHelper.createQuestionDialog(this.helper, 2131100011, 2131100012, cancelPaymentDialogListener, this.item);
                    break;
                case 10:
                    String priceMessage = this.helper.serverInfo.getPriceTemplate();
                    // The currency placeholder is replaced with an empty string and the price
                    // placeholder with the server price, in the server's own template.
                    priceMessage = GLOFTHelper.getStringFormated(priceMessage, "<currency>", "");
                    priceMessage = GLOFTHelper.getStringFormated(priceMessage, "<price>", this.helper.serverInfo.getPrice());
                    dialog = GLOFTHelper.createNoticeDialog(this.helper, 2131100027, priceMessage);
                    break;
                case 11:
                    dialog = GLOFTHelper.createCardListDialog(this.helper);
                    break;
            }
            // Null when dialogType matched no case.
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }
}
