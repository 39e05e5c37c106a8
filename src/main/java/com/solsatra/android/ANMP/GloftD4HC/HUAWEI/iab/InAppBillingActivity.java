package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AServerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The game's own billing screens. GLOFTHelper starts it (request 200) on the layout of its route;
 * ViewUpdateTask shows each layout, whose buttons act by their tag. While it is up it is the
 * context (SUtils) of the billing dialogs.
 */
public class InAppBillingActivity extends Activity implements View.OnClickListener, DialogInterface.OnClickListener {
    static final String LAYOUT = "layout";
    /** The server's offer for the item being bought. */
    static AServerInfo itemInfo = null;
    /** 50: the screens close, pending checks stop. */
    int billingState = 0;
    int resultState = 0;
    int currentLayout = 0;
    int previousLayout = 0;
    String checkedEmail = null;
    boolean emailCheckPending = false;
    boolean emailRejected = false;
    boolean emailRegistered = false;
    String itemPrice = null;
    String itemDetail = null;
    AlertDialog.Builder alertBuilder = null;
    AlertDialog.Builder resultDialogBuilder = null;
    ImageView emailStatusIcon = null;
    WebView webView = null;
    /** Sent with the billing web page's request in place of its imei parameter. */
    Map<String, String> extraHeaders = new HashMap<String, String>();
    boolean webViewActive = false;
    String resultMarker = null;
    boolean paymentFinished = false;
    View.OnFocusChangeListener emailFocusListener = new EmailFocusListener(this);
    TextView.OnEditorActionListener emailEditorListener = new EmailEditorActionListener(this);
    View.OnClickListener buttonClickListener = this;
    private final ArrayList<Button> buttons = new ArrayList<Button>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Becomes the context first, so dialogs made during creation, such as the error dialog,
        // attach to this activity.
        SUtils.setContext(this);
        alertBuilder = new AlertDialog.Builder(this);
        // Built once here and shown when the billing web page ends.
        resultDialogBuilder = new AlertDialog.Builder(this).setTitle(R.string.iab_buy).setMessage(R.string.iab_wap_finished)
                .setCancelable(false).setPositiveButton(2131100034, this);
        resultMarker = getString(R.string.iab_wap_result_marker);
        // No imei header is sent when the device has none.
        if (Device.getIMEI() != null) {
            extraHeaders.put("imei", Device.getIMEI());
        }
        // The item must be one the server sells
        if (itemInfo == null || itemInfo.getItemAttribute(InAppBilling.currentItemId, "name") == null) {
            // Shows the error and stops without showing a layout. The error's button closes the
            // screens.
            new ErrorDialogTask(this).run();
            return;
        }
        itemPrice = itemInfo.getPrice();
        itemDetail = itemInfo.getItemDetail();
        // The starting intent names the layout. Without one, the default id is used.
        showLayout(getIntent().getIntExtra(LAYOUT, 2130903068));
    }

    void showLayout(int layoutId) {
        // Cleared before the new layout so the old layout's buttons are dropped. ViewUpdateTask
        // fills it again.
        buttons.clear();
        // runOnUiThread lets workers call this. On the UI thread it runs at once.
        runOnUiThread(new ViewUpdateTask(this, layoutId, this));
    }

    ArrayList<Button> getButtons() {
        return buttons;
    }

    /** The form's email field keeps the address checked last. */
    void setupInputFields() {
        // Nothing is filled in until an address has been checked.
        if (checkedEmail != null) {
            ((EditText) findViewById(2131493188)).setText(checkedEmail);
        }
    }

    void refreshViews() {
        getWindow().getDecorView().invalidate();
    }

    /** The waiting screen's note. */
    void setProgressVisibility(int visibility) {
        View note = findViewById(2131493172);
        // Only some layouts have the note, so a missing view is skipped.
        if (note != null) {
            note.setVisibility(visibility);
        }
    }

    /** A new check: the last one's answer no longer holds. */
    void checkEmail(String email) {
        // Cleared before the thread starts, so a buy during the check goes straight to
        // confirmation.
        emailRejected = false;
        emailRegistered = false;
        new Thread(new EmailCheckTask(this, email)).start();
    }

    String formatString(int resId, String token, String value) {
        return replaceToken(getString(resId), token, value);
    }

    String replaceToken(String text, String token, String value) {
        return GLOFTHelper.getStringFormated(text, token, value);
    }

    /** A layout's button, by its tag. */
    @Override
    public void onClick(View view) {
        GLOFTHelper helper = GLOFTHelper.GetInstance();
        // A button without a tag throws below. An unknown tag does nothing.
        String action = (String) view.getTag();
        boolean emailForm = currentLayout == 2130903070 || currentLayout == 2130903072;
        // The email forms' buy goes by the check: a rejected address is asked again, a registered one is told
        if (action.equals("buy") && emailForm && emailRejected) {
            // A rejected address is checked before a registered one, so it wins if both flags are
            // set.
            showLayout(2130903072);
        } else if (action.equals("buy") && emailForm && emailRegistered) {
            showLayout(2130903076);
        } else if (action.equals("buy")) {
            helper.confirmItem(InAppBilling.currentItemId);
        } else if (action.equals("detail")) {
            showLayout(2130903078);
        } else if (action.equals("back")) {
            showLayout(previousLayout);
        } else if (action.equals("methods")) {
            new CustomizeDialogTask(this).run();
        } else if (action.equals("cards")) {
            new DialogShowTask(helper, InAppBilling.currentItemId, 11).run();
        } else if (action.equals("price")) {
            new DialogShowTask(helper, InAppBilling.currentItemId, 10).run();
        } else if (action.equals("pay")) {
            // The card payment runs off the UI thread.
            new Thread(new CardPaymentTask(this)).start();
        } else if (action.equals("cancel")) {
            new DialogShowTask(helper, InAppBilling.currentItemId, 9).run();
        }
    }

    /** The billing web page's end (WebPageCheckTask): paid only when it says so. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = webView.getUrl();
        // The marker must come after index 0. Example: a page URL ending in
        // "?result=successful&id=7" counts as paid, but a null URL counts as failed.
        if (url != null && url.indexOf("result=successful&id=") > 0) {
            GLOFTHelper.saveSuccess(InAppBilling.currentItemId);
        } else {
            GLOFTHelper.saveFail();
        }
        // The screens close in both cases, after the result is saved.
        finish();
    }
}
