/*
 * EditText that hides the soft keyboard when Back is pressed while it has input focus.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class MyEditText extends EditText {
    Context context;
    public MyEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        // Back is seen here before the input method gets it; the keyboard is closed and false is
        // returned, so the key still reaches normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            return false;
        }
        return false;
    }
}
