/*
 * Stateless shared key listener that consumes any event whose key code is 4, on both press and
 * release, and lets every other key pass through.
 */
package com.drameto.companion.room.pk;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * @ClassName: BackKeyListener
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener instance = new BackKeyListener();
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return event.getKeyCode() == 4;
    }
}
