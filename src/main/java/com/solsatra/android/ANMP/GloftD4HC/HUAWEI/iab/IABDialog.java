/*
 * Builds a notice dialog in code: a vertical layout holding the message text followed by a close
 * and a cancel button, each wired to its own listener.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;

/**
 * A notice: its text, with a close and a cancel button; a tap on the text closes it too.
 */
final class IABDialog extends Dialog {
    IABDialog(Context context, int titleId, String message) {
        super(context);
        setTitle(titleId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(message);
        // Each listener is handed this dialog rather than the tapped view, so it can act on the
        // dialog itself.
        text.setOnClickListener(new IABDialogDismissListener(this));
        layout.addView(text);
        Button close = new Button(context);
        close.setText(R.string.iab_close);
        close.setOnClickListener(new IABDialogCloseListener(this));
        layout.addView(close);
        Button cancel = new Button(context);
        cancel.setText(R.string.iab_cancel);
        cancel.setOnClickListener(new IABDialogCancelListener(this));
        layout.addView(cancel);
        // The title set above stays in the dialog's own title area; this layout fills only the
        // content.
        setContentView(layout);
    }
}
