/*
 * Switches the billing activity to a given layout and wires up its views. It records the previous
 * layout, then, for each layout id, collects that screen's buttons into the activity's button
 * list. Depending on the layout, it also fills the item description and status line, attaches the
 * email listeners, marks labels named by XPlayer's last error code, or opens the billing web page.
 * After the switch it refreshes the views and gives every collected button the activity's shared
 * click listener. Any exception ends the work silently and leaves the screen partly set up.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.XPlayer;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AModelActivity;

final class ViewUpdateTask
  implements Runnable
{
  /**
   * activity is the one whose views change; owner is only passed on to the BillingWebViewClient.
   */
  final InAppBillingActivity activity;
  final int layoutId;
  final InAppBillingActivity owner;
  
  ViewUpdateTask(InAppBillingActivity activity, int layoutId, InAppBillingActivity owner)
  {
    this.activity = activity;
    this.layoutId = layoutId;
    this.owner = owner;
  }
  
  /**
   * Joins three string resources with single spaces into the status text; every layout case except
   * 2130903078 and 2130903079 calls this.
   */
  private void setStatusText()
  {
    ((TextView)activity.findViewById(2131493177)).setText(activity.getString(2131099975) + " " + activity.getString(2131099976) + " " + activity.getString(2131099977));
  }
  
  /**
   * Copies the price and detail of the static itemInfo into the activity and shows the item name;
   * case 2130903073 repeats these steps inline.
   */
  private void loadPriceInfo()
  {
    activity.itemPrice = InAppBillingActivity.itemInfo.getPrice();
    activity.itemDetail = InAppBillingActivity.itemInfo.getItemDetail();
    ((TextView)activity.findViewById(2131493168)).setText(InAppBillingActivity.itemInfo.getItemAttribute(InAppBilling.currentItemId, "name"));
  }
  
  @Override
  public final void run()
  {
    try
    {
      // On API 11 and later the work waits two seconds before the layout is set, blocking
      // whichever thread runs this task.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        Thread.sleep(2000L);
      }
      activity.setContentView(layoutId);
      // Leaving layout 2130903078 does not overwrite previousLayout, so it still names the layout
      // shown before 2130903078.
      if (activity.currentLayout != 2130903078) {
        activity.previousLayout = activity.currentLayout;
      }
      activity.currentLayout = layoutId;
      // Each case adds its buttons to activity.getButtons(); the loop after the switch attaches
      // the click listener only to buttons in that list.
      switch (layoutId)
      {
      case 2130903068: 
        ((TextView)activity.findViewById(2131493172)).setVisibility(View.INVISIBLE);
        setStatusText();
        break;
      case 2130903069: 
        // Layout 2130903069 has two buttons and no input fields.
        activity.getButtons().add((Button)activity.findViewById(2131493182));
        activity.getButtons().add((Button)activity.findViewById(2131493183));
        setStatusText();
        break;
      case 2130903070: 
      // Layouts 2130903070 and 2130903072 share this setup; they are the only ones that attach the
      // email listeners and look up emailStatusIcon, which the icon tasks later update.
      case 2130903072: 
      {
        activity.getButtons().add((Button)activity.findViewById(2131493216));
        activity.getButtons().add((Button)activity.findViewById(2131493218));
        activity.getButtons().add((Button)activity.findViewById(2131493221));
        activity.getButtons().add((Button)activity.findViewById(2131493223));
        activity.setupInputFields();
        // The focus listener checks the address when the field loses focus and the editor listener
        // on keyboard actions; both go through activity.checkEmail.
        EditText emailField = (EditText)activity.findViewById(2131493188);
        emailField.setOnFocusChangeListener(activity.emailFocusListener);
        emailField.setOnEditorActionListener(activity.emailEditorListener);
        activity.emailStatusIcon = (ImageView)activity.findViewById(2131493189);
        TextView descriptionView = (TextView)activity.findViewById(2131493184);
        // A GLOFTHelper is built from the current item right before the static GetItemDescription
        // call; the same three steps repeat in several cases below.
        new GLOFTHelper(InAppBillingActivity.itemInfo);
        // The template passes through formatString with the {ITEM} token and the item description,
        // then through replaceToken with the {PRICE} token and the item price.
        String description = activity.formatString(2131099995, "{ITEM}", GLOFTHelper.GetItemDescription());
        descriptionView.setText(activity.replaceToken(description, "{PRICE}", InAppBillingActivity.itemInfo.getPrice()));
        setStatusText();
        break;
      }
      case 2130903071: 
        activity.getButtons().add((Button)activity.findViewById(2131493226));
        activity.getButtons().add((Button)activity.findViewById(2131493227));
        activity.getButtons().add((Button)activity.findViewById(2131493228));
        activity.getButtons().add((Button)activity.findViewById(2131493229));
        setStatusText();
        break;
      case 2130903073: 
        activity.getButtons().add((Button)activity.findViewById(2131493230));
        activity.getButtons().add((Button)activity.findViewById(2131493232));
        activity.getButtons().add((Button)activity.findViewById(2131493231));
        activity.setupInputFields();
        activity.itemPrice = InAppBillingActivity.itemInfo.getPrice();
        activity.itemDetail = InAppBillingActivity.itemInfo.getItemDetail();
        ((TextView)activity.findViewById(2131493168)).setText(InAppBillingActivity.itemInfo.getItemAttribute(InAppBilling.currentItemId, "name"));
        setStatusText();
        // Highlight the fields that caused the last error in red
        if (XPlayer.getLastErrorCode() == 100004) {
          ((TextView)activity.findViewById(2131493187)).setTextColor(Color.RED);
        }
        if (XPlayer.getLastErrorCode() == 100003) {
          ((TextView)activity.findViewById(2131493191)).setTextColor(Color.RED);
        }
        if ((XPlayer.getLastErrorCode() == 100005) || (XPlayer.getLastErrorCode() == 200005)) {
          ((TextView)activity.findViewById(2131493198)).setTextColor(Color.RED);
        }
        // This break skips the last two labels unless the code is 100006 or 200006, which colour
        // both.
        if ((XPlayer.getLastErrorCode() != 100006) && (XPlayer.getLastErrorCode() != 200006)) {
          break;
        }
        ((TextView)activity.findViewById(2131493206)).setTextColor(Color.RED);
        ((TextView)activity.findViewById(2131493211)).setTextColor(Color.RED);
        break;
      // Like 2130903073, this layout calls setupInputFields but sets no description text.
      case 2130903074: 
        activity.getButtons().add((Button)activity.findViewById(2131493233));
        activity.getButtons().add((Button)activity.findViewById(2131493234));
        activity.getButtons().add((Button)activity.findViewById(2131493235));
        activity.getButtons().add((Button)activity.findViewById(2131493236));
        activity.setupInputFields();
        setStatusText();
        break;
      case 2130903075: 
      {
        activity.getButtons().add((Button)activity.findViewById(2131493238));
        activity.getButtons().add((Button)activity.findViewById(2131493240));
        activity.getButtons().add((Button)activity.findViewById(2131493241));
        activity.getButtons().add((Button)activity.findViewById(2131493242));
        TextView descriptionView = (TextView)activity.findViewById(2131493184);
        new GLOFTHelper(InAppBillingActivity.itemInfo);
        String description = activity.formatString(2131099995, "{ITEM}", GLOFTHelper.GetItemDescription());
        descriptionView.setText(activity.replaceToken(description, "{PRICE}", InAppBillingActivity.itemInfo.getPrice()));
        setStatusText();
        break;
      }
      case 2130903076: 
      {
        activity.getButtons().add((Button)activity.findViewById(2131493243));
        activity.getButtons().add((Button)activity.findViewById(2131493244));
        activity.getButtons().add((Button)activity.findViewById(2131493245));
        activity.getButtons().add((Button)activity.findViewById(2131493246));
        activity.getButtons().add((Button)activity.findViewById(2131493247));
        // When EmailCheckTask found the address registered (code 1), this label's text is replaced
        // with another string resource.
        if (activity.emailRegistered) {
          ((TextView)activity.findViewById(2131493181)).setText(activity.getString(2131099992));
        }
        TextView descriptionView = (TextView)activity.findViewById(2131493184);
        new GLOFTHelper(InAppBillingActivity.itemInfo);
        String description = activity.formatString(2131099995, "{ITEM}", GLOFTHelper.GetItemDescription());
        descriptionView.setText(activity.replaceToken(description, "{PRICE}", InAppBillingActivity.itemInfo.getPrice()));
        setStatusText();
        break;
      }
      case 2130903077: 
      {
        activity.getButtons().add((Button)activity.findViewById(2131493248));
        activity.getButtons().add((Button)activity.findViewById(2131493249));
        activity.getButtons().add((Button)activity.findViewById(2131493250));
        activity.getButtons().add((Button)activity.findViewById(2131493251));
        activity.getButtons().add((Button)activity.findViewById(2131493252));
        TextView descriptionView = (TextView)activity.findViewById(2131493184);
        new GLOFTHelper(InAppBillingActivity.itemInfo);
        String description = activity.formatString(2131099995, "{ITEM}", GLOFTHelper.GetItemDescription());
        descriptionView.setText(activity.replaceToken(description, "{PRICE}", InAppBillingActivity.itemInfo.getPrice()));
        setStatusText();
        break;
      }
      case 2130903078: 
        // This layout has no status line; it shows activity.itemDetail, which this class sets only
        // in case 2130903073.
        activity.getButtons().add((Button)activity.findViewById(2131493255));
        activity.getButtons().add((Button)activity.findViewById(2131493256));
        ((TextView)activity.findViewById(2131493254)).setText(activity.itemDetail);
        break;
      case 2130903079: 
        // The web view is stored on the activity, and WebPageCheckTask later looks it up again by
        // the same id.
        activity.webView = (WebView)activity.findViewById(2131493258);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        // With extra headers present and one of the two wap billing types, the URL omits the imei
        // parameter and the headers are sent; in every other case the IMEI travels as a query
        // parameter and no headers are sent.
        if (InAppBillingActivity.itemInfo.getBillingType().equals("wap_other") && activity.extraHeaders != null && activity.extraHeaders.size() != 0)
        {
          // The verify value is AModelActivity.md5 of "53759_", the InAppBilling.getData(6, 1)
          // value, the item id and the IMEI, all joined by underscores and followed by a fixed
          // suffix. For item 10057 the hashed string begins "53759_<value>_10057_<IMEI>_".
          activity.webView.loadUrl(InAppBillingActivity.itemInfo.getBillingUrl() + "?ggi=53759&gliveid=" + InAppBilling.getData(6, 1) + "&contentid=" + InAppBilling.currentItemId + "&verify=" + AModelActivity.md5("53759_" + InAppBilling.getData(6, 1) + "_" + InAppBilling.currentItemId + "_" + Device.getIMEI() + "_solsatra") + "&d=" + SUtils.GetSerialKey(), activity.extraHeaders);
        }
        else if (InAppBillingActivity.itemInfo.getBillingType().equals("wap_paypal") && activity.extraHeaders != null && activity.extraHeaders.size() != 0)
        {
          activity.webView.loadUrl(InAppBillingActivity.itemInfo.getBillingUrl() + "?ggi=53759&gliveid=" + InAppBilling.getData(6, 1) + "&contentid=" + InAppBilling.currentItemId + "&verify=" + AModelActivity.md5("53759_" + InAppBilling.getData(6, 1) + "_" + InAppBilling.currentItemId + "_" + Device.getIMEI() + "_solsatra") + "&d=" + SUtils.GetSerialKey(), activity.extraHeaders);
        }
        else
        {
          activity.webView.loadUrl(InAppBillingActivity.itemInfo.getBillingUrl() + "?ggi=53759&gliveid=" + InAppBilling.getData(6, 1) + "&contentid=" + InAppBilling.currentItemId + "&imei=" + Device.getIMEI() + "&verify=" + AModelActivity.md5("53759_" + InAppBilling.getData(6, 1) + "_" + InAppBilling.currentItemId + "_" + Device.getIMEI() + "_solsatra") + "&d=" + SUtils.GetSerialKey());
        }
        ((Button)activity.findViewById(2131493260)).setVisibility(View.VISIBLE);
        // The web client receives both the activity and the owner passed to this task.
        activity.webView.setWebViewClient(new BillingWebViewClient(activity, owner));
        activity.webView.requestFocus(View.FOCUS_DOWN);
        // Button 2131493260 is shown and 2131493259 is hidden, but both go into the list and get
        // the click listener.
        activity.getButtons().add((Button)activity.findViewById(2131493260));
        activity.getButtons().add((Button)activity.findViewById(2131493259));
        ((Button)activity.findViewById(2131493259)).setVisibility(View.INVISIBLE);
        // WebPageCheckTask clears this flag once the payment page shows a result.
        activity.webViewActive = true;
        break;
      default: 
        break;
      }
      // Runs for every layout, including the default case, which sets the content view without
      // wiring any buttons.
      activity.refreshViews();
      // The list is only added to here, so buttons gathered for earlier layouts get the listener
      // again as well.
      for (Button button : activity.getButtons()) {
        button.setOnClickListener(activity.buttonClickListener);
      }
    }
    catch (Exception e) {}
  }
}
