/*
 * Shows a small in-room window for a live team PK, with two teams' members, scores, leader badges,
 * the score gap, a ratio bar and a two-second countdown. The constructor only inflates the layout,
 * looks up the views and sets the font. setPkLiveData does all the data work: it reads
 * VoiceRoomPKManager.pkData, creates the two-column grids on first use and fills four slots per
 * team. It then updates the text and badges and restarts the countdown. If the manager has no
 * data, it returns at once and leaves the view unchanged. A Handler can delay showing the view and
 * is cleared on detach.
 */
package com.drameto.companion.room.pk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.action.SwitchClickRouter
import app.callback.CallbackDispatcher
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.setGoneIf
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo
import com.drameto.companion.room.pk.bean.PkUserInfo
import app.databinding.TeamUserBaseBinding
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import kotlin.math.abs
import com.drameto.companion.room.pk.PkWindowManager.OnMiniClosedListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *  队友小窗口
 */
class PkTeamWindowView : ConstraintLayout {

    private val contentText: TextView
    private val rvTeamRed: RecyclerView
    private val rvTeamBlue: RecyclerView
    private val pkLiveBar: PkLiveBarView
    private val tvTeamGap: TextView
    val tvPkTime: TextView
    private val tvRedSupportCount: TextView
    private val tvBlueSupportCount: TextView
    private val ivRedFirst: ImageView
    private val ivBlueFirst: ImageView
    var pkRankMiniListener: OnMiniClosedListener? = null

    private var redAdapter: MultiTypeAdapter? = null
    private var blueAdapter: MultiTypeAdapter? = null

    companion object {
        const val INIT_VALUE = 0
    }

    /**
     * This is the only constructor; the attributes are null when the view is built in code.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_pk_in_room_team_window, this)
        // The font is loaded from assets on each construction. It is applied in italic only to the
        // two support-count texts.
        val typeface: Typeface =
            Typeface.createFromAsset(context.assets, "fonts/HarmonyOS_Sans_Black.ttf")

        contentText = findViewById<TextView>(R.id.tv_pk_content)!!

        rvTeamRed = findViewById<RecyclerView>(R.id.rv_team_red)!!
        rvTeamBlue = findViewById<RecyclerView>(R.id.rv_team_blue)!!

        pkLiveBar = findViewById<PkLiveBarView>(R.id.v_pk_live)!!
        tvTeamGap = findViewById<TextView>(R.id.tv_team_gap)!!
        tvPkTime = findViewById<TextView>(R.id.tv_pk_time)!!

        tvRedSupportCount = findViewById<TextView>(R.id.tv_red_team_support_count)!!
        tvRedSupportCount.setTypeface(typeface, Typeface.ITALIC)

        tvBlueSupportCount = findViewById<TextView>(R.id.tv_blue_team_support_count)!!
        tvBlueSupportCount.setTypeface(typeface, Typeface.ITALIC)

        // The minimise button's clicks go through SwitchClickRouter with this view and the code
        // 17.
        findViewById<ImageView>(R.id.iv_pk_mini)!!
            .setOnClickListener(SwitchClickRouter(this, 17))

        ivRedFirst = findViewById<ImageView>(R.id.iv_red_team_first)!!
        ivBlueFirst = findViewById<ImageView>(R.id.iv_blue_team_first)!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun createTeamUserInfos(teamType: Int, members: List<PkUserInfo>, teamSizeAdapter: MultiTypeAdapter?) {

        LogUtil2.logDebugTagged("tanzy","createTeamUserInfos $teamType members:$members")
        val pkTeamUserInfos = mutableListOf<PkInroomTeamUserInfo>()


        for (i in 0 until 4) {
            val updateUserInfo = PkInroomTeamUserInfo()
            if (i < members.size) {
                updateUserInfo.pkUserInfo = members[i]
            } else {
                updateUserInfo.pkUserInfo = null
            }
            updateUserInfo.teamType = teamType


            pkTeamUserInfos.add(updateUserInfo)
        }


        LogUtil2.logDebugTagged("tanzy","createTeamUserInfos $teamType pkTeamUserInfos:$pkTeamUserInfos")
        teamSizeAdapter?.items = pkTeamUserInfos
        teamSizeAdapter?.notifyDataSetChanged()
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending delayed show, so visibility is not changed after the view has left the
        // window.
        mHandler.removeCallbacksAndMessages(null)
    }

    private var timerObserver: LambdaObserver<*>? = null
    /**
     * The no-arg Handler binds to the looper of the thread that first touches it, normally the
     * main thread for a view.
     */
    private val mHandler by lazy {
        Handler()
    }

    @SuppressLint("SetTextI18n")
    fun setPkLiveData(delay: Long) {
        LogUtil2.logDebugTagged("tanzy","setPkLiveData called setPkLiveData")
        val pkData = VoiceRoomPKManager.pkData ?: return

        // Disposing first means the check before the new interval always passes, so every call
        // restarts the countdown from the fresh timestamp.
        if (timerObserver != null && !timerObserver!!.isDisposed) {
            timerObserver?.dispose()
        }

        // Grids and adapters are built only on the first call. Later calls just refresh, and
        // createTeamUserInfos then swaps in the new items.
        if (redAdapter == null) {
            //初始化红方团队
            rvTeamRed.layoutManager = GridLayoutManager(context, 2)
            redAdapter = MultiTypeAdapter().apply {
                register(PkInroomTeamUserInfo::class.java, userAdapter)
            }

            rvTeamRed.adapter = redAdapter
        } else {
            redAdapter?.notifyDataSetChanged()
        }

        if (blueAdapter == null) {
            //初始化蓝方团队
            rvTeamBlue.layoutManager = GridLayoutManager(context, 2)
            blueAdapter = MultiTypeAdapter().apply {
                register(PkInroomTeamUserInfo::class.java, userAdapter)
            }
            rvTeamBlue.adapter = blueAdapter
        } else {
            blueAdapter?.notifyDataSetChanged()
        }

        createTeamUserInfos(0, pkData.teams[0].members, redAdapter)
        createTeamUserInfos(1, pkData.teams[1].members, blueAdapter)

        if (!TextUtils.isEmpty(pkData.topic)) {
            contentText.text = pkData.topic
            contentText.visibility = View.VISIBLE
        } else {
            contentText.visibility = View.GONE
        }

        tvRedSupportCount.text = "${pkData.teams[0].score}"
        tvBlueSupportCount.text = "${pkData.teams[1].score}"

        // On a tie, both flags are false and both badges become INVISIBLE, so they keep their
        // layout space.
        val redFirst = pkData.teams[0].score > pkData.teams[1].score
        val blueFirst = pkData.teams[0].score < pkData.teams[1].score
        ivRedFirst.visibility = if (redFirst) View.VISIBLE else View.INVISIBLE
        ivBlueFirst.visibility = if (blueFirst) View.VISIBLE else View.INVISIBLE

        // The gap text is hidden when the scores are equal. For example, 120 and 80 give 差距为40;
        // the absolute value makes 80 and 120 give the same text.
        tvTeamGap.setGoneIf(abs(pkData.teams[0].score - pkData.teams[1].score) == 0L)
        tvTeamGap.text = "差距为${abs(pkData.teams[0].score - pkData.teams[1].score)}"


        val redVotes = pkData.teams[0].score
        val blueVotes = pkData.teams[1].score
        // A zero total would divide by zero, so the bar is centred at 0.5. Otherwise it shows
        // red's share: for example, red 30 and blue 10 give 30 / 40 = 0.75.
        if (redVotes + blueVotes == 0L) {
            pkLiveBar.setPoint(0.5f)
        } else {
            val point = redVotes / (redVotes + blueVotes).toFloat()
            Log.d("pkLiveView setPoint", "$point")
            pkLiveBar.setPoint(point)
        }


        //剩余时长（毫秒）
        val deltaTime =
            pkData.beginTime + pkData.duration * 60 * 1000 - pkData.timestamp
        val period = 2000L

        if (timerObserver == null || timerObserver!!.isDisposed) {
            if (deltaTime > 0) {
                // A tick is emitted every 2000 ms, with the count capped at deltaTime / period.
                // For example, 200000 ms gives 100 ticks; a non-positive deltaTime starts no
                // timer.
                timerObserver = Observable.interval(2000, TimeUnit.MILLISECONDS)
                    .take(deltaTime / period)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(CountdownMapper(deltaTime, 1))
                    .subscribe(CallbackDispatcher(this, 21), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION) as LambdaObserver<*>

            }
        }
        // -1 shows the view at once. Any other value, including 0, hides it first and posts the
        // re-show after that many ms.
        if (delay != -1L) {
            visibility = View.GONE
            mHandler.postDelayed({ visibility = View.VISIBLE }, delay)
        } else {
            visibility = View.VISIBLE
        }
    }

    class WindowItemViewHolder(val binding: TeamUserBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    class WindowUserAdapter : ItemViewBinder<PkInroomTeamUserInfo, WindowItemViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): WindowItemViewHolder {
            val userBinding = DataBindingUtil.inflate<TeamUserBaseBinding>(
                inflater,
                R.layout.item_pk_team_window_user_item, parent, false
            )
            return WindowItemViewHolder(
                userBinding
            )
        }

        override fun onBindViewHolder(
            holder: WindowItemViewHolder,
            item: PkInroomTeamUserInfo
        ) {
            val userHolder = holder
            val userinfo = item
            userHolder.binding.run {
                onBindViews()
                val userIcon = userHolder.binding.avatarView
                val userNickName = userHolder.binding.nameView

                val item = userinfo.pkUserInfo
                userIcon.loadAvatar(item?.avatar, R.drawable.shape_transparent)
                // Padded slots have a null pkUserInfo, so the avatar uses the transparent
                // placeholder and the name is set to null, which TextView shows as empty text.
                userNickName.text = item?.nick
            }
        }
    }

    /**
     * This is declared last but used only inside setPkLiveData, after construction, so it is
     * already set. Both team grids share this stateless binder.
     */
    private val userAdapter = WindowUserAdapter()
}
