/*
 * Copies each checkbox toggle into the manager's current DialogData, which is read at click time,
 * so after reset() it writes to the new one.
 */
package com.drameto.common.widget.dialog

import android.widget.CompoundButton

class CheckChangeListener(val manager: DialogManager) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        manager.data.checkBoxChecked = isChecked
    }
}
