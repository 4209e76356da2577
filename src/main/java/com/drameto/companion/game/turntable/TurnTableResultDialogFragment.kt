/*
 * Shows the outcome of one turntable turn as a bottom-sheet dialog. The TurnTableTurnResult given
 * to the constructor is read once the view exists: the remaining count and total value go into
 * text views, and the prize list goes to a list adapter. The close button is wired through
 * ClickDispatcher and the one-more button through NavigateClickListener.
 */
package com.drameto.companion.game.turntable

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.databinding.BaseKeyGiftBinding
import app.prize.PrizeInfo2
import app.ui.action.ClickDispatcher
import app.ui.action.NavigateClickListener
import com.drameto.companion.base.BaseAdapter
import com.drameto.companion.game.turntable.bean.TurnTableTurnResult
import com.gxqz.yeban.R

/**
 * The prizes of one turn: remaining crystals, total value and the prize list. Closing tells
 * [listener]; "one more" only closes.
 */
class TurnTableResultDialogFragment(private val result: TurnTableTurnResult) :
    BaseBindingDialogFragment<BaseKeyGiftBinding>() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    var listener: DismissListener? = null

    override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_tt_result_dialog, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because setStyle has to run before the dialog is created
        // for the bottom-sheet style to apply.
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvKeyNum.text = result.remainKeyNum.toString()
        mBinding.tvTotalPrice.text = result.totalPrizeValue
        val adapter = BaseAdapter<PrizeInfo2>(R.layout.item_tt_result_list, 10)
        // The layout manager and adapter are attached before setNewData runs, so the prize rows
        // bind to a list that is already set up.
        mBinding.rcyGiftList.layoutManager = LinearLayoutManager(context)
        mBinding.rcyGiftList.adapter = adapter
        adapter.setNewData(result.prizeItemList)
        mBinding.ivClose.setOnClickListener(ClickDispatcher(this, ClickDispatcher.TURN_TABLE_RESULT))
        mBinding.ivOneMore.setOnClickListener(NavigateClickListener(this, 4))
    }
}
