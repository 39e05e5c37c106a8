package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * The text box that native code asks for through GL2JNILib. Native polls required, returnKey and
 * text; changes reach the text layer through Game's handler (3 hides it, 4 copies text into it).
 * It is also the edit box's input handler: what the player types and the Enter key end up here.
 */
public class Keyboard
{

    public Keyboard(Context context, GL2JNIView view)
    {
        this.context = context;
        this.view = view;
    }

    /**
     * The edit box's link to this keyboard follows required, and it is updated before the message
     * goes out. With no Game instance, nothing is sent and the change is not shown.
     */
    private void post(int what)
    {
        // The edit box holds this keyboard while it is open (shown with its text, until hidden)
        if(Game.instance != null && Game.instance.editText != null)
            Game.instance.editText.keyboard = required ? this : null;
        if(Game.instance != null)
            Game.instance.handler.sendEmptyMessage(what);
    }

    public void setText(String s)
    {
        text = s;
        // required is left as it is, so the edit box keeps or drops this keyboard just as before.
        post(4);
    }

    public void hide()
    {
        // required must be cleared before post, which then unlinks the edit box.
        required = false;
        post(3);
    }

    /**
     * Hides the soft keyboard and the text layer.
     */
    public void close()
    {
        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        hide();
    }

    void sendText(String s)
    {
        setText(s);
    }

    /**
     * Enter ends the input: native sees returnKey and reads the text.
     */
    void sendKey(int keyCode)
    {
        if(keyCode == KeyEvent.KEYCODE_ENTER)
        {
            // Set before hide so returnKey is already true when the text layer goes. Other keys
            // are ignored.
            returnKey = true;
            hide();
        }
    }

    public boolean required;
    public boolean returnKey;
    public int inputType;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public boolean secure;
    public int maxLength = 255;
    public String text = "";
    public String lastText = "";
    private final Context context;
    private final GL2JNIView view;
}
