/*
 * Stand-in for Google+'s +1 button (obfuscated names kept): a plain "+1" button; a click hands the
 * +1 Intent for its URL to the click listener, or starts it for result itself.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

public class PlusOneButton extends Button {
	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	public static final int SIZE_STANDARD = 3;

	private OnPlusOneClickListener listener;
	private String url;
	private int requestCode;
	private int size = SIZE_STANDARD;
	private int annotation;

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
		setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (url == null) {
					return;
				}
				Intent intent = new Intent("com.google.android.gms.plus.action.PLUS_ONE").setPackage(GooglePlusUtil.PACKAGE).putExtra("url", url);
				if (listener != null) {
					listener.onPlusOneClick(intent);
				} else if (getContext() instanceof Activity) {
					((Activity) getContext()).startActivityForResult(intent, requestCode);
				}
			}
		});
	}

	/** Initializes the button for a URL. */
	public void a(PlusClient client, String url, int requestCode) {
		this.url = url;
		this.requestCode = requestCode;
	}

	/** Sets the size. */
	public void b(int size) {
		this.size = size;
	}

	/** Sets the annotation. */
	public void a(int annotation) {
		this.annotation = annotation;
	}

	public void a(OnPlusOneClickListener listener) {
		this.listener = listener;
	}
}
