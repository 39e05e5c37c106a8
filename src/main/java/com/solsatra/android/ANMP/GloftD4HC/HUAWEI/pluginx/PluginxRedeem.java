/*
 * Runs the code-redemption screen. onCreate wires the redeem and cancel buttons. A redeem tap
 * reaches RedeemCallback, which builds text with getSuccessMessage or getErrorMessage and posts it
 * to handler to be shown as a toast. The static helpers derive the reward: getNum drops the
 * leading digit of the result, and getSuccessRedeemNum maps what remains to an amount.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.pluginx;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;

public class PluginxRedeem extends Activity 
{
	/**
	 * These view fields are null until onCreate runs, and RedeemClickListener reads codeInput when
	 * the button is tapped.
	 */
	Button redeemButton,cancelButton;
	EditText codeInput;
	public static final int SUCCESS_WHAT = 1;
	public static final int FAILURE_WHAT = 2;
	/**
	 * Built along with the activity, so its messages are handled on that thread's looper, whatever
	 * thread sends them.
	 */
	Handler handler = new RedeemHandler(this);
	
	/**
	 * Needs at least two digits: 12 becomes "2" and then 2.
	 */
	public static int getNum(int num){
		return Integer.valueOf((num+"").substring(1));
		
	}
	private static int getProps(int num){
		//当前只用第一位
		return Integer.valueOf((num+"").substring(0,1));
	}
	/**
	 * Values 1 to 6 give fixed amounts (for example, 3 gives 900); any other value gives 0.
	 */
	public static int getSuccessRedeemNum(int value){
		int result = 0;
		switch (value) {
		case 1:
			result = 200;
			break;
		case 2:
			result = 400;
			break;
		case 3:
			result = 900;
			break;
		case 4:
			result = 7200;
			break;
		case 5:
			result = 18000;
			break;
		case 6:
			result = 30000;
			break;
		default:
			break;
		}
		return result;
	}
	/**
	 * String.replace swaps every literal occurrence of tag, not just the first.
	 */
	public static String setString(String string,String tag,String value){
		return string.replace(tag, value);
	}
	
	/**
	 * For example, num 2 puts "400" in place of each "{d}" in the string resource.
	 */
	public final String getSuccessMessage(int num){
		int addVoucher = getSuccessRedeemNum(num);
		return setString(getString(2131100181), "{d}", addVoucher+"");
	}
	
	/**
	 * An unmatched code keeps the default id, the same one used for "no code exist or locked have
	 * used"; a null code throws NullPointerException.
	 */
	public final String getErrorMessage(String code){
		int er = 2131100177;
		if(code.equals("code lenth error")){
			er = 2131100173;
		}
		else if(code.equals("The code has been used")){
			er = 2131100174;
		}
		else if(code.equals("no code exist or out of date")){
			er = 2131100175;
		}
		else if(code.equals("used or locked")){
			er = 2131100176;
		}
		else if(code.equals("no code exist or locked have used")){
			er = 2131100177;
		}
		else if(code.equals("no lock code exist")){
			er = 2131100178;
		}
		else if(code.equals("The code is invalid")){
			er = 2131100179;
		}
		System.out.println(getString(er)+"!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		return getString(er);
	}

	/**
	 * True only when an active network exists and reports itself available.
	 */
	public final boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			if (activeNetInfo.isAvailable()) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_redeem);
		codeInput = (EditText)findViewById(R.id.hi_pay_code_input);
		redeemButton = (Button)findViewById(R.id.hi_pay_redeem_button);
		cancelButton = (Button)findViewById(R.id.hi_pay_cancel_button);
		
		// Closes the soft keyboard when the screen first opens.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
		    imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
		}
		redeemButton.setOnClickListener(new RedeemClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		
	}


}
