/*
 * Hosts the home screen: a four-tab bar over one fragment container, with a floating room entry
 * shown only while RoomManager has a room. Three tabs are cached-engine FlutterBoost fragments and
 * one is a ContactFragment. onCreate must call init() before selectTab, because the fragment
 * fields are lateinit. Tab clicks go onClick → selectTab → switchFragment, which hides the
 * previous fragment and adds or shows the chosen one, so each fragment is added once and then
 * kept. onResume rebuilds the room entry from RoomManager.roomInfo and restarts its avatar spin;
 * onDestroy stops the spin.
 */
package com.drameto.companion.flutter.page.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.action.ActionClickListener
import app.ui.action.ClickDispatcher
import app.ui.action.NavigateClickListener
import app.base.BindingConfig
import app.flutter.fragment.BoostFragmentOne
import app.flutter.fragment.BoostFragmentThree
import app.flutter.fragment.BoostFragmentTwo
import com.gxqz.yeban.R
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.netease.nimlib.d.c.c.j_2
import com.netease.nimlib.session.a0_2
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.msgpage.ContactFragment
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ChannelUtils
import com.drameto.companion.utils.applyNavBarPadding
import app.databinding.BaseHomeBinding
import app.data.ImageUtils
import io.flutter.embedding.android.TransparencyMode
import app.rtc.RtcEngineManager

class HomeMainActivity : BaseVmActivity<BaseHomeBinding>(),View.OnClickListener {
    /**
     * The fragment now shown in fragment_stub, or null before the first selectTab. switchFragment
     * compares it by identity.
     */
    private var currentFragment: Fragment? = null
    /**
     * These four fields are set only in init(). Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeFlutterFragment: BoostFragmentOne
    lateinit var partyFlutterFragment: BoostFragmentThree
    lateinit var meFlutterFragment: BoostFragmentTwo
    lateinit var nimConversationFragment: ContactFragment

    /**
     * After init, holds the four tab fragments in tab order: home, party, contact, me.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * The running avatar rotation, kept so the next onResume and onDestroy can cancel it.
     */
    private var roomAvatarAnimator: ObjectAnimator? = null


    /**
     * INVISIBLE rather than GONE keeps the entry's layout space reserved.
     */
    fun hideRoomEntry() {
        binding.layoutRoomAvatar.clearAnimation()
        binding.roomEntryLayout.visibility = View.INVISIBLE
    }

    /**
     * Puts all four tabs back to the normal icon and gray text, so selectTab only has to highlight
     * one.
     */
    private fun resetTabColors() {

        binding.ivHomeMain.setImageResource(R.mipmap.ic_home_main_normal)
        binding.ivHomeParty.setImageResource(R.mipmap.ic_home_party_normal)
        binding.ivHomeMsg.setImageResource(R.mipmap.ic_home_msg_normal)
        binding.ivHomeMe.setImageResource(R.mipmap.ic_home_me_normal)
        binding.tvHomeMain.setTextColor(resources.getColor(R.color.color_999999))
        binding.tvHomeParty.setTextColor(resources.getColor(R.color.color_999999))
        binding.tvHomeMsg.setTextColor(resources.getColor(R.color.color_999999))
        binding.tvHomeMe.setTextColor(resources.getColor(R.color.color_999999))
    }

    /**
     * Index 0 to 3 maps to home, party, contact and me. For example, selectTab(2) grays every tab,
     * turns the message tab black and shows nimConversationFragment. Any other index leaves every
     * tab gray and keeps the current fragment on screen.
     */
    private fun selectTab(tabIndex: Int) {
        resetTabColors()
        when (tabIndex) {
            0 -> {
                binding.ivHomeMain.setImageResource(R.mipmap.ic_home_main_select)
                binding.tvHomeMain.setTextColor(resources.getColor(R.color.black))
                switchFragment(homeFlutterFragment)
            }

            1 -> {
                binding.ivHomeParty.setImageResource(R.mipmap.ic_home_party_select)
                binding.tvHomeParty.setTextColor(resources.getColor(R.color.black))
                switchFragment(partyFlutterFragment)
            }

            2 -> {
                binding.ivHomeMsg.setImageResource(R.mipmap.ic_home_msg_select)
                binding.tvHomeMsg.setTextColor(resources.getColor(R.color.black))
                switchFragment(nimConversationFragment)

            }

            3 -> {

                binding.ivHomeMe.setImageResource(R.mipmap.ic_home_me_select)
                binding.tvHomeMe.setTextColor(resources.getColor(R.color.black))
                switchFragment(meFlutterFragment)
            }
        }
    }

    /**
     * Reselecting the current tab does nothing. Going home → party for the first time hides home,
     * then adds and shows party. Going back to home hides party and only shows home, because home
     * is already added.
     */
    private fun switchFragment(selectedFragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        if (currentFragment !== selectedFragment) {
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment!!)
            }
            // The field is updated before commit. The transaction is only scheduled, so the
            // fragment is actually shown later on the main thread.
            currentFragment = selectedFragment
            if (!selectedFragment.isAdded) {
                fragmentTransaction.add(R.id.fragment_stub, selectedFragment)
                    .show(currentFragment!!)
                    .commit()
            } else {
                fragmentTransaction.show(currentFragment!!)
                    .commit()
            }
        }
    }



    /**
     * Shows the open-voice icon while remote audio is not muted and the closed icon while it is.
     */
    fun updateVoiceIcon() {

        if (!RtcEngineManager.remoteAudioMuted) {
            binding.ivRoomVoice.setImageResource(R.mipmap.home_ic_voice)
        } else {
            binding.ivRoomVoice.setImageResource(R.mipmap.home_ic_voice_close)
        }

    }

    /**
     * Only refreshes the voice icon from RtcEngineManager's current mute state.
     */
    fun onMainClick() {
        updateVoiceIcon()
    }

    companion object{

        /**
         * The tab onCreate opens with; 0 is the home tab.
         */
        val DEFAULT_TAB = 0
    }

    /**
     * Only builds the fragments; none is added here. switchFragment adds each one the first time
     * its tab is chosen.
     */
    private fun init() {

        // Only the home fragment receives the channel as a URL parameter and uses transparent
        // rendering.
        homeFlutterFragment = FlutterBoostFragment.CachedEngineFragmentBuilder(BoostFragmentOne::class.java)
            .urlParams(
                mapOf(
                    "channel" to ChannelUtils.getChannel(this),
                )
            ).url("home_recommend").transparencyMode(TransparencyMode.transparent).build<BoostFragmentOne>()

        partyFlutterFragment = FlutterBoostFragment.CachedEngineFragmentBuilder(BoostFragmentThree::class.java)
            .url("home_party").build<BoostFragmentThree>()

         nimConversationFragment = ContactFragment.newInstance(0)

         meFlutterFragment = FlutterBoostFragment.CachedEngineFragmentBuilder(BoostFragmentTwo::class.java)
            .url("mine_page").build<BoostFragmentTwo>()

        // 将Fragment添加到列表中
        fragments.add(homeFlutterFragment)
        fragments.add(partyFlutterFragment)
        fragments.add(nimConversationFragment)
        fragments.add(meFlutterFragment)

    }


    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.home_main_page, null)
    }


    /**
     * When a FlutterBoost tab is showing, back presses go to its Flutter page. On the
     * ContactFragment tab, or with nothing shown, the activity finishes. The base onBackPressed is
     * never called.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is FlutterBoostFragment -> {

                (currentFragment as FlutterBoostFragment).onBackPressed()
            }

            else -> finish()
        }
    }

    /**
     * Only the four tab containers register this listener, so each click leads to exactly one
     * selectTab call.
     */
    override fun onClick(view: View) {

        resetTabColors()
        when (view.id) {
            R.id.ll_home_main -> selectTab(0)
            R.id.ll_home_party -> selectTab(1)
            R.id.ll_home_msg -> selectTab(2)
            R.id.ll_home_me -> selectTab(3)
        }
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyNavBarPadding(binding.root as ViewGroup,this)
        // Must run before selectTab, which reads the lateinit fragment fields.
        init()
        binding.llHomeMain.setOnClickListener(this)
        binding.llHomeParty.setOnClickListener(this)
        binding.llHomeMe.setOnClickListener(this)
        binding.llHomeMsg.setOnClickListener(this)
        selectTab(DEFAULT_TAB)
        // Stays hidden until onResume finds a current room.
        binding.roomEntryLayout.visibility = View.INVISIBLE
        binding.roomEntryLayout.setOnClickListener(NavigateClickListener(this, 2))
        binding.ivRoomVoice.setOnClickListener(ClickDispatcher(this, 1))
        binding.roomActionButton.setOnClickListener(ActionClickListener(this, 4))
        binding.delayView.postDelayed(j_2.c, 2200)

    }


    override fun onRestart() {
        super.onRestart()
        LogUtil2.logDebugTagged("TAG",": onRestart")
    }


    override fun onResume() {
        super.onResume()
        binding.delayView.postDelayed(a0_2.c, 2200)

        LogUtil2.logDebugTagged("TAG","updateRoomState: onResume --=")

        // With a room, this loads its avatar, shows the entry, syncs the voice icon and restarts
        // the spin. Without one, the entry is hidden.
        RoomManager.roomInfo?.let {
            ImageUtils.loadAvatar(this, it.avatar, binding.ivRoomAvatar)
            binding.roomEntryLayout.visibility = View.VISIBLE
            updateVoiceIcon()

            // The avatar turns 360° every 10 s at constant speed and restarts forever. Each resume
            // cancels the animator of the one before and starts a new one; destroy cancels it.
            roomAvatarAnimator?.cancel()
            val alphaAnimator = ObjectAnimator.ofFloat(binding.layoutRoomAvatar, View.ROTATION, 0f, 360f)
            alphaAnimator.duration = 10000 // 动画持续时间
            alphaAnimator.repeatMode = ValueAnimator.RESTART
            alphaAnimator.repeatCount = ValueAnimator.INFINITE
            alphaAnimator.interpolator = LinearInterpolator()
            alphaAnimator.start()
            roomAvatarAnimator = alphaAnimator

        }?: run {
            hideRoomEntry()
        }



    }

    override fun onStop() {
        super.onStop()
        binding.delayView.removeCallbacks(null)
    }

    /**
     * The infinite animator is cancelled before super so it stops rotating the view once the
     * activity is gone.
     */
    override fun onDestroy() {
        roomAvatarAnimator?.cancel()
        roomAvatarAnimator = null
        super.onDestroy()
    }


}
