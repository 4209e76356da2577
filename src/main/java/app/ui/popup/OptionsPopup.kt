/*
 * popupWindow starts null. Each OptionHolder keeps its owning popup and an untyped option value.
 */
package app.ui.popup

import android.widget.PopupWindow

/**
 * A popup of options; each option row is an [OptionHolder].
 */
class OptionsPopup {
    var popupWindow: PopupWindow? = null

    /** One option row of [outer]. */
    class OptionHolder(val outer: OptionsPopup, val option: Any?)
}
