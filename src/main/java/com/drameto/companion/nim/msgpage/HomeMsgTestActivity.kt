/*
 * Hosts a ContactFragment with type 0 alone in a plain frame, so the messages tab can be opened as
 * its own screen.
 */
package com.drameto.companion.nim.msgpage

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Test entry (from NTestActivity) showing the messages tab on its own.
 */
class HomeMsgTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // A fixed id lets the fragment restored after recreation find its container again.
        container.id = android.R.id.tabcontent
        setContentView(container)
        // After recreation the fragment manager restores the fragment, so it is added only on a
        // first start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, ContactFragment.newInstance(0)).commitAllowingStateLoss()
        }
    }
}
