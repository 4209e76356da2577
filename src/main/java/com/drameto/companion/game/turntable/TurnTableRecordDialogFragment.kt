/*
 * A dialog fragment with the bottom-sheet style that lists prize records in a RecyclerView. A
 * lazily made adapter shows the records list. When the view is created, it sets the background
 * click handler and the list, then requests the play records for boxType from ApiService. A
 * non-null reply goes to CallbackHub with this fragment.
 */
package com.drameto.companion.game.turntable

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.callback.CallbackHub
import app.databinding.RecordListBinding
import app.network.ApiFactory
import app.network.api.ApiService
import app.prize.PrizeInfo2
import app.ui.action.AlertActionClickListener
import com.drameto.companion.base.BaseAdapter
import com.gxqz.yeban.R

/**
 * The user's prize records of one turntable ([boxType] as /random/play/record takes it), newest
 * first.
 */
class TurnTableRecordDialogFragment(private val boxType: Int) : BaseBindingDialogFragment<RecordListBinding>() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val records = ArrayList<Any?>()
    /**
     * lazy creates the adapter on first use in onViewCreated and reuses it if the view is created
     * again.
     */
    val adapter: Lazy<BaseAdapter<Any?>?> = lazy { BaseAdapter<Any?>(R.layout.item_tt_record_list, 9) }

    override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_tt_record_dialog, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate and not
        // in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dialogBg.setOnClickListener(AlertActionClickListener(this, 5))
        mBinding.recordList.layoutManager = LinearLayoutManager(context)
        mBinding.recordList.adapter = adapter.value
        adapter.value?.setNewData(records)
        disposables.add(
            ApiFactory.create(ApiService::class.java).getPlayRecords(boxType, 1, 50, 0, "time")
                .compose(androidx.appcompat.widget.a_2.toData<List<PrizeInfo2>?>())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ list -> if (list != null) CallbackHub(this, 6).accept(list) }, { })
        )
    }
}
