package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The edit box of the hidden text layer; what it takes in goes to the native-side Keyboard.
 */
public class gEditText extends EditText
{

    public gEditText(Context context)
    {
        super(context);
    }

    public void attach(FrameLayout layout, Keyboard kb)
    {
        attachedKeyboard = kb;
    }

    /** The visible box hands its text over only at Done/Enter or a pause: while shown, the keyboard keeps it as it is typed. */
    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after)
    {
        super.onTextChanged(text, start, before, after);
        // Changes made while the text box is hidden or the view is not shown never write back into
        // the keyboard's text.
        if (attachedKeyboard != null && Game.textboxVisible() && isShown())
            attachedKeyboard.text = text.toString();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorinfo)
    {
        return new BackspaceInputConnection(this, super.onCreateInputConnection(editorinfo), true);
    }

    /** The keyboard while it is open, else null. */
    Keyboard keyboard;
    /**
     * Set by attach and kept, unlike keyboard.
     */
    Keyboard attachedKeyboard;
}
