package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.CMIBPay;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.Game;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.UnicomPay;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.XPlayer;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AServerInfo;

/**
 * Buys the current item through the route of the SIM's operator and keeps the result.
 */
public class GLOFTHelper extends HelperBase {
    /** Result of the last purchase. */
    public static final int RESULT_NONE = 0, RESULT_SUCCESS = 1, RESULT_FAIL = 2, RESULT_CANCEL = 3;
    public static int purchaseResult = RESULT_NONE;
    /**
     * Each constructor call replaces this, so the last helper built is the one every static call
     * uses. It is null until one is built.
     */
    private static GLOFTHelper instance = null;
    /** The game's own route: its billing server's client and the short code its SMS go to. */
    static XPlayer player = null;
    static String smsSettings = null;
    /** Billing types of the game's own route, and the choice made in the card list. */
    String primaryType = "sms", wapType = "wap_other", secondaryType = "cc", cardType = "cc";
    /**
     * Index into the card list. It is reset to 0 each time the list is built.
     */
    int selectedIndex = 0;

    public GLOFTHelper(AServerInfo info) {
        super(info);
        instance = this;
    }

    public static GLOFTHelper GetInstance() {
        return instance;
    }

    public static String GetItemId() {
        return InAppBilling.currentItemId;
    }

    public static AServerInfo getServerInfo() {
        // Like the other static getters, this throws if no helper exists yet.
        return instance.serverInfo;
    }

    public static String GetItemDescription() {
        return instance.serverInfo.getItemAttribute(GetItemId(), "name");
    }

    public static String getStringFormated(int resId, String token, String value) {
        return getStringFormated(SUtils.getContext().getString(resId), token, value);
    }

    public static String getStringFormated(String text, String token, String value) {
        // Every occurrence of the token is replaced, and a null value removes it. Example: "Buy
        // {ITEM}" with "{ITEM}" and "Sword" gives "Buy Sword".
        return text.replace(token, value == null ? "" : value);
    }

    /** China Mobile SIMs pay through CMIBPay, Unicom SIMs through UnicomPay, others on the game's own screens. */
    public void purchase() {
        // Reset first so that a result left from an earlier purchase is not read as this one's.
        purchaseResult = RESULT_NONE;
        int cardType = Game.getCardType();
        // On the card route's screens the purchase is a card chosen in their list (CardDialogListener): the card form
        if (SUtils.getContext() instanceof InAppBillingActivity && this.cardType.equals(serverInfo.getBillingType())) {
            purchaseSecondary(GetItemId());
        } else if (cardType == 1) {
            CMIBPay.pay();
        } else if (cardType == 2) {
            UnicomPay.pay();
        } else {
            // SIMs of other operators start on the game's SMS billing.
            serverInfo.setBillingMethod(primaryType);
            requestPurchase();
        }
    }

    /** The game's own screens, from the purchase's confirmation; a card purchase's asks for the email first. */
    public void requestPurchase() {
        // A card billing gets its own first layout; every other billing gets the common one.
        showScreen(secondaryType.equals(serverInfo.getBillingType()) ? 2130903070 : 2130903075);
    }

    /** The billing web page. */
    public void purchaseWap() {
        serverInfo.setBillingMethod(wapType);
        showScreen(2130903079);
    }

    /** The card form. */
    public void purchaseSecondary(String item) {
        serverInfo.setBillingMethod(secondaryType);
        showScreen(2130903073);
    }

    /** The game's own SMS purchase, on its own thread (PurchaseRetryTask); the screen closes. */
    public void purchasePrimary(String item) {
        serverInfo.setBillingMethod(primaryType);
        // The screens close, marked 50, before the SMS thread starts.
        closeScreen();
        // The client is built once and kept for later purchases.
        if (player == null) {
            player = new XPlayer(new Device(serverInfo));
        }
        // The short codes are read again for every purchase.
        smsSettings = SUtils.getContext().getString(R.string.shortcodes);
        // A new id is made for each purchase from the clock in milliseconds, so two purchases in
        // the same millisecond share one.
        InAppBilling.transactionId = Long.toString(System.currentTimeMillis());
        new Thread(new PurchaseRetryTask(this, item)).start();
    }

    /** The user confirms the item: connecting pays it by the chosen billing (PaymentTypeTask). */
    public void confirmItem(String item) {
        // {ITEM} is filled first, then {PRICE} in the result. A missing name or price leaves that
        // token blank.
        String message = getStringFormated(2131099995, "{ITEM}", serverInfo.getItemAttribute(item, "name"));
        new AlertDialog.Builder(SUtils.getContext()).setTitle(R.string.iab_buy)
                .setMessage(getStringFormated(message, "{PRICE}", serverInfo.getPrice()))
                .setPositiveButton(R.string.iab_connect, new ConnectClickListener(this))
                .setNegativeButton(R.string.iab_cancel, null).show();
    }

    public void cancelItem(String item) {
        // The result is set before the screens close.
        saveCancel();
        closeScreen();
    }

    /** Asks the game's restore service which items were bought; BundleListHandler restores them. */
    public void restoreItem(String item) {
        Bundle request = new Bundle();
        request.putString("item", item);
        request.putString("device", Device.getDeviceId());
        new BundleRequestTask(new IABRequestHandler(), new BundleListHandler(this)).execute(request);
    }

    /** The billing screen up now switches to this layout, else Game starts one (request 200). */
    private void showScreen(int layoutId) {
        // Set before either branch, so both a new activity and the current one read this offer.
        InAppBillingActivity.itemInfo = serverInfo;
        Context context = SUtils.getContext();
        if (context instanceof InAppBillingActivity) {
            ((InAppBillingActivity) context).showLayout(layoutId);
        } else {
            Game game = Game.getActivityContext();
            // With request code 200 the activity's result comes back to Game's onActivityResult.
            game.startActivityForResult(new Intent(game, InAppBillingActivity.class).putExtra(InAppBillingActivity.LAYOUT, layoutId), 200);
        }
    }

    static void closeScreen() {
        Context context = SUtils.getContext();
        // This does nothing unless the billing screen is the current context.
        if (context instanceof InAppBillingActivity) {
            ((InAppBillingActivity) context).billingState = 50;
            ((Activity) context).finish();
        }
    }

    @Override
    public boolean isValid(String item) {
        // An item counts as valid only when the server gives it a name.
        return serverInfo.getItemAttribute(item, "name") != null;
    }

    /** The failure's dialog (DialogShowTask of that type); its buttons give the result. */
    @Override
    public void onFailure(int errorType, String item) {
        // Dialogs must be built on the main thread, and this may be called from a worker.
        new Handler(Looper.getMainLooper()).post(new DialogShowTask(this, item, errorType));
    }

    public static void saveSuccess(String itemId) {
        purchaseResult = RESULT_SUCCESS;
        // The game is told through the callback that the string table names (as PurchaseRetryTask)
        Bundle result = new Bundle();
        // itemId must not be null, because getBytes runs outside the try. purchaseResult already
        // says success whatever happens below.
        result.putInt(InAppBilling.lookupString(0, 34), 2);
        result.putByteArray(InAppBilling.lookupString(0, 39), itemId.getBytes());
        result.putInt(InAppBilling.lookupString(0, 36), 1);
        result.putInt(InAppBilling.lookupString(0, 35), 0);
        // Any failure of the callback is swallowed, and the success result stays.
        try {
            Class.forName(InAppBilling.lookupString(5, 138))
                    .getMethod(InAppBilling.lookupString(0, 149), Bundle.class).invoke(null, result);
        } catch (Exception e) {
        }
    }

    public static void saveFail() {
        purchaseResult = RESULT_FAIL;
    }

    public static void saveCancel() {
        purchaseResult = RESULT_CANCEL;
    }

    static Dialog createMessageDialog(GLOFTHelper helper, int titleId, int messageId, DialogInterface.OnClickListener listener, boolean cancelable, boolean cancelOnTouch) {
        Dialog dialog = createMessageDialog(helper, titleId, SUtils.getContext().getString(messageId), listener, cancelable);
        // Passing true also makes the dialog cancelable, even if cancelable was false.
        dialog.setCanceledOnTouchOutside(cancelOnTouch);
        return dialog;
    }

    /** The failure may be retried (HelperRetryListener). */
    static Dialog createRetryDialog(GLOFTHelper helper, int titleId, int messageId, DialogInterface.OnClickListener listener) {
        // Not cancelable: the user must pick OK or retry.
        return builder(titleId, SUtils.getContext().getString(messageId)).setCancelable(false).setPositiveButton(2131100034, listener)
                .setNegativeButton(R.string.iab_retry, new HelperRetryListener(helper)).create();
    }

    static Dialog createMessageDialog(GLOFTHelper helper, int titleId, String message, DialogInterface.OnClickListener listener, boolean cancelable) {
        return builder(titleId, message).setCancelable(cancelable).setPositiveButton(2131100034, listener).create();
    }

    static Dialog createMessageDialog(GLOFTHelper helper, int titleId, int messageId, DialogInterface.OnClickListener listener) {
        // Not cancelable by the back key.
        return createMessageDialog(helper, titleId, SUtils.getContext().getString(messageId), listener, false);
    }

    /** A question: yes gives the listener, no goes back. */
    static Dialog createQuestionDialog(GLOFTHelper helper, int titleId, int messageId, DialogInterface.OnClickListener listener, String item) {
        // Back has no listener, so the dialog just closes and the result is unchanged.
        return builder(titleId, SUtils.getContext().getString(messageId)).setPositiveButton(2131100034, listener)
                .setNegativeButton(R.string.iab_back, null).create();
    }

    static Dialog createNoticeDialog(GLOFTHelper helper, int titleId, String message) {
        return new IABDialog(SUtils.getContext(), titleId, message);
    }

    /** The card list: a choice (SelectedIndexListener) then OK (CardDialogListener). */
    static Dialog createCardListDialog(GLOFTHelper helper) {
        Context context = SUtils.getContext();
        CharSequence[] items = { context.getString(2131100019), context.getString(2131100020), context.getString(2131100021) };
        // Reset so that OK with no new choice takes item 0, the one shown preselected.
        helper.selectedIndex = 0;
        return new AlertDialog.Builder(context).setTitle(R.string.iab_cards).setSingleChoiceItems(items, 0, new SelectedIndexListener(helper))
                .setPositiveButton(2131100034, new CardDialogListener(helper, items)).create();
    }

    private static AlertDialog.Builder builder(int titleId, String message) {
        return new AlertDialog.Builder(SUtils.getContext()).setTitle(titleId).setMessage(message);
    }
}
