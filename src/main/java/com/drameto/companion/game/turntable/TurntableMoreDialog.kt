/*
 * Shows a bottom dialog that switches between two rule images. onCreate requests the play rules,
 * and the result goes to a dispatcher with code 11; normalRuleUrl and selectedRuleUrl start empty.
 * Clicks on the images go to dispatchers built with this dialog and a code. showRuleOne and
 * showRuleTwo set the same four views in opposite ways and load their URL into scaleImage with
 * Glide. Both read mBinding, so they must run only after the view exists.
 */
package com.drameto.companion.game.turntable

import app.ui.action.ActionClickListener
import app.ui.action.SwitchClickRouter
import app.ui.action.SwitchClickRouterExtended
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.network.api.ApiService
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.callback.DispatchCallback2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gxqz.yeban.R
import com.drameto.common.utils.dpToPxRounded
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import app.databinding.ImageScaleBinding
import app.network.ApiFactory

class TurntableMoreDialog(val index: Int = DEFAULT_TAB) : BaseBindingDialogFragment<ImageScaleBinding>() {
    companion object {
        private const val DEFAULT_TAB = 0
    }

    override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_tt_more_dialog, null)

    var normalRuleUrl = ""
    var selectedRuleUrl = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
        // Requested in onCreate, before any view exists; the subscription joins disposables.
        val disposable = ApiFactory.create(ApiService::class.java).getPlayRule()
                .compose(androidx.appcompat.widget.a_2.toData())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe(DispatchCallback2(this, 11), androidx.constraintlayout.core.state.g_2.p)


        disposables.add(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            // Each click target gets a dispatcher built with this dialog and a code: 6 for the
            // background, 3 for the icon and 4 for the badge.
            backgroundImage.setOnClickListener(ActionClickListener(
                this@TurntableMoreDialog, 6
            ))

            iconImage.setOnClickListener(SwitchClickRouterExtended(this@TurntableMoreDialog, 3))
            badgeImage.setOnClickListener(SwitchClickRouter(this@TurntableMoreDialog, 4))
        }

    }

    override fun onBeforeInflate() {
        val window = dialog!!.window
        dialog!!.setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        // A fixed 480dp height at full width, anchored to the bottom.
        val windowHeight = 480.dpToPxRounded
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight)
    }

    fun showRuleTwo() {
        mBinding.apply {
            // After this call, shadow and badge are visible and icon and close hidden; showRuleOne
            // leaves the opposite state.
            iconImage.hide()
            shadowImage.show()
            badgeImage.show()
            closeImage.hide()
            Glide.with(scaleImage.context).load(selectedRuleUrl)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .apply(RequestOptions().placeholder(R.mipmap.default_cover).error(R.mipmap.default_cover))
                    .into(scaleImage)
        }

    }

    // The tab clicks of the dispatch routers: the second tab shows showRuleOne's page, the first
    // showRuleTwo's.
    fun onPrimaryClick() = showRuleOne()

    fun onSecondaryClick() = showRuleTwo()


    fun showRuleOne() {
        mBinding.apply {
            iconImage.show()
            shadowImage.hide()
            badgeImage.hide()
            closeImage.show()

            Glide.with(scaleImage.context).load(normalRuleUrl)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .apply(RequestOptions().placeholder(R.mipmap.default_cover).error(R.mipmap.default_cover))
                    .into(scaleImage)
        }

    }


}
