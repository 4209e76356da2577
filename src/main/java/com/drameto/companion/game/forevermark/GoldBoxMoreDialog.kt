/*
 * Inflates its layout, sets it as content and binds it. Every click the binding reports goes to
 * onClick, which closes the dialog.
 */
package com.drameto.companion.game.forevermark

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.databinding.BaseImageTripleBinding
import com.gxqz.yeban.R

/**
 * The "more" page of the crystal box menu (dialog_goldbox_v2_more). A tap on any of its images
 * dismisses it.
 */
class GoldBoxMoreDialog(context: Context) : AppCompatDialog(context, R.style.ErbanBottomSheetDialog),
    View.OnClickListener {
    lateinit var binding: BaseImageTripleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goldbox_v2_more, null)
        setContentView(contentView.rootView)
        // The layout must be a data binding layout, since a null result from bind makes !! throw
        // here.
        binding = DataBindingUtil.bind(contentView)!!
        binding.setClickListener(this)
    }

    override fun onClick(v: View) {
        dismiss()
    }
}
