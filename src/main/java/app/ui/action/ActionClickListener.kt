/*
 * Routes a view click to one of many unrelated screens, dialogs, adapters and views, choosing the
 * branch by the integer type given at construction and casting the untyped target to the class
 * that branch expects. A type and target that do not match only fail when the click happens, with
 * a ClassCastException, so whoever creates the listener must pair them correctly. Every value from
 * 0 to 23 has its own branch, and any other value falls to the album-preview branch. Branch 13
 * builds a popup whose first item reuses this class with type 14 and the popup's context as
 * target, so one listener can create others.
 */
package app.ui.action

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import conversation.ConversationFragment
import app.chat.PopItemHelper
import app.chat.TeamRouteClickListener
import app.mention.MentionAdapter
import app.observer.ChatFragment
import dialogs.DialogCallbacks
import dialog.RoomTitleDialog
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.yunxin.kit.common.ui.dialog.BottomChoiceDialog
import com.netease.yunxin.kit.common.ui.photo.PhotoChoiceDialog
import com.netease.yunxin.kit.common.ui.widgets.ContentListPopView
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.drameto.common.utils.LogUtil2
import com.drameto.common.widget.dialog.ButtonDialog
import com.drameto.companion.NTestActivity
import com.drameto.companion.flutter.page.home.HomeMainActivity
import com.drameto.companion.game.forevermark.ForeverMarkDialog
import com.drameto.companion.game.turntable.TurntableMoreDialog
import com.drameto.companion.nim.msgpage.AddBlackListCallback
import com.drameto.companion.nim.msgpage.ChatSettingActivity
import com.drameto.companion.nim.msgpage.RemoveBlackListCallback
import com.drameto.companion.nim.msgpage.contacts.ContractActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.page.LocationPageActivity
import com.drameto.companion.nim.msgpage.uikit.chatui.view.emoji.EmojiPickerView
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.SimpleVideoPlayer
import com.drameto.companion.room.dialog.RoomUserInfoDialog
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.VoiceRoomLogicManager
import com.drameto.companion.room.pk.StartInroomPkDialogFragment
import com.drameto.companion.room.setting.RoomBlackListActivity
import com.drameto.companion.room.setting.RoomInfoEditActivity
import com.drameto.companion.room.setting.RoomMuteUserListActivity
import com.drameto.companion.room.setting.VoiceRoomPermissionCallback
import com.drameto.companion.room.setting.VoiceRoomSettingActivity
import com.drameto.companion.webview.CommonWebViewActivity
import com.drameto.matisse.internal.ui.AlbumPreviewActivity

/**
 * Click listener that dispatches to one of several targets, selected by [type].
 */
class ActionClickListener(val target: Any?, val type: Int) : View.OnClickListener {
    /**
     * Every branch casts target with a non-null as, so a target of the wrong class, or a null
     * target in any branch except 15, throws before its action runs.
     */
    override fun onClick(v: View) {
        when (type) {
            17 -> {
                val outer = target as RoomUserInfoDialog

                outer.showMoreDialog()
            }

            // Branches 20, 21 and 22 do nothing but close their activity.
            20 -> {
                val outer = target as RoomBlackListActivity
                outer.finish()
            }

            12 -> {
                val outer = target as SimpleVideoPlayer
                outer.handleClick()
            }

            8 -> {
                val outer = target as LocationPageActivity
                val value = NullPointerException()
                throw value
            }

            10 -> {
                val outer = target as ChatFragment
                // The click is forwarded as a back press on the hosting activity, and
                // requireActivity throws if the fragment is no longer attached.
                outer.requireActivity().onBackPressed()
            }

            9 -> {
                val outer = target as MentionAdapter
                // The pick is reported with a null item, and nothing happens when no listener is
                // set.
                if (outer.mentionItemListener != null) {
                    outer.mentionItemListener?.onItemPick(null)
                }
            }

            16 -> {
                val outer = target as DialogCallbacks
                // If listener is null the click is silently ignored.
                outer.listener?.onCallback()
            }

            6 -> {
                val outer = target as TurntableMoreDialog
                // dismissAllowingStateLoss lets the dialog close even after its host has saved
                // state, so a click that arrives late still closes it.
                outer.dismissAllowingStateLoss()
            }

            4 -> {
                val outer = target as HomeMainActivity
                outer.hideRoomEntry()
                VoiceRoomLogicManager.exitRoom(null)
            }

            7 -> {
                val outer = target as ChatSettingActivity
                // The flag is toggled locally before any server reply, and isBlack holds the new
                // state; for example, false becomes true and the account is sent to the blacklist.
                val isBlack = !outer.isBlackList
                outer.isBlackList = isBlack
                if (isBlack) {
                    // The request is asynchronous, and its outcome is reported only through the
                    // callback attached here, which also receives the new flag value.
                    NIMClient.getService(FriendService::class.java).addToBlackList(outer.accountId)
                        .setCallback(AddBlackListCallback(outer, isBlack))
                } else {
                    NIMClient.getService(FriendService::class.java).removeFromBlackList(outer.accountId)
                        .setCallback(RemoveBlackListCallback(outer, isBlack))
                }
            }

            15 -> {
                // The nullable cast makes this branch a no-op for a null target instead of
                // throwing.
                val outer = target as Dialog?
                outer?.dismiss()
            }

            11 -> {
                val outer = target as EmojiPickerView
                // The picker receives the clicked view's id rather than the view, so a single
                // listener can be shared by every view it is set on.
                outer.onItemClick(v.id)
            }

            18 -> {
                val outer = target as RoomTitleDialog
                // activity!! throws if the dialog is no longer attached when clicked.
                val localactivity = outer.activity!!
                // The current room's uid is what gets reported, and reportTypeUser is a fixed code
                // sent as the reportType query value.
                val roomId = RoomManager.roomUid
                val reportTypeUser = 3
                val url =
                    "https://reports.example/app/reportCenter/?reportUid=$roomId&reportType=$reportTypeUser"
                LogUtil2.d("TAG", ": url=$url")
                // The report page opens in the in-app web view and is started from the dialog's
                // host activity.
                CommonWebViewActivity.launch(localactivity, url)
            }

            23 -> {
                val outer = target as VoiceRoomSettingActivity

                // Image access is requested with a callback that receives the outcome, and the
                // permission asked for depends on the platform level.
                outer.requestPermissions(
                    VoiceRoomPermissionCallback(outer),
                    R.string.ask_photo,
                    "",
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        Manifest.permission.READ_MEDIA_IMAGES
                    else
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

            21 -> {
                val outer = target as RoomInfoEditActivity
                outer.finish()
            }

            19 -> {
                val outer = target as StartInroomPkDialogFragment
                // The keyboard is hidden before dismissal so the title field's input method does
                // not stay open after the dialog is gone.
                outer.hideKeyboard(outer.mBinding.etTitle)
                outer.dismiss()
            }

            0 -> {
                val outer = target as BottomChoiceDialog
                BottomChoiceDialog.a(outer, v)
            }

            2 -> {
                val outer = target as ButtonDialog
                // The configured button's listener runs only if both exist, and the dialog is
                // dismissed either way, so a missing listener still closes it.
                outer.button?.listener?.onClick()
                outer.dismiss()
            }

            22 -> {
                val outer = target as RoomMuteUserListActivity
                outer.finish()
            }

            3 -> {
                val outer = target as NTestActivity

                // The intent names its target class explicitly, so no intent filter is involved,
                // and the contacts screen opens with currentItem set to 0.
                val intent = android.content.Intent()
                intent.setClass(outer, ContractActivity::class.java)
                intent.putExtra("currentItem", 0)
                outer.startActivity(intent)
            }

            1 -> {
                val outer = target as com.netease.yunxin.kit.common.ui.photo.PhotoChoiceDialog
                PhotoChoiceDialog.c(outer, v)
            }

            14 -> {
                val outer = target as Context
                // Here target is a Context, as branch 13 supplies it, not a fragment, and that
                // context starts the routed page.
                XKitRouter.withKey("imkit://contact/addFriend.page").withContext(outer).navigate()
            }

            5 -> {
                val outer = target as ForeverMarkDialog

                outer.showTipsDialog()
            }

            13 -> {
                val outer = target as ConversationFragment
                // Every item view and every dimension in the popup comes from this one context,
                // which also becomes the target of the add-friend item.
                val context = outer.requireContext()
                val addFriendItemView = PopItemHelper.createItemView(
                    context,
                    R.string.add_friend,
                    R.drawable.icon_add_friend
                )
                val params0 = PopItemHelper.createLayoutParams(context)
                // All three items share the left margin and the same second dimension: the first
                // item uses it as a top margin, the second as a right margin and the third as a
                // bottom margin.
                params0.setMargins(
                    context.resources.getDimension(R.dimen.pop_text_margin_left).toInt(),
                    context.resources.getDimension(R.dimen.pop_text_margin_right_top).toInt(),
                    0,
                    0
                )
                // Clicking this item creates a new ActionClickListener with type 14, which
                // navigates to the add-friend route with this context.
                val addFriendItem: ContentListPopView.Item = ContentListPopView.Item.Builder()
                    .configView(addFriendItemView)
                    .configParams(params0)
                    .configClickListener(ActionClickListener(context, 14))
                    .build()
                val createGroupItemView = PopItemHelper.createItemView(
                    context,
                    R.string.create_group_team,
                    R.drawable.icon_group_team
                )
                val params1 = PopItemHelper.createLayoutParams(context)
                params1.setMargins(
                    context.resources.getDimension(R.dimen.pop_text_margin_left).toInt(),
                    0,
                    context.resources.getDimension(R.dimen.pop_text_margin_right_top).toInt(),
                    0
                )
                // Both team items use TeamRouteClickListener and differ only in the int and the
                // route key: 2 goes with the normal-team route and 1 with the advanced-team route.
                val createGroupItem: ContentListPopView.Item = ContentListPopView.Item.Builder()
                    .configView(createGroupItemView)
                    .configParams(params1)
                    .configClickListener(
                        TeamRouteClickListener(
                            context,
                            2,
                            "imkit://team/createNormalTeam.action"
                        )
                    )
                    .build()
                val createSeniorGroupItemView = PopItemHelper.createItemView(
                    context,
                    R.string.create_advanced_team,
                    R.drawable.icon_advanced_team
                )
                val params2 = PopItemHelper.createLayoutParams(context)
                params2.setMargins(
                    context.resources.getDimension(R.dimen.pop_text_margin_left).toInt(),
                    0,
                    0,
                    context.resources.getDimension(R.dimen.pop_text_margin_right_top).toInt()
                )
                val createSeniorGroupItem: ContentListPopView.Item = ContentListPopView.Item.Builder()
                    .configView(createSeniorGroupItemView)
                    .configParams(params2)
                    .configClickListener(
                        TeamRouteClickListener(
                            context,
                            1,
                            "imkit://team/createAdvancedTeam.action"
                        )
                    )
                    .build()

                // The items are shown in the order they are added: add friend, normal team,
                // advanced team.
                val popView: ContentListPopView =
                    ContentListPopView.Builder(context)
                        .addItem(addFriendItem)
                        .addItem(createGroupItem)
                        .addItem(createSeniorGroupItem)
                        .build()
                // The popup is anchored to the clicked view, and the second and third arguments
                // offset it by pop_margin_right and 0.
                popView.showAsDropDown(
                    v,
                    outer.requireContext().resources.getDimension(R.dimen.pop_margin_right)
                        .toInt(),
                    0
                )
            }

            else -> {
                val outer = target as AlbumPreviewActivity
                // With an empty selection, the item on the page currently shown is added before
                // sending; for example, a count of 0 on page 3 adds the adapter's item at index 3,
                // so confirming with nothing picked sends the visible item.
                if (outer.selectionManager.count() == 0) {
                    val item = outer.previewAdapter.getMediaItem(outer.viewPager.currentItem)
                    outer.selectionManager.add(item)
                }
                outer.sendResult(true)
                outer.finish()
            }

        }
    }
}
