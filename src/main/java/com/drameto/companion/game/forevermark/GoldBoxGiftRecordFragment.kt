/*
 * Lists gold-box gift records. After the activity is created, the fragment builds the adapter and
 * list, wires load-more and a tab listener, and then checks the first tab. loadRecords requests
 * play records using the current page, page size and key price. It composes the call with two
 * transformers and hands the results to a dispatcher.
 */
package com.drameto.companion.game.forevermark

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.callback.CallbackDispatcher2
import app.databinding.GiftListBindingBase
import app.network.ApiFactory
import app.network.api.ApiService
import com.gxqz.yeban.R

//金宝箱礼物记录
class GoldBoxGiftRecordFragment():BaseBindingFragment<GiftListBindingBase>(){

    override val config get() = BindingConfig(R.layout.fragment_gold_box_gift_record, null)


    lateinit var adapter: GoldBoxGiftRecordAdapter

    /**
     * loadRecords reads page, pageSize and keyPrice at call time, so changing them before a call
     * changes the request.
     */
    var page = 1
    val pageSize = 500
    var keyPrice=0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.run {
            adapter = GoldBoxGiftRecordAdapter(ArrayList())
            rvGiftList.layoutManager = LinearLayoutManager(requireContext())
            rvGiftList.adapter = adapter
            adapter.setOnLoadMoreListener(androidx.core.view.inputmethod.a_2(this@GoldBoxGiftRecordFragment, 10), rvGiftList)
            rgTab.setOnCheckedChangeListener(GiftTabCheckListener(this@GoldBoxGiftRecordFragment, this))
            // Checking rb_one after the listener is set lets that listener see the initial
            // selection.
            rgTab.check(R.id.rb_one)
        }
    }

    fun loadRecords() {
        // The fixed 4 and "time" are sent unchanged with every request.
        ApiFactory.create(ApiService::class.java).getPlayRecords(4, page, pageSize, keyPrice, "time")
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(CallbackDispatcher2(this, 9), androidx.constraintlayout.core.state.e.t)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
