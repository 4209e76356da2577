/*
 * On dismissal of a GiftRecordDialog, removes the fragment held in the R.id.content container of
 * the dialog's activity, using the FragmentActivity's support fragment manager.
 */
package com.drameto.companion.game.forevermark;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gxqz.yeban.R;

public final class DismissListener implements DialogInterface.OnDismissListener {

    /**
     * Source of the Context used to reach the fragment manager.
     */
    public final GiftRecordDialog dialog;

    public DismissListener(GiftRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Context context = this.dialog.context;

        // Only a FragmentActivity has a support fragment manager; for any other context the
        // dismissal leaves fragments unchanged.
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The fragment is looked up at dismissal time, so it is whichever one occupies
        // R.id.content when the dialog closes.
        Fragment fragment = fragmentManager.findFragmentById(R.id.content);

        fragmentTransaction.remove(fragment);
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
