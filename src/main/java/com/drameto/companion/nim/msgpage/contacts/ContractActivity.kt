/*
 * Hosts the friend, follow and fan lists as three ViewPager pages under a segment tab bar whose
 * titles carry counts. The profile request in onResume feeds the counts through
 * CallbackDispatcher2. AttentionEvent posts on the EventBus then adjust them locally, and each
 * change rewrites a title and refreshes the lists it affects. ContractTabListener and
 * ContractPageListener keep the selected tab and the selected page in step. onCreate assigns the
 * fragment fields, and they must be set before onResume or an event uses them.
 */
package com.drameto.companion.nim.msgpage.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.network.api.ApiService
import app.base.BindingConfig
import app.cache.UserCache
import app.callback.CallbackDispatcher2
import io.reactivex.functions.Consumer
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.companion.user.bean.UserDetail
import app.databinding.SegmentTabBinding
import databinding.ActivityContractBinding
import event.AttentionEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.ApiFactory.Companion.create
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.drameto.companion.utils.applyNavBarPadding

class ContractActivity : BaseVmActivity<ActivityContractBinding>() {
    var userDetail: UserDetail? = null
    /**
     * These counts appear in the tab titles, and the event handler never lowers them below zero.
     */
    var friendCount = 0
    var attentionCount = 0
    var fansCount = 0
    lateinit var friendListFragment: FriendListFragment
    lateinit var attentionFragment: AttentionFragment
    lateinit var fansListFragment: FansListFragment
    /**
     * Titles are held in page order: friends, follows, fans. Entries are replaced with
     * "title(count)" strings, and the whole array is pushed to the tab bar again.
     */
    val tabTitles: Array<String?> =
        arrayOf<String?>("好友", "关注", "粉丝")

    /**
     * Types 1 and 2 each subtract one from the friend and follow counts where that count is above
     * zero, refreshing lists along the way. Type 3 adds one to both, so friendCount 4 and
     * attentionCount 9 become 5 and 10, giving 好友(5) and 关注(10). A null event, a null type or any
     * other type changes no count but still re-applies the titles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelAttentionEvent(ev: AttentionEvent?) {
        val type = ev?.type
        if (type != null && type == 1) {
            if (friendCount > 0) {
                friendCount--
                tabTitles[0] = "好友($friendCount)"
                attentionFragment.refresh()
            }
            if (attentionCount > 0) {
                attentionCount--
                tabTitles[1] = "关注($attentionCount)"
                fansListFragment.refreshFans()
                attentionFragment.refresh()
            }
        } else if (type != null && type == 2) {
            if (attentionCount > 0) {
                attentionCount--
                tabTitles[1] = "关注($attentionCount)"
                fansListFragment.refreshFans()
                attentionFragment.refresh()
            }
            if (friendCount > 0) {
                friendCount--
                tabTitles[0] = "好友($friendCount)"
                friendListFragment.refresh()
            }
        } else if (type != null && type == 3) {
            friendCount++
            attentionCount++
            tabTitles[0] = "好友($friendCount)"
            tabTitles[1] = "关注($attentionCount)"
            friendListFragment.refresh()
            attentionFragment.refresh()
        }
        mBinding.segmentTabs.setTabData(tabTitles)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the activity receive events for as long as it exists, and
        // onDestroy unregisters so the bus stops holding it.
        EventBus.getDefault().register(this)
        // Pages are added as friends, follows, fans, which is also the index order of tabTitles
        // and of the currentItem extra. Each fragment receives isSend false and type 6.
        mBinding.viewPager.adapter =
            ContactsPagerAdapter(supportFragmentManager, ArrayList<Fragment?>().also {
                it.add(FriendListFragment().also { fragment ->
                    fragment.arguments = Bundle().also { args ->
                        args.putBoolean("isSend", false)
                        args.putInt("type", 6)
                    }
                    friendListFragment = fragment
                })
                it.add(AttentionFragment().also { fragment ->
                    fragment.arguments = Bundle().also { args ->
                        args.putBoolean("isSend", false)
                        args.putInt("type", 6)
                    }
                    attentionFragment = fragment
                })
                it.add(FansListFragment().also { fragment ->
                    fragment.arguments = Bundle().also { args ->
                        args.putBoolean("isSend", false)
                        args.putInt("type", 6)
                    }
                    fansListFragment = fragment
                })
            })
        // With three pages, a limit of 3 keeps every page alive, so refresh calls also reach pages
        // that are off screen.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.segmentTabs.setTabData(tabTitles)
        mBinding.segmentTabs.setOnTabSelectListener(ContractTabListener(this))
        mBinding.viewPager.addOnPageChangeListener(ContractPageListener(this))
        // An index outside 0..2 falls back to the first page: 5 or -1 opens friends, while 2 opens
        // fans.
        val currentItem: Int = intent.getIntExtra("currentItem", 0)
        if (currentItem < 0 || currentItem >= 3)
            mBinding.viewPager.currentItem = 0
        else
            mBinding.viewPager.currentItem = currentItem
        applyNavBarPadding(mBinding.rootView, this)
        (mBinding as SegmentTabBinding).iconView.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getDataBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_contract, null)

    override fun onResume() {
        super.onResume()
        // Reloads the profile (its counts go into the tab titles) and all three lists each time the
        // screen returns to the foreground.
        create(ApiService::class.java).getUserDetail(
            UserCache.getCurrentUid(), UserCache.getTicket(), UserCache.getCurrentUid()
        )
            .compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
            .subscribe(CallbackDispatcher2(this, 14) as Consumer<Any?>, Consumer { })
        // The three lists also reload on every resume, independently of the profile response.
        friendListFragment.refresh()
        attentionFragment.refresh()
        fansListFragment.refreshFans()
    }

    companion object {
        /**
         * type is stored as the currentItem extra, so it picks the starting page: 0 for friends, 1
         * for follows, 2 for fans.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent()
            intent.setClass(context, ContractActivity::class.java)
            intent.putExtra("currentItem", type)
            context.startActivity(intent)
        }
    }
}
