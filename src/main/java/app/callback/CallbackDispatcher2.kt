/*
 * Routes calls from many unrelated callback interfaces through one class, choosing the work by the
 * integer type given at construction and casting target to the object that branch expects. These
 * interfaces include RxJava consumers and Single sources, ExoPlayer listener events, Flutter
 * message channel handlers and replies, chat kit observers and dialog callbacks. The type has to
 * agree with both the real class of target and the interface the instance is registered through,
 * or a cast throws ClassCastException. Most branches push a network or event result into a dialog,
 * fragment, activity or adapter. Others build chat room custom messages and send them through
 * ChatRoomManager.buildMessageSingle, or hand Flutter channel traffic to static helpers. Several
 * methods ignore type and always cast target to one class.
 */
package app.callback

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.corekit.model.ResultInfo
import com.netease.yunxin.kit.corekit.model.ResultObserver
import com.drameto.common.net.ResponseThrowable
import com.drameto.common.utils.CollectionUtils
import com.drameto.companion.diamond.bean.WithdrwaListInfo
import com.drameto.companion.diamond.ui.WithdrawActivity
import com.drameto.companion.game.forevermark.ForeverMarkBuyKeyDialog
import com.drameto.companion.game.forevermark.GoldBoxGiftRecordFragment
import com.drameto.companion.game.turntable.TurntableBuyDialog
import com.drameto.companion.game.turntable.bean.TurnTableStarPackageResult
import com.drameto.companion.gift.bean.GiftInfo
import com.drameto.companion.gift.bean.UserBackpackInfo
import com.drameto.companion.gift.dialog.GiftDialog
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.LeaveModeAttachment
import com.drameto.companion.nim.custom.attachment.RoomInfoAttachment
import com.drameto.companion.nim.custom.attachment.RoomTipsAttachment
import com.drameto.companion.nim.msgpage.contacts.ContractActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatTeamActivity
import com.drameto.companion.room.RoomInfoSendCallback
import com.drameto.companion.room.VoiceRoomActivityVM
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.dialog.RoomMoreDialog
import com.drameto.companion.room.dialog.illustrate.RoomTitleEditActivity
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.setting.RoomManagerListActivity
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.user.bean.UserDetail
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.bean.WalletInfo

import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.BiConsumerSingleObserver
import io.reactivex.internal.observers.ConsumerSingleObserver

import app.cache.UserCache
import databinding.ActivityContractBinding
import databinding.TurntableBinding
import app.data.ImageUtils
import dialogs.DialogCallbacks
import member.MemberListAdapter
import messagelist.MessageLoader
import app.observer.ChatFileMessageHolder
import pigeon.ReplyResult
import app.network.api.Callback
import app.net2.AppHelper

/**
 * Shared callback implementation; the work done is selected by [type], and [target] is the captured object.
 */
class CallbackDispatcher2(val target: Any?, val type : Int) : ListenerSet.Event<Any>,
    BasicMessageChannel.MessageHandler<Any>,
    com.netease.nimlib.net.a.d.b_2.a_2, BiConsumer<Any?, Throwable?>, Consumer<Any?>, SingleOnSubscribe<Any>,
    ResultObserver<Any>, DialogCallbacks.Listener,
    MessageLoader.OnMessageListener, BasicMessageChannel.Reply<Any> {
    /**
     * Single-argument Consumer entry. Only types 8, 9, 10, 11, 13, 14, 18, 21 and 22 have their
     * own branch; every other value falls into the else branch, which assumes target is a
     * VoiceRoomSettingActivity and ignores t.
     */
    override fun accept(t: Any?) {
        when(type) {
            8-> {
                val dialog = target as ForeverMarkBuyKeyDialog
                // The wallet is stored on the dialog before its gold amount is formatted into
                // diamondText, so walletInfo holds the same object the text was built from.
                val info = t as WalletInfo?
                dialog.walletInfo = info
                val binding = dialog.binding
                binding.diamondText.text = AppHelper.formatDecimal(info!!.goldNum)
            }
            9-> {
                val fragment = target as GoldBoxGiftRecordFragment
                // The cast does not check element types, so the list goes to the adapter exactly
                // as received.
                val list = t as List<Nothing>
                if (!CollectionUtils.isEmpty(list)) {
                    fragment.binding?.noDataText?.visibility = View.GONE
                    fragment.binding?.rvGiftList?.visibility = View.VISIBLE
                    // Page 1 replaces the adapter contents and any later page appends, so
                    // fragment.page has to be set before this result arrives.
                    if (fragment.page == 1) {
                        fragment.adapter.setNewData(list)
                    } else {
                        fragment.adapter.addData(list)
                    }
                    // A full page means more may exist. With pageSize 20, a page 2 result of 20
                    // items calls loadMoreComplete, 7 items on page 2 call loadMoreEnd(), and 7
                    // items on page 1 call loadMoreEnd(true).
                    if (list.size >= fragment.pageSize) {
                        fragment.adapter.loadMoreComplete()
                    } else if (fragment.page > 1) {
                        fragment.adapter.loadMoreEnd()
                    } else {
                        fragment.adapter.loadMoreEnd(true)
                    }
                } else if (fragment.page == 1) {
                    fragment.adapter.setNewData(ArrayList())
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.noDataText.visibility = View.VISIBLE
                        binding.rvGiftList.visibility = View.GONE
                    }
                } else {
                    fragment.adapter.loadMoreEnd()
                }
            }
            10-> {
                val dialog = target as TurntableBuyDialog
                val result = t as TurnTableStarPackageResult
                (dialog.mBinding as TurntableBinding).tvKeyNum.text = result.keyNum.toString()
                dialog.keyPrice = result.keyPrice
                (dialog.mBinding as TurntableBinding).tvTotalPrice.text = (dialog.keyPrice * dialog.buyCount).toString()
                ImageUtils.loadHeadWear(result.headwearPicUrl, 0, (dialog.mBinding as TurntableBinding).ivHeadwear)
                dialog.days = result.days
                dialog.headwearName = result.headwearName
                (dialog.mBinding as TurntableBinding).tvDesc.text =
                    "\u8d2d\u4e701\u4e2a" + result.headwearName + "(" + result.days +
                        "\u5929)\uff0c\u8d60\u90011\u4e2a" +
                        (if (dialog.crystalType == 1) "\u597d\u8fd0\u6c34\u6676" else "\u8d85\u7ea7\u6c34\u6676")
                (dialog.mBinding as TurntableBinding).tvHeadwearName.text = result.headwearName
            }
            11-> {
                val dialog = target as GiftDialog
                val giftInfos = t as ServiceResult<UserBackpackInfo?>
                val userBackpackVos: List<GiftInfo>? = giftInfos.data?.userBackpackVos
                // When the backpack list is null, giftList becomes an empty list, but allGoldPrice
                // keeps its old value and the pager is not refreshed.
                if (userBackpackVos != null) {
                    val data = giftInfos.data
                    dialog.allGoldPrice = if (data == null) 0L else data.allGoldPrice
                    // The cast keeps the service's own list object, which the loop below clears
                    // and refills in place.
                    dialog.knapsackData.giftList = userBackpackVos as MutableList<GiftInfo>
                    val list = ArrayList<GiftInfo>()
                    val list1 = ArrayList<GiftInfo>()
                    val size = dialog.knapsackData.giftList.size
                    // gifts of type 7 are listed first
                    for (i in 0 until size) {
                        if ((dialog.knapsackData.giftList[i] as GiftInfo).giftType == 7) {
                            list.add(dialog.knapsackData.giftList[i])
                        } else {
                            list1.add(dialog.knapsackData.giftList[i])
                        }
                    }
                    // Gifts are regrouped but keep their order inside each group, so gift types
                    // [3, 7, 5, 7] end up as [7, 7, 3, 5].
                    dialog.knapsackData.giftList.clear()
                    dialog.knapsackData.giftList.addAll(list)
                    dialog.knapsackData.giftList.addAll(list1)
                    // The pager is refreshed only after the reordering is finished, so it never
                    // shows the unsorted list.
                    dialog.pagerAdapter.refreshPackage()
                } else {
                    dialog.knapsackData.giftList = ArrayList()
                }
            }
            13->{
                val targetUid = target as String
                // In this branch t is ignored and target is the member's uid string, queried with
                // the flag false.
                ChatRoomManager.queryMember("" + targetUid, false)
            }
            14->{
                val tmp=target as ContractActivity
                val t1 = t as ServiceResult<UserDetail?>
                // A failed result leaves userDetail, the counts and the tab titles unchanged. A
                // successful result is expected to carry data, because of the !! below.
                if(t1.isSuccess){
                    val data = t1.data
                    tmp.userDetail = data
                    tmp.friendCount = data!!.friendNum
                    tmp.attentionCount = tmp.userDetail!!.followNum
                    tmp.fansCount = tmp.userDetail!!.fansNum
                    // Titles 0, 1 and 2 each get their count in parentheses, so a friendCount of 5
                    // ends the first title with "(5)".
                    tmp.tabTitles[0] = "\u597d\u53cb(" + tmp.friendCount + ")"
                    tmp.tabTitles[1] = "\u5173\u6ce8(" + tmp.attentionCount + ")"
                    tmp.tabTitles[2] = "\u7c89\u4e1d(" + tmp.fansCount + ")"
                    (tmp.getBinding() as ActivityContractBinding).tabLayout.setTabData(tmp.tabTitles)
                }
            }
            18->{
                val tmp=target as MemberListAdapter
                val event=t as RoomEvent?
                when(event?.event){
                    23,6,8,2 ->{
                        val t = event!!
                        if (tmp.myItems.isNotEmpty()) {
                            // Removal goes through the list iterator, so deleting while walking
                            // the list does not throw ConcurrentModificationException. Every entry
                            // with a matching account is removed, not only the first.
                            val iterator = tmp.myItems.listIterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                if (item!!.getAccount() == t.account) {
                                    iterator.remove()
                                }
                            }
                            // The adapter is notified whenever the list was non-empty beforehand,
                            // even if nothing matched.
                            tmp.notifyDataSetChanged()

                            val listener3 = tmp.listener
                            if (listener3 != null) {
                                tmp.itemCount
                                listener3.onCountChanged()
                            }
                        }
                    }
                    22->{
                        val t = event!!
                        // The member comes from RoomManager's cache, not from the event. If it is
                        // not found there, the adapter is left as it is.
                        val member = RoomManager.findMember(t.account)
                        if (member != null) {
                            var contains = false
                            for (myItem in tmp.myItems) {
                                if (myItem!!.getAccount() == member.getAccount()) {
                                    contains = true
                                    break
                                }
                            }
                            // A member already in the list makes accept return at once, so
                            // duplicates are never added and the listener is not told.
                            if (contains) {
                                return
                            }
                            val add = ArrayList<ChatRoomMember>(1)
                            add.add(member)
                            // The single member is wrapped in a one-element list because the
                            // adapter is fed through addAll.
                            tmp.addAll(add)
                            val listener2 = tmp.listener
                            if (listener2 != null) {
                                tmp.itemCount
                                listener2.onCountChanged()
                            }
                        }
                    }
                }
            }
            21->{
                val it = t as Throwable?
                if (it != null) {
                    (target as Callback<*>).onError(0,"onFail")
                }
            }
            22->{
                (target as RoomManagerListActivity).onRequestFailed()
            }
            else->{
                val activity = target as VoiceRoomSettingActivity
                // Calls downMic with -1 for the current user. Both the success and error consumers
                // are empty, so the outcome is dropped. The observer is added to the activity's
                // disposables so that disposing them stops it.
                val single = GiftValueRepository.instance.downMic(-1, UserCache.getUid())
                val observer = ConsumerSingleObserver<Any?>({ }, { })
                single.subscribe(observer)
                activity.disposables.add(observer)
            }
        }
    }

    /**
     * Ignores type and hands the loaded message to the holder's message view for redisplay.
     */
    override fun onMessageLoaded(info: IMMessageInfo){
        val tmp=target as ChatFileMessageHolder
        tmp.messageView.updateMessage(info.message);
    }

    /**
     * ListenerSet event. Types 1 to 3 deliver a player event to a Player.Listener, and any other
     * type casts the listener to n0.b_2 and calls j0 on it.
     */
    override fun invoke(p0: Any) {
        when(type){
            1->{
                val p1=target as m0.r0_2
                val playerListener=p0 as Player.Listener
                playerListener.onPlayerError(p1.f);
            }
            2->{
                val p1=target as com.google.android.exoplayer2.k_2.b_2
                val playerListener=p0 as Player.Listener
                playerListener.onMediaMetadataChanged(p1.`this$0`.L);
            }
            // Here target is the VideoSize value itself, passed through unchanged.
            3->{ val videoSize=target as VideoSize
                val playerListener=p0 as Player.Listener
                playerListener.onVideoSizeChanged(videoSize) }
            else->{
                val tmp=p0 as n0.b_2
                tmp.j0()
            }
        }

    }

    /**
     * Two-argument RxJava callback. A Single delivers either a value with a null error or a null
     * value with an error, and each branch tests e to tell them apart.
     */
    override fun accept(t: Any?, e: Throwable?) {
        when(type){
            7->{
                val tmp=target as WithdrawActivity
                val t1 = t as ArrayList<WithdrwaListInfo>?
                if (e == null && t1 != null && t1.isNotEmpty()) {
                    tmp.withdrawList = t1
                    if (tmp.withdrawList.size > 0) {
                        tmp.withdrawList[0]!!.isSelected=true //默认选中
                        tmp.selectedItem = tmp.withdrawList[0]
                        tmp.jewelAdapter.setNewData(tmp.withdrawList)
                    }
                } else if (e != null) {
                    ToastUtils2.showToastSafe(e.message);
                }
            }
            17->{
                val tmp=target as VoiceRoomActivityVM
                val t1 = t as RoomInfo?
                if (e == null) {
                    val result: ChatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                        t1!!.roomId, RoomInfoAttachment(20, 203).apply {
                            roomInfo=t1
                        }
                    )
                    ChatRoomManager.buildMessageSingle(result).subscribe(BiConsumerSingleObserver(RoomInfoSendCallback(tmp)))
                } else if (e is ResponseThrowable) {
                    ToastUtils2.showToastSafe(e.toastTips());
                } else {
                    ToastUtils2.showToastSafe("error =" + e);
                }

            }
            20->{//房间标题
                val tmp=target as RoomTitleEditActivity
                val t1 = t as ServiceResult<RoomInfo?>?
                tmp.getDialogManager().dismissDialog("")
                val info: RoomInfo? = t1?.getData()
                // Success needs all three of: no error, non-null data and isSuccess true. Any
                // other combination ends in the toast branch.
                if (e == null && info != null && t1?.isSuccess == true) {
                    // The cached room's introduction is updated locally before the chat room is
                    // told. If no room is cached, this step is skipped and the message is still
                    // sent.
                    RoomManager.roomInfo?.introduction = info.introduction
                    //将房间公告发送到云信
                    val roomTipsAttachment = RoomTipsAttachment(20, 207)
                    roomTipsAttachment.setTips(info.introduction)
                    roomTipsAttachment.setTargetUid(info.uid)
                    val result: ChatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                        info.roomId,
                        roomTipsAttachment
                    )
                    // Both consumers are empty, so a failed broadcast does not stop the activity
                    // from finishing.
                    ChatRoomManager.buildMessageSingle(result).subscribe(ConsumerSingleObserver<Any?>({ }, { }))
                    val intent = Intent()
                    intent.putExtra("introduction", info.introduction)
                    // The new introduction is returned to the caller under "introduction" with
                    // RESULT_OK.
                    tmp.setResult(RESULT_OK, intent)
                    tmp.finish()
                } else {
                    // The toast prefers the server's message and uses the exception's message only
                    // when the server message is null.
                    Toast.makeText(tmp, t1?.message ?: e?.message, Toast.LENGTH_SHORT).show()
                }
            }
            else->{
                // Here target is the current RoomInfo, and e is ignored. When user data is
                // present, the chat room member info is updated and a LeaveModeAttachment with the
                // same nick, gender and avatar is broadcast to that room. Null data does nothing.
                val tmp=target as RoomInfo
                val info_ = t as ServiceResult<UserInfo?>?
                val data = info_?.data
                if (data != null) {
                    val roomId = tmp.roomId
                    val nick = data.nick
                    val gender = data.gender
                    val avatar = data.avatar
                    ChatRoomManager.updateMemberInfo(nick, gender, avatar)
                    val leaveModeAttachment = LeaveModeAttachment()
                    leaveModeAttachment.nick = nick
                    leaveModeAttachment.gender = gender
                    leaveModeAttachment.avatar = avatar
                    val result: ChatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                        roomId, leaveModeAttachment
                    )
                    ChatRoomManager.buildMessageSingle(result)
                        .subscribe(ConsumerSingleObserver<Any?>({ }, { }))
                }
            }
        }
    }

    /**
     * Flutter channel handler. Type 5 performs popRoute itself, while types 26, 27 and the default
     * pass target, message and reply to static helpers.
     */
    override fun onMessage(t: Any?, reply: BasicMessageChannel.Reply<Any>) {
        when(type){
            5->{
                val api = target as q3.i_2.f
                val wrapped: MutableMap<String, Any> = HashMap()
                // The first element of the argument list is the parameter. A null parameter raises
                // NullPointerException, which the RuntimeException branch catches and replies with
                // under "error". On success the reply is left to ReplyResult, which holds both the
                // map and the channel reply.
                try {
                    val paramArg = (t as ArrayList<*>)[0] as q3.i_2.a_2?
                    if (paramArg == null) {
                        throw NullPointerException("paramArg unexpectedly null.")
                    }
                    val resultReply = ReplyResult(wrapped, reply)
                    (api as q3.g_2).popRoute(paramArg, resultReply)
                } catch (exception: Error) {
                    wrapped["error"] = q3.i_2.a(exception)
                    reply.reply(wrapped)
                } catch (exception: RuntimeException) {
                    wrapped["error"] = q3.i_2.a(exception)
                    reply.reply(wrapped)
                }
            }
            26->{
                Messages.ImagePickerApi.b(target as Messages.ImagePickerApi, t, reply)
            }
            27->{
                io.flutter.plugins.pathprovider.a_2.g(target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, t, reply)
            }
            else->{
                io.flutter.plugins.webviewflutter.c.b(target as GeneratedAndroidWebView.DownloadListenerHostApi, t, reply)
            }

        }

    }

    /**
     * Ignores type. If the dialog has a listener, its opinion-feedback action runs; otherwise
     * nothing happens.
     */
    override fun onCallback() {
        val tmp = target as RoomMoreDialog
        tmp.listener?.onOpinionFeedback()
    }

    /**
     * Turns a ServiceResult into a Single. Success with data emits the data. Success with null
     * data, or a failure, emits a ResponseThrowable carrying the result's code and message.
     */
    override fun subscribe(t: SingleEmitter<Any>) {
        val tmp = target as ServiceResult<*>
        if (tmp.isSuccess && tmp.data != null) {
            val data = tmp.data
            t.onSuccess(data!!)
        } else {
            t.onError(ResponseThrowable(tmp.code, tmp.message, null))
        }
    }

    override fun onResult(t: ResultInfo<Any>) {
        val activity = target as ChatSettingActivity
        //创建群
        if (t.success) {
            // Only a successful result whose value is a CreateTeamResult opens ChatTeamActivity,
            // passing the team under "chat_account" and finishing the settings screen. Any other
            // result is ignored.
            if (t.value is CreateTeamResult) {
                val team = (t.value as CreateTeamResult).team
                val intent = Intent(activity, ChatTeamActivity::class.java)
                intent.putExtra("chat_account", team)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    override fun onResponse(s: String?, i1: Int, e: Throwable?) {
        // Ignores type and passes target with all three response arguments to the static d method
        // of target's own class.
        com.netease.nimlib.d.g.a_2.d(target as com.netease.nimlib.d.g.a_2, s, i1, e)
    }

    override fun reply(reply: Any?) {
        // Ignores type and passes the reply together with the handler held in target to
        // KeyEventChannel.a.
        KeyEventChannel.a(target as KeyEventChannel.EventResponseHandler, reply)
    }
}
