/*
 * Values of MessageBottomLayout.inputState, which starts at none.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.view.input;

/**
 * What the chat input bar shows below the text field: nothing, the keyboard, or one of its panels.
 */
public enum InputState {
    none, input, voice, emoji, more
}
