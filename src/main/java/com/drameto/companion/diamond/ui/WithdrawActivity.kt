/*
 * Shows the user's diamond balance and a two-column grid of withdrawal options, lets the user pick
 * one, and opens InputPayPwdActivity for that pick once it fits the balance. onCreate styles the
 * views and wires the grid, then requests the user info and the option list from
 * WithdrawServiceHolder.api. The responses fill withdrawInfo and withdrawList, a grid click sets
 * selectedItem, and onClick compares the two. The EventBus registration in onCreate is paired with
 * the unregister in onDestroy, and between them DiamondNumEvent rewrites the shown number.
 */
package com.drameto.companion.diamond.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BindingConfig
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.dpToPxFloat
import com.drameto.companion.diamond.DiamondNumEvent
import com.drameto.companion.diamond.WithdrawServiceHolder
import com.drameto.companion.diamond.bean.WithdrawInfo
import com.drameto.companion.diamond.bean.WithdrwaListInfo
import com.drameto.companion.utils.ToastUtils2
import databinding.ActivityDiamondExchargeBinding
import io.reactivex.internal.observers.BiConsumerSingleObserver
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import org.greenrobot.eventbus.ThreadMode
import views.setGradientBackground
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WithdrawActivity : BaseVmActivity<ActivityDiamondExchargeBinding>(), View.OnClickListener {
    private val activity: WithdrawActivity = this
    /**
     * Replaced by each non-null list response. Grid clicks index into it by adapter position, so
     * it has to hold the same items the adapter shows.
     */
    var withdrawList = ArrayList<WithdrwaListInfo>()
    /**
     * Until getExchangeUserInfo answers, this is a freshly constructed WithdrawInfo. Its
     * diamondNum is the balance that onClick checks the pick against.
     */
    var withdrawInfo = WithdrawInfo()
    var jewelAdapter = WithdrawJewelAdapter()

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_diamond_excharge, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        val binding = getBinding()
        // Routes the layout's click bindings, including back and withdraw, to onClick.
        binding.clickListener = activity
        // white rounded shape with a pink stroke
        binding.countView.background = MaterialShapeDrawable(ShapeAppearanceModel.Builder().apply {
            setAllCorners(RoundedCornerTreatment())
            setAllCornerSizes(16f.dpToPxFloat)
        }.build()).apply {
            setTint("#FFFFFF".toColorInt())
            setPaintStyle(Paint.Style.STROKE)
            setStrokeWidth(1.0f)
            setStrokeTint("#F474A3".toColorInt())
        }

        // The button gets a two-colour gradient. The three panels below pass one colour twice, so
        // they get a flat fill with the same call.
        binding.withdraw.setGradientBackground(
            intArrayOf(
                "#F474A3".toColorInt(),
                "#DE84FF".toColorInt()
            ), 100, 4
        )
        binding.llContent.setGradientBackground(
            intArrayOf(
                "#F1F1F1".toColorInt(),
                "#F1F1F1".toColorInt()
            ), 15, 4
        )
        binding.clHaveAccount.setGradientBackground(
            intArrayOf(
                "#FFFFFF".toColorInt(),
                "#FFFFFF".toColorInt()
            ), 15, 4
        )
        binding.clNoAccount.setGradientBackground(
            intArrayOf(
                "#FFFFFF".toColorInt(),
                "#FFFFFF".toColorInt()
            ), 15, 4
        )
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // Storing the position and redrawing every item moves the highlight to the clicked cell
        // before the pick is recorded.
        jewelAdapter.setOnItemClickListener { adapter1, view, position ->
            jewelAdapter.selectPosition = position
            jewelAdapter.notifyDataSetChanged()
            selectedItem = withdrawList[position]
        }
        binding.recyclerView.adapter = jewelAdapter

        val api = WithdrawServiceHolder.api

        api.getExchangeUserInfo()
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(BiConsumerSingleObserver { info: WithdrawInfo?, error: Throwable? ->
                if (info != null) {
                    // 处理成功数据
                    withdrawInfo = info
                    // The tips text goes to descView, and withdrawalNum goes to nameView, the view
                    // that updateDiamondNum later overwrites.
                    getBinding().descView.text = withdrawInfo.tips + ""
                    getBinding().nameView.text = withdrawInfo.withdrawalNum.toString() + ""
                }
                // The observer is handed either a value or an error, and an error only produces a
                // toast.
                if (error != null) {
                    // 处理错误
                    ToastUtils2.showToastSafe(error.message)

                }
            })

        api.getWithdrawList()
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(BiConsumerSingleObserver { result: MutableList<WithdrwaListInfo>?, error: Throwable? ->
                if (result != null) {
                    // The list is copied into a new ArrayList, so later changes to the response
                    // list do not reach withdrawList.
                    withdrawList = ArrayList(result)
                }
                jewelAdapter.setNewData(result)
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDiamondNum(event: DiamondNumEvent) {
        getBinding().nameView.text = event.diamondNum

    }

    companion object {
        private const val NONE = 0
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }

            R.id.withdraw -> {
                // If nothing is picked, the elvis return leaves the click doing nothing. A pick of
                // 500 against a balance of 300 shows the low-balance toast. A pick of 300 against
                // 300 passes.
                if ((selectedItem?.diamondNum ?: return) > withdrawInfo.diamondNum) {
                    ToastUtils2.showToastSafe("钻石余额不足")
                } else {
                    // Password entry starts with request code 100000 and gets the pick's
                    // cashProdId as a string extra.
                    activity.startActivityForResult(
                        Intent(
                            activity,
                            InputPayPwdActivity::class.java
                        ).putExtra("cashProdId", selectedItem?.cashProdId.toString()), 100000
                    )
                }

            }

        }

    }

    /**
     * Stays null until the first grid click.
     */
    var selectedItem: WithdrwaListInfo? = null
}
