/*
 * Sets up its layout and binding as the more dialog does, with any reported click closing it. Each
 * time it is created, it requests the play rule from ApiService.
 */
package com.drameto.companion.game.forevermark

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.callback.CallbackDispatcher3
import app.databinding.ScaleImageBinding
import app.network.ApiFactory
import app.network.api.ApiService
import com.gxqz.yeban.R

/**
 * The crystal box rules: the rule image from /random/play/config/rule (tarotRuleUrl). A tap on the
 * close image dismisses it.
 */
class GoldBoxRuleDialog(context: Context) : AppCompatDialog(context, R.style.ErbanBottomSheetDialog),
    View.OnClickListener {
    lateinit var binding: ScaleImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goldbox_v2_rule, null)
        setContentView(contentView.rootView)
        // The layout must be a data binding layout, or !! throws here.
        binding = DataBindingUtil.bind(contentView)!!
        binding.setClickListener(this)
        // The reply passes through the two transformers. A result goes to CallbackDispatcher3 with
        // this dialog, and an error goes to the second consumer.
        ApiFactory.create(ApiService::class.java).getPlayRule()
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(CallbackDispatcher3(this, 9), androidx.constraintlayout.core.state.e.t)
    }

    override fun onClick(v: View) {
        dismiss()
    }
}
