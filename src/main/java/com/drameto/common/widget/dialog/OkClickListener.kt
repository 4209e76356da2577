/*
 * Dismisses the manager's dialog as it is at click time, then runs okAction.
 */
package com.drameto.common.widget.dialog

import android.view.View

class OkClickListener(val manager: DialogManager, val okAction: () -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View) {

        manager.dialog.dismiss()
        okAction.invoke()

    }

}
