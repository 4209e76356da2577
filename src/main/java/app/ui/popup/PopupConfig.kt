/*
 * listener starts null. onOptionClick receives the option as an untyped value.
 */
package app.ui.popup

/**
 * What an options popup tells about a chosen option.
 */
class PopupConfig {
    interface OptionListener {
        fun onOptionClick(option: Any?)
    }

    var listener: OptionListener? = null
}
