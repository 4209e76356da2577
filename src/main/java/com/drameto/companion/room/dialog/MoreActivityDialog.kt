/*
 * Shows a bottom-anchored dialog that lists ActivityBoxInfo entries in a five-column grid. The
 * list given to the constructor is kept in data and handed to a new MoreActivityAdapter once the
 * view exists. onBeforeInflate sizes and places the window before the layout is inflated, and
 * asserts that the dialog is non-null. Taps on the close view come back through onClick.
 */
package com.drameto.companion.room.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.databinding.ImageRecyclerBinding
import com.gxqz.yeban.R
import com.drameto.common.utils.dpToPxRounded
import com.drameto.companion.room.bean.ActivityBoxInfo

class MoreActivityDialog(context: Context? = null, data: ArrayList<ActivityBoxInfo> = ArrayList()) : BaseBindingDialogFragment<ImageRecyclerBinding>(), View.OnClickListener {
    var adapter: MoreActivityAdapter? = null
    var data = ArrayList<ActivityBoxInfo>()

    init {
        // The constructor list replaces the empty default; it is read only in onViewCreated, so
        // later changes to data reach the grid only if made before the view is created.
        this.data = data
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only iv_close is handled; clicks from any other id do nothing.
            R.id.iv_close ->
                try {
                    dismiss()
                } catch (e: Exception) {
                    // Any exception from dismiss is printed and swallowed, so a failed close does
                    // not end the app.
                    e.printStackTrace()
                }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.clickListener=this
        val layoutManager = GridLayoutManager(context, 5)
        mBinding.recyclerView.layoutManager = layoutManager
        adapter = MoreActivityAdapter()
        // Each cell is offset by 8 dp, converted and rounded to pixels.
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration("8".toInt().dpToPxRounded))
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.isFocusableInTouchMode = false
        mBinding.recyclerView.isFocusable = false
        adapter?.setNewData(data)
        adapter?.setOnItemClickListener(androidx.core.view.inputmethod.a_2(this, 16))
    }

    override fun onBeforeInflate() {
        dialog!!.window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                // Full width, 200 dp high, pinned to the screen bottom.
                height = 200.dpToPxRounded
                gravity = Gravity.BOTTOM
            }
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        dialog!!.setCanceledOnTouchOutside(true)
    }

    override val config = BindingConfig(R.layout.dialog_more_activity, null)

    class SpaceItemDecoration(private val space: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only bottom and left are set, so top and right stay zero and each row's last cell
            // gets no right gap.
            outRect.bottom = space
            outRect.left = space
        }
    }

    companion object {
        const val FLAG = 0
    }


}
