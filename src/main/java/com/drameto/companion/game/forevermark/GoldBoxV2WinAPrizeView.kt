/*
 * Shows the prize result panel, which inflates a two-image list layout into itself. initRecycle
 * must run before use: it stores the callbacks, creates the prize adapter and wires the close and
 * reopen buttons. refreshReopenIcon acts only while the view is visible, and setCrystalNum writes
 * the crystal count into the title as HTML.
 */
package com.drameto.companion.game.forevermark

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.gxqz.yeban.R
import app.databinding.TwoImageListBinding
import unnamed.BoxGiftAdapterV2

class GoldBoxV2WinAPrizeView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * RelativeLayout.
     */
    val binding: TwoImageListBinding = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context), R.layout.dialog_gold_box_gift_v2, this, true
    ) as TwoImageListBinding
    /**
     * Stays null until initRecycle runs.
     */
    var adapter:BoxGiftAdapterV2?=null
    /**
     * The defaults keep these callable before initRecycle; the condition answers false.
     */
    var openCondition:( () -> Boolean) = {false}
    private var open: () -> Unit = {}
    private var isPrize: () -> Boolean = { false }
    private var close: () -> Unit = {}

    fun refreshReopenIcon(){
        if(visibility==View.VISIBLE){
            binding.rightImage.run {
                // the condition is evaluated, but the reopen icon is shown either way
                openCondition.invoke()
                setImageResource(R.mipmap.ic_game_forevermark_reopen)
            }
        }
    }

    /**
     * Keeps the four callbacks and sets up the prize list: the close button hides the view and
     * calls close, the reopen button calls open.
     */
    fun initRecycle(
        openCondition: () -> Boolean,
        isPrize: () -> Boolean,
        open: () -> Unit,
        close: () -> Unit
    ) {
        this.openCondition = openCondition
        this.isPrize = isPrize
        this.open = open
        this.close = close
        adapter = BoxGiftAdapterV2()
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        binding.leftImage.setOnClickListener(ForeverMarkMultiClickListener(this, close, 1))
        // Inside this lambda, open refers to the parameter passed in, which is the same value just
        // stored in the field.
        binding.rightImage.setOnClickListener { open() }
    }

    fun setCrystalNum(num: Long) {

        // Only the number sits inside the font tag, so only it is colored.
        binding.titleText.text = Html.fromHtml("永恒水晶：<font color='#E9BF67'>" + num + "</font>")
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
