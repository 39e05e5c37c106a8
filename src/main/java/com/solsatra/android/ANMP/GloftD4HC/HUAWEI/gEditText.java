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
        keyboard = kb;
        inputHandler = kb;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorinfo)
    {
        return new BackspaceInputConnection(this, super.onCreateInputConnection(editorinfo), true);
    }

    Keyboard keyboard;
    Keyboard inputHandler;
}
