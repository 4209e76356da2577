/*
 * Shows the bottom-sheet dialog where an in-room PK is set up. The duration in minutes and the
 * topic arrive as arguments built by newInstance. onViewCreated fills the seek bar and title field
 * with them, and PkProgressChangeListener and PkTitleTextWatcher then keep the labels in sync. A
 * LayoutChangeHandler given this fragment is registered on the window's view tree. The start
 * button removes that handler and hides the keyboard before passing the click to
 * SwitchClickRouter.
 */
package com.drameto.companion.room.pk

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.show
import app.databinding.TeamStartBaseBinding
import app.ui.action.AlertActionClickListener
import app.ui.action.SwitchClickRouter
import layout.LayoutChangeHandler

class StartInroomPkDialogFragment : BaseBindingDialogFragment<TeamStartBaseBinding>() {
    /**
     * Duration text from the "param1" argument; it must parse as an Int by the time onViewCreated
     * runs.
     */
    private var minutes: String? = null
    /**
     * Optional topic from "param2"; when it is null or empty, the title field keeps its layout
     * default.
     */
    private var title: String? = null
    /**
     * Read from the "pageType" argument with 0 as the default; onViewCreated then assigns 1.
     */
    var pageType = 0
    /**
     * Kept so the start button can remove the same instance that was added to the view tree.
     */
    private var globalLayoutListener: LayoutChangeHandler? = null

    /** Visible window height before the keyboard opened; 0 until the first layout pass. */
    var lineStatus = 0

    /** How far the keyboard currently covers the window. */
    var lineCount = 0

    /** True while the dialog is raised above the keyboard. */
    var isStarted = false

    override val config: BindingConfig
        get() = BindingConfig(
            R.layout.fragment_start_inroom_pk_dialog, null
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg1 = 0
        val arg2 = R.style.ErbanBottomSheetDialog
        // setStyle has to run in onCreate, before the dialog is built, for style 0 (STYLE_NORMAL)
        // and the bottom-sheet theme to take effect.
        setStyle(arg1, arg2)
        minutes = arguments?.getString("param1")
        title = arguments?.getString("param2")
        pageType = arguments?.getInt("pageType", 0) ?: 0
        LogUtil2.logDebugTagged("StartPkDialogFragment", ": onCreate--")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil2.logDebugTagged("StartPkDialogFragment", ": initView--")

        // Throws if param1 is null or not a whole number; for example, "5" puts the seek bar at 5.
        mBinding.sbDuration.progress = minutes!!.toInt()
        if (!title.isNullOrEmpty()) {
            mBinding.etTitle.setText(title)
        }
        // Set by hand because the seek bar listener is only attached further down, so the initial
        // progress did not update the label.
        mBinding.tvDuration.text = minutes + "分钟"
        pageType = 1
        if (pageType == 1) {
            // Newlines become <br> so any literal line break still renders; the font tag colours
            // part of the rule in the same shade given to tvRuleTip.
            mBinding.tvRule.text = Html.fromHtml(
                "1.一共分红/蓝2队连线，每队最少1个人，最多4个人，双方人数可不相等。<br>2.连线期间收到礼物值最高的队伍获胜，<font color='#FFBE19'>如2个队伍收到的礼物值相同，则为先到达该值的一方获胜。</font>".replace(
                    "\n",
                    "<br>"
                )
            )
            mBinding.tvRuleTip.setTextColor(resources.getColor(R.color.color_ffffbe19))
            mBinding.tvInroomTeamStartLine.show()
        }

        // Attached after the initial values are set, so only later changes pass through these
        // listeners.
        mBinding.sbDuration.setOnSeekBarChangeListener(PkProgressChangeListener(this))
        mBinding.etTitle.addTextChangedListener(PkTitleTextWatcher(this))

        // Registered on the decor view, so it is called on layout passes of the whole dialog
        // window.
        globalLayoutListener = LayoutChangeHandler(this, 1)
        dialog?.window?.decorView?.viewTreeObserver
            ?.addOnGlobalLayoutListener(globalLayoutListener)

        mBinding.btnStart.setOnClickListener {
            hideKeyboard(mBinding.etTitle)
        }

        // A view holds a single click listener, so this one replaces the listener set just above.
        mBinding.btnStart.setOnClickListener {
            // Removed before moving on, so the handler stops receiving layout callbacks from this
            // window.
            if (globalLayoutListener != null) {
                val decorView = dialog!!.window!!.decorView
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
            hideKeyboard(mBinding.etTitle)
            // The PK goes on in the member invite dialog with the chosen duration and topic.
            SwitchClickRouter(this, 18).onClick(it)
        }

        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        mBinding.btnRecord.setOnClickListener(AlertActionClickListener(this, 15))
        LogUtil2.logDebugTagged("StartPkDialogFragment", ": initView-- end")
    }

    /**
     * Transparent, full-width window anchored to the bottom, with nothing dimmed behind it.
     */
    override fun onBeforeInflate() {
        val dialog = this.dialog
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setDimAmount(0f)
    }

    /**
     * Hides the soft keyboard for v's window; a missing context or any exception thrown turns it
     * into a no-op.
     */
    fun hideKeyboard(v: View?) {
        try {
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(v?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * param1 must hold a whole-number duration string, because onViewCreated parses it with no
         * fallback.
         */
        fun newInstance(
            param1: String?,
            param2: String?,
            type: Int
        ): StartInroomPkDialogFragment {
            val fragment = StartInroomPkDialogFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            args.putInt("pageType", type)
            fragment.arguments = args
            return fragment
        }
    }
}
