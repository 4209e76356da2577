/*
 * Shows a ranking board with two type tabs and three period sub-tabs. Each tap stores the choice
 * in rankType or rankPeriod and calls loadRankings again. onCreate sets up the title bar, whose
 * help action opens the rules web page, then attaches a lazily built MultiTypeAdapter over
 * rankList and starts the first load. loadRankings requests page 1 with 30 entries and hands the
 * result to DispatchCallback, and itemBinder draws each entry as a numbered row with avatar, nick
 * and gapAmount.
 */
package com.drameto.companion.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingConfig
import app.callback.DispatchCallback
import app.data.ImageUtils
import com.drameto.companion.utils.applyNavBarPadding
import app.databinding.AbstractRankingBinding
import app.databinding.ItemRankingUserListBinding
import app.network.ApiFactory
import app.network.api.ApiService
import app.ui.action.SwitchClickRouterExtended
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.dpToPxRounded
import com.drameto.common.widget.TitleBar
import com.drameto.companion.webview.CommonWebViewActivity
import app.reflect.p_2
import okhttp3.u_2

class RankingListActivity: BaseVmActivity<AbstractRankingBinding>(), View.OnClickListener {

    /**
     * Backing list owned by the adapter; itemBinder renders each entry from it.
     */
    val rankList = ArrayList<RankingUserBean>()
    /**
     * It must be lazy because itemBinder is declared further down; an eager initializer would read
     * it before it is assigned.
     */
    val adapterLazy = lazy {
        MultiTypeAdapter(rankList, 6).apply {
            register(
                RankingUserBean::class.java,
                itemBinder
            )
        }
    }

    companion object {
        const val DEFAULT_RANK_TYPE = 0

    }

    /**
     * The starting values 2 and 1 are the ones set by the send tab and the day sub-tab, so the
     * first load matches tapping those two.
     */
    private var rankType = 2
    private var rankPeriod = 1

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        u_2.hasNavigationBar = p_2.s(this)>60
        configureTitleBar(
            this, "排行榜",
            backgroundColor = R.color.transparent,
            titleTextColor = R.color.white,
            leftIcon = R.drawable.ic_back_white,
            isBackFinish = SwitchClickRouterExtended(this, 15)
        )
        binding.setLifecycleOwner(this)
        // Gives the layout this activity as its click listener, which routes taps to onClick.
        binding.setClickListener(this)

        // The action shows only an icon, because getActionText returns null, and tapping it opens
        // the rules page.
        binding.titleBar.setListener(object : TitleBar.ActionListener{

            override fun getActionText(): String? {
                return null
            }

            override fun onActionClick() {
                CommonWebViewActivity.start(this@RankingListActivity,
                    "https://api.example/static/ranking-rules/")
            }

            override fun getActionIcon(): Int {
                return R.drawable.ic_ranking_help
            }

        })

        binding.rvRanking.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        // Reading value here builds the adapter and registers the binder.
        binding.rvRanking.adapter = adapterLazy.value
        loadRankings()
        val rootView = binding.clRoot
        applyNavBarPadding(rootView, this)
    }

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_ranking_list, null)
    }

    fun loadRankings(){
        val service = (ApiFactory.create(ApiService::class.java))
        // The last two arguments carry the current selections, so every tab change reuses this
        // call. Page 1 and size 30 are fixed.
        val disposable = service.getRankList(1, 30,rankType, rankPeriod)
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .compose(androidx.appcompat.widget.a_2.toData())
            .subscribe(DispatchCallback(this,14), androidx.constraintlayout.core.state.d.q)
        // Kept in disposables so the subscription can be disposed with the others.
        disposables.add(disposable )
    }

    override fun onClick(v: View?) {
        // A null view returns early.
        when (v?.id ?: return) {
            R.id.fl_send_rank -> {
                binding.ivSendRankBg.setImageResource(R.drawable.bg_ranking_type_tab_selected)
                binding.ivReceiveRankBg.setImageResource(R.drawable.bg_ranking_type_tab_normal)
                // The send tab swaps the two tab backgrounds and requests type 2, while the
                // receive tab below requests type 1.
                rankType =
                    2
                loadRankings()
            }

            R.id.fl_receive_rank -> {
                binding.ivSendRankBg.setImageResource(R.drawable.bg_ranking_type_tab_normal)
                binding.ivReceiveRankBg.setImageResource(R.drawable.bg_ranking_type_tab_selected)
                rankType =
                    1
                loadRankings()
            }

            R.id.tv_rank_sub_day -> {
                // 修改 ConstraintLayout 中 View 的约束
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clSubTab)
                // clear drops every constraint of the indicator, so only the horizontal links
                // added next position it; parent id 0 is ConstraintSet.PARENT_ID.
                constraintSet.clear(R.id.iv_sub_tab_select_bg)
                // With only its left edge tied to the parent, the indicator sits at the left for
                // the day tab.
                constraintSet.connect(R.id.iv_sub_tab_select_bg, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
                constraintSet.applyTo(binding.clSubTab)
                // Keeps the indicator at 114 × 36 dp in every sub-tab by editing its layout params
                // in place.
                binding.ivSubTabSelectBg.layoutParams.also {
                    it as ConstraintLayout.LayoutParams
                    it.height = 36.dpToPxRounded
                    it.width = 114.dpToPxRounded
                }
                rankPeriod = 1
                loadRankings()
            }

            R.id.tv_rank_sub_week -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clSubTab)
                constraintSet.clear(R.id.iv_sub_tab_select_bg)
                constraintSet.connect(R.id.iv_sub_tab_select_bg, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
                // Tying both edges to the parent centres the indicator for the week tab.
                constraintSet.connect(R.id.iv_sub_tab_select_bg, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
                constraintSet.applyTo(binding.clSubTab)

                binding.ivSubTabSelectBg.layoutParams.also {
                    it as ConstraintLayout.LayoutParams
                    it.height = 36.dpToPxRounded
                    it.width = 114.dpToPxRounded
                }

                rankPeriod = 2
                loadRankings()

            }

            R.id.tv_rank_sub_month -> {
                // 修改 ConstraintLayout 中 View 的约束
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clSubTab)
                constraintSet.clear(R.id.iv_sub_tab_select_bg)
                // With only its right edge tied to the parent, the indicator sits at the right for
                // the month tab.
                constraintSet.connect(R.id.iv_sub_tab_select_bg, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
                constraintSet.applyTo(binding.clSubTab)

                binding.ivSubTabSelectBg.layoutParams.also {
                    it as ConstraintLayout.LayoutParams
                    it.height = 36.dpToPxRounded
                    it.width = 114.dpToPxRounded
                }
                rankPeriod = 8
                loadRankings()
            }
        }
    }

    /**
     * Holds the item binding so onBindViewHolder can write straight into its views.
     */
    class RankingUserViewHolder(val binding: ItemRankingUserListBinding) : RecyclerView.ViewHolder(binding.root)

    private val itemBinder = object : ItemViewBinder<RankingUserBean, RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ItemRankingUserListBinding>(inflater, R.layout.item_ranking_user_list, parent, false)
            return RankingUserViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: RankingUserBean) {
            (holder as RankingUserViewHolder).binding.let { binding ->
                binding.tvRank.text = (holder.bindingAdapterPosition + 4).toString()
                // Loads the avatar into a rounded image, using the default avatar drawable as a
                // fallback and passing white and 1 dp as styling.
                ImageUtils.loadRoundedImage(
                    this@RankingListActivity, item.avatar,
                    getDrawable(R.drawable.default_avatar),
                    binding.ivAvatar,
                    "#ffffff",
                    1.dpToPxRounded.toFloat()
                )
                binding.titleText.text = item.nick
                // Shows gapAmount as plain text.
                binding.countText.text = item.gapAmount.toString()
            }
        }
    }

}
