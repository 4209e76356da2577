/*
 * An EditText subclass with only the XML-inflation constructor; it adds no behaviour of its own.
 */
package com.drameto.companion.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The input of a PIN or verification code. */
public class PinEntryEditText extends EditText {
    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
