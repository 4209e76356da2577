/*
 * Resolves an inflated Android layout to the ViewDataBinding subclass that wraps it, and converts
 * between binding-variable ids, layout tag strings and layout resource ids. A lookup takes two
 * steps. First, LAYOUT_IDS turns the resource id passed in into a local index from 1 to 141. Then
 * a switch on that index checks the root view's tag against the one string expected for that
 * layout and constructs the matching binding class. The 141 cases are spread over three stages
 * that run in order: two switches inside getDataBinder, then bindTaggedGroup. InnerLayoutIdLookup
 * and InnerBrLookup are static tables filled once and only read afterwards, by getLayoutId and
 * convertBrIdToString; collectDependencies returns the two further mappers this one is combined
 * with.
 */
package com.drameto.companion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ChatViewBinding;
import app.databinding.SlidingTabBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.DialogTabBinding;
import app.databinding.TeamJoinBinding;
import app.databinding.LocationItemBinding;
import app.databinding.MapViewBinding;
import app.databinding.TitleDescEditBinding;
import app.databinding.ActionBinding;
import app.databinding.MessageItemBinding;
import app.databinding.ConversationBinding;
import app.databinding.RuleTitleBinding;
import app.databinding.ErrorViewBinding;
import app.databinding.RecordDialogBinding;
import app.databinding.PkTeamJoinItemBinding;
import app.databinding.ConversationItemBinding;
import app.databinding.ViewPager2Binding;
import app.databinding.DebugButtonsBinding;
import app.databinding.ChatActionItemBinding;
import app.databinding.VideoThumbnailBinding;
import app.databinding.RoomItemBinding;
import app.databinding.ConversationViewBinding;
import app.databinding.GiftListBinding;
import app.databinding.KeyGiftBinding;
import app.databinding.PkTeamUserBinding;
import app.databinding.ConversationItemBinding2;
import app.databinding.PayPageBinding;
import app.databinding.CoinChargeBinding;
import app.databinding.SimpleRootBinding;
import app.databinding.ContactItemBinding2;
import app.databinding.MenuItemBinding;
import app.databinding.PicLoginBinding;
import app.databinding.ConversationSelectorBinding;
import app.databinding.MsgCenterBinding;
import app.databinding.TurntableBinding;
import app.databinding.JoinTeamItemBinding;
import app.databinding.RoomHeadBinding;
import app.databinding.TitleGridBinding;
import app.databinding.VoiceRoomBinding;
import app.databinding.ContactListBinding;
import app.databinding.RecyclerFrameBinding2;
import app.databinding.ImageRecyclerBinding2;
import app.databinding.ChatContainerBinding;
import app.databinding.ConversationBinding2;
import app.databinding.InRoomBinding;
import app.databinding.HomeBinding;
import app.databinding.ContactItemBinding3;
import app.databinding.ProgressBinding2;
import app.databinding.ConstraintRootBinding;
import app.databinding.LiveGiftPreviewBinding;
import app.databinding.AnimationTimeBinding;
import app.databinding.TabPagerBinding2;
import app.databinding.PkResultBinding;
import app.databinding.ChatBinding;
import app.databinding.RoomItemBinding2;
import app.databinding.RefreshRecyclerBinding;
import app.databinding.StatusItemDetailBinding;
import app.databinding.ThemeCardBinding;
import app.databinding.MicSeatItemBinding;
import app.databinding.RankingBinding;
import app.databinding.RoomSettingsBinding;
import app.databinding.ChatInputBinding;
import app.databinding.ContactItemBinding5;
import app.databinding.PkResultDialogBinding;
import app.databinding.MicSeatBinding;
import app.databinding.BlockReportBinding;
import app.databinding.RecommendUserTitleBindingImpl;
import app.databinding.InvitePkBindingImpl;
import app.databinding.GiftItemBindingImpl;
import app.databinding.UserInfoItemBindingImpl;
import app.databinding.RecyclerEmptyBindingImpl;
import app.databinding.MediaPreviewBindingImpl;
import app.databinding.FileProgressBindingImpl;
import app.databinding.MessageSearchBinding;
import app.databinding.DialogTabBinding2;
import app.databinding.RoomInfoBinding;
import app.databinding.WebViewBinding;
import app.databinding.RecommendUsersBinding;
import app.databinding.PhoneDialogBinding;
import app.databinding.RoomRankBinding;
import app.databinding.MicMemberBinding2;
import app.databinding.PrizeItemBinding;
import app.databinding.TitleEditBinding;
import app.databinding.UserCardBinding;
import app.databinding.MessageSendBinding;
import app.databinding.ContactSettingsBinding;
import app.databinding.UserProfileCardBinding;
import app.databinding.TitleTabPagerBinding;
import app.databinding.GiftDialogBinding2;
import app.databinding.UserCardBinding2;
import app.databinding.RoomRankBinding2;
import app.databinding.JackpotItemBinding;
import app.databinding.GiftPrizeBinding;
import app.databinding.InputPageBindingImpl;
import app.databinding.ContainerBindingImpl;
import app.databinding.TeamBindingImpl;
import app.databinding.ProgressPageBindingImpl;
import app.databinding.PhotoPreviewBindingImpl;
import app.databinding.BalanceLayoutBindingImpl;
import app.databinding.StickerItemBindingImpl;
import app.databinding.GoldBoxPrizeBinding;
import app.databinding.CancelDialogBinding;
import app.databinding.RoomRankBinding3;
import app.databinding.PkInviteItemBinding;
import app.databinding.DiamondExchangeBinding;
import app.databinding.RefreshListBinding3;
import app.databinding.ChatMessageItemBinding;
import app.databinding.LocationItemBinding2;
import app.databinding.AccountInfoBinding;
import app.databinding.ContactItemBinding6;
import app.databinding.GiftDialogBinding3;
import app.databinding.RefreshListBinding4;
import app.databinding.TeamStartBinding;
import app.databinding.PkMemberBinding;
import app.databinding.UserItemBinding;
import app.databinding.ListPageBinding;
import app.databinding.EmojiBinding;
import app.databinding.RecordButtonBindingImpl;
import app.databinding.VerifyCodeBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.ChargeBindingImpl;
import app.databinding.SmartRefreshBindingImpl;
import app.databinding.InRoomDialogBindingImpl;
import app.databinding.CoverItemBindingImpl;
import app.databinding.MicListBindingImpl;
import app.databinding.ContainerBinding;
import app.databinding.EmojiTabBinding;
import app.databinding.MessageActionBinding;
import app.databinding.PayCodeBinding;
import app.databinding.ContactNicknameBinding;
import app.databinding.TitleImageBinding;
import app.databinding.RefreshListBinding5;
import app.databinding.GiftDialogBinding4;
import app.databinding.PkTeamUserBinding2;
import app.databinding.ConversationItemBinding3;
import app.databinding.RecyclerEmptyBinding2;
import app.databinding.ChatViewBinding2;
import app.databinding.ThumbnailBinding;
import app.databinding.RecyclerOverlayBinding;
import app.databinding.MainTabBinding;
import app.databinding.MusicPlayerBinding;

/**
 * Has no instance fields, and every lookup method is final and reads only static tables, so one
 * instance holds no state of its own and separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id (the key) to this class's local index (the value).
   * SparseIntArray.get returns 0 for a key that was never put, and no index constant is 0, so a
   * result of 0 means this mapper does not bind that layout; every caller relies on this by
   * testing the result with > 0. The initial capacity of 141 equals the number of put calls in the
   * static block below, so filling the array never has to grow it.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(141);

  /**
   * Local indexes run from 1 to 141 without gaps, in the alphabetical order of the layout names.
   * Besides being unique, each value must appear as a case label in exactly one of the three
   * dispatch stages: the two switches in getDataBinder and the one in bindTaggedGroup. Each stage
   * falls through silently when it has no matching case. A new index therefore works wherever its
   * case is placed among the three, and an index with no case at all makes the single-view lookup
   * end in null.
   */
  private static final int LAYOUT_ACTIVITYADDMUSICLIST = 1;

  private static final int LAYOUT_ACTIVITYBILL = 2;

  private static final int LAYOUT_ACTIVITYCHARGE = 3;

  private static final int LAYOUT_ACTIVITYCHATP2P = 4;

  private static final int LAYOUT_ACTIVITYCHATP2PROOM = 5;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 6;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 7;

  private static final int LAYOUT_ACTIVITYCONTRACT = 8;

  private static final int LAYOUT_ACTIVITYDIAMONDBALANCE = 9;

  private static final int LAYOUT_ACTIVITYDIAMONDEXCHARGE = 10;

  private static final int LAYOUT_ACTIVITYGETVERIFYCODE = 11;

  private static final int LAYOUT_ACTIVITYINPUTPAYPWD = 12;

  private static final int LAYOUT_ACTIVITYLOCALMUSICLIST = 13;

  private static final int LAYOUT_ACTIVITYLOCATION = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMYWALLET = 16;

  private static final int LAYOUT_ACTIVITYPERMISSIONLIST = 17;

  private static final int LAYOUT_ACTIVITYQQFLUTTER = 18;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 19;

  private static final int LAYOUT_ACTIVITYROOMBLACKLIST = 20;

  private static final int LAYOUT_ACTIVITYROOMFEEDBACK = 21;

  private static final int LAYOUT_ACTIVITYROOMINFOEDIT = 22;

  private static final int LAYOUT_ACTIVITYROOMINVITE = 23;

  private static final int LAYOUT_ACTIVITYROOMMANAGERLIST = 24;

  private static final int LAYOUT_ACTIVITYROOMMESSAGE = 25;

  private static final int LAYOUT_ACTIVITYROOMMUTEUSERLIST = 26;

  private static final int LAYOUT_ACTIVITYROOMTITLEEDIT = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYSPLASHFLUTTER = 29;

  private static final int LAYOUT_ACTIVITYVOICEROOM = 30;

  private static final int LAYOUT_ACTIVITYVOICEROOMCHANGEBG = 31;

  private static final int LAYOUT_ACTIVITYVOICEROOMSETTING = 32;

  private static final int LAYOUT_ACTIVITYWATCHIMAGEVIDEO = 33;

  private static final int LAYOUT_ATTENTIONITEM = 34;

  private static final int LAYOUT_CHATACTIVITY = 35;

  private static final int LAYOUT_CHATBASEMESSAGEVIEWHOLDER = 36;

  private static final int LAYOUT_CHATEMOJIITEMLAYOUT = 37;

  private static final int LAYOUT_CHATEMOJILAYOUT = 38;

  private static final int LAYOUT_CHATLAYOUTFRAGMENT = 39;

  private static final int LAYOUT_CHATMEESSAGEMOREITEMVIEW = 40;

  private static final int LAYOUT_CHATMESSAGEACTIONITEM = 41;

  private static final int LAYOUT_CHATMESSAGEAITCONTACTVIEWHOLDER = 42;

  private static final int LAYOUT_CHATMESSAGEAITSELECTORDIALOG = 43;

  private static final int LAYOUT_CHATMESSAGEAUDIOVIEWHOLDER = 44;

  private static final int LAYOUT_CHATMESSAGEBOTTOMLAYOUT = 45;

  private static final int LAYOUT_CHATMESSAGEFILEVIEWHOLDER = 46;

  private static final int LAYOUT_CHATMESSAGEFORWARDCONFIRMLAYOUT = 47;

  private static final int LAYOUT_CHATMESSAGEFORWARDLAYOUT = 48;

  private static final int LAYOUT_CHATMESSAGELOCATIONVIEWHOLDER = 49;

  /**
   * Index 50 is the highest value handled by the first switch in getDataBinder. Indexes above it
   * pass through that switch unmatched and go on to the second stage.
   */
  private static final int LAYOUT_CHATMESSAGERECORDVIEW = 50;

  /**
   * Index 51 is the first value handled by the second switch in getDataBinder, which covers 51 to
   * 100.
   */
  private static final int LAYOUT_CHATMESSAGEREVOKEDVIEW = 51;

  private static final int LAYOUT_CHATMESSAGESTICKERVIEW = 52;

  private static final int LAYOUT_CHATMESSAGETEXTVIEWHOLDER = 53;

  private static final int LAYOUT_CHATMESSAGETHUMBNAILVIEWHOLDER = 54;

  private static final int LAYOUT_CHATPOPMENUITEMLAYOUT = 55;

  private static final int LAYOUT_CHATPOPMENULAYOUT = 56;

  private static final int LAYOUT_CHATREADSTATELAYOUT = 57;

  private static final int LAYOUT_CHATSEARCHITEMLAYOUT = 58;

  private static final int LAYOUT_CHATSEARCHMESSAGEACTIVITY = 59;

  private static final int LAYOUT_CHATSETTINGACTIVITY = 60;

  /**
   * One of only two indexes, with conversation_view_layout, whose binding class is built from an
   * array of root views. It is therefore the only kind of layout that gets a non-null result from
   * the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_CHATSIMPLEPLAYERVIEW = 61;

  private static final int LAYOUT_CHATSTICKERPICKERVIEW = 62;

  private static final int LAYOUT_CHATUSERITEMLAYOUT = 63;

  private static final int LAYOUT_CHATUSERLISTLAYOUT = 64;

  private static final int LAYOUT_CHATUSERSELECTEDITEMLAYOUT = 65;

  private static final int LAYOUT_CHATVIEWLAYOUT = 66;

  private static final int LAYOUT_CONVERSATIONACTIVITY = 67;

  private static final int LAYOUT_CONVERSATIONFRAGMENT = 68;

  private static final int LAYOUT_CONVERSATIONSELECTACTIVITY = 69;

  /**
   * The second of the two array-based layouts. Its case in the single-view switch wraps the view
   * in a one-element array, and its case in the View[] overload passes the caller's array
   * unchanged.
   */
  private static final int LAYOUT_CONVERSATIONVIEWLAYOUT = 70;

  private static final int LAYOUT_DELEGATELEAVEROOMRECOMMENDROOM = 71;

  private static final int LAYOUT_DELEGATELEAVEROOMRECOMMENDTITLE = 72;

  private static final int LAYOUT_DELEGATELEAVEROOMRECOMMENDUSERLIST = 73;

  private static final int LAYOUT_DIALOGBOTTOMGIFT = 74;

  private static final int LAYOUT_DIALOGGAMEFOREVERMARK = 75;

  private static final int LAYOUT_DIALOGGOLDBOXGIFTV2 = 76;

  private static final int LAYOUT_DIALOGGOLDBOXV2GETENERGY = 77;

  private static final int LAYOUT_DIALOGGOLDBOXV2MORE = 78;

  private static final int LAYOUT_DIALOGGOLDBOXV2RANK = 79;

  private static final int LAYOUT_DIALOGGOLDBOXV2RULE = 80;

  private static final int LAYOUT_DIALOGGUIDEFOLLOWROOM = 81;

  private static final int LAYOUT_DIALOGINPUTPWD = 82;

  private static final int LAYOUT_DIALOGMOREACTIVITY = 83;

  private static final int LAYOUT_DIALOGPKTEAMRESULTTIE = 84;

  private static final int LAYOUT_DIALOGPKTEAMRESULTWIN = 85;

  private static final int LAYOUT_DIALOGROOMMORE = 86;

  private static final int LAYOUT_DIALOGROOMSETPWD = 87;

  private static final int LAYOUT_DIALOGROOMUSERINFO = 88;

  private static final int LAYOUT_DIALOGUSERMANAGE = 89;

  private static final int LAYOUT_FRAGMENTATTENTION = 90;

  private static final int LAYOUT_FRAGMENTBILLRECORD = 91;

  private static final int LAYOUT_FRAGMENTBILLWITHDRAWRECORD = 92;

  private static final int LAYOUT_FRAGMENTFANSLIST = 93;

  private static final int LAYOUT_FRAGMENTFRIENDLIST = 94;

  private static final int LAYOUT_FRAGMENTGOLDBOXGIFTRECORD = 95;

  private static final int LAYOUT_FRAGMENTHOMEMSG = 96;

  private static final int LAYOUT_FRAGMENTINROOMPKINVITEUSERDIALOG = 97;

  private static final int LAYOUT_FRAGMENTONLINEUSER = 98;

  private static final int LAYOUT_FRAGMENTRECEIVEPKINVITEDIALOG = 99;

  /**
   * Index 100 is the last one with a case in getDataBinder's second switch. Anything higher is
   * handed on to bindTaggedGroup.
   */
  private static final int LAYOUT_FRAGMENTROOMRANK = 100;

  /**
   * Indexes 101 to 141 have their cases only in bindTaggedGroup. getDataBinder reaches that method
   * after both of its own switches have let the index through.
   */
  private static final int LAYOUT_FRAGMENTROOMRANKINSIDEROOMDATALIST = 101;

  private static final int LAYOUT_FRAGMENTROOMRANKINSIDEROOMSUB = 102;

  private static final int LAYOUT_FRAGMENTSTARTINROOMPKDIALOG = 103;

  private static final int LAYOUT_FRAGMENTSTARTNEWPKDIALOG = 104;

  private static final int LAYOUT_FRAGMENTTTBUYDIALOG = 105;

  private static final int LAYOUT_FRAGMENTTTMOREDIALOG = 106;

  private static final int LAYOUT_FRAGMENTTTRECORDDIALOG = 107;

  private static final int LAYOUT_FRAGMENTTTRESULTDIALOG = 108;

  private static final int LAYOUT_FRAGMENTTURNTABLE = 109;

  private static final int LAYOUT_HOMEMAINPAGE = 110;

  private static final int LAYOUT_ITEMBILLWITHDRAWRECORD = 111;

  private static final int LAYOUT_ITEMGIFTDIALOGGIFTINTERACTGIFTITEM = 112;

  private static final int LAYOUT_ITEMGIFTMICUSER = 113;

  private static final int LAYOUT_ITEMGOLDBOXV2RANK = 114;

  private static final int LAYOUT_ITEMINROOMINVITEONLINEUSER = 115;

  private static final int LAYOUT_ITEMINROOMPKINVITEONMICUSER = 116;

  private static final int LAYOUT_ITEMMOREACTIVITY = 117;

  private static final int LAYOUT_ITEMPKRANKRESULTDEVOTE = 118;

  private static final int LAYOUT_ITEMPKTEAMMINIUSERITEM = 119;

  private static final int LAYOUT_ITEMPKTEAMRESULT = 120;

  private static final int LAYOUT_ITEMPKTEAMRESULTTIE = 121;

  private static final int LAYOUT_ITEMPKTEAMWINDOWUSERITEM = 122;

  private static final int LAYOUT_ITEMRANKINGUSERLIST = 123;

  private static final int LAYOUT_ITEMROOMBGLIST = 124;

  private static final int LAYOUT_ITEMROOMBLACKLIST = 125;

  private static final int LAYOUT_ITEMTTRECORDLIST = 126;

  private static final int LAYOUT_ITEMTTRESULTLIST = 127;

  private static final int LAYOUT_ITEMWITHDRAWEXCHARGE = 128;

  private static final int LAYOUT_LISTITEMFRIEND = 129;

  private static final int LAYOUT_MICLISTVIEWNORMAL = 130;

  private static final int LAYOUT_P2PVIEWHOLDERLAYOUT = 131;

  private static final int LAYOUT_SEARCHLOCATIONVIEWHOLDER = 132;

  private static final int LAYOUT_SELECTORVIEWHOLDERLAYOUT = 133;

  private static final int LAYOUT_TEAMVIEWHOLDERLAYOUT = 134;

  private static final int LAYOUT_VIEWAVATAR = 135;

  private static final int LAYOUT_VIEWGOLDBOXPROGRESS = 136;

  private static final int LAYOUT_VIEWMICHOST = 137;

  private static final int LAYOUT_VIEWMICNORMAL = 138;

  private static final int LAYOUT_VIEWROOMTAGLIST = 139;

  private static final int LAYOUT_VIEWTAGS = 140;

  /**
   * The highest index, 141, equals the capacity given to LAYOUT_IDS and to the HashMap in
   * InnerLayoutIdLookup, so all three tables stay the same size.
   */
  private static final int LAYOUT_WATCHIMAGEVIEWHOLDER = 141;

  static {
    // This block runs once, when the class is initialised, before any method can read LAYOUT_IDS.
    // Each put pairs a resource id from the imported R class with the index of the same name.
    // After it runs, LAYOUT_IDS.get(R.layout.activity_bill) yields 2, while the id of any layout
    // not listed here yields 0 and is refused by both getDataBinder overloads.
    LAYOUT_IDS.put(R.layout.activity_add_music_list, LAYOUT_ACTIVITYADDMUSICLIST);
    LAYOUT_IDS.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    LAYOUT_IDS.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    LAYOUT_IDS.put(R.layout.activity_chat_p2p, LAYOUT_ACTIVITYCHATP2P);
    LAYOUT_IDS.put(R.layout.activity_chat_p2p_room, LAYOUT_ACTIVITYCHATP2PROOM);
    LAYOUT_IDS.put(R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    LAYOUT_IDS.put(R.layout.activity_common_web_view, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    LAYOUT_IDS.put(R.layout.activity_contract, LAYOUT_ACTIVITYCONTRACT);
    LAYOUT_IDS.put(R.layout.activity_diamond_balance, LAYOUT_ACTIVITYDIAMONDBALANCE);
    LAYOUT_IDS.put(R.layout.activity_diamond_excharge, LAYOUT_ACTIVITYDIAMONDEXCHARGE);
    LAYOUT_IDS.put(R.layout.activity_get_verifycode, LAYOUT_ACTIVITYGETVERIFYCODE);
    LAYOUT_IDS.put(R.layout.activity_input_pay_pwd, LAYOUT_ACTIVITYINPUTPAYPWD);
    LAYOUT_IDS.put(R.layout.activity_local_music_list, LAYOUT_ACTIVITYLOCALMUSICLIST);
    LAYOUT_IDS.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    LAYOUT_IDS.put(R.layout.activity_mywallet, LAYOUT_ACTIVITYMYWALLET);
    LAYOUT_IDS.put(R.layout.activity_permission_list, LAYOUT_ACTIVITYPERMISSIONLIST);
    LAYOUT_IDS.put(R.layout.activity_qq_flutter, LAYOUT_ACTIVITYQQFLUTTER);
    LAYOUT_IDS.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    LAYOUT_IDS.put(R.layout.activity_room_black_list, LAYOUT_ACTIVITYROOMBLACKLIST);
    LAYOUT_IDS.put(R.layout.activity_room_feed_back, LAYOUT_ACTIVITYROOMFEEDBACK);
    LAYOUT_IDS.put(R.layout.activity_room_info_edit, LAYOUT_ACTIVITYROOMINFOEDIT);
    LAYOUT_IDS.put(R.layout.activity_room_invite, LAYOUT_ACTIVITYROOMINVITE);
    LAYOUT_IDS.put(R.layout.activity_room_manager_list, LAYOUT_ACTIVITYROOMMANAGERLIST);
    LAYOUT_IDS.put(R.layout.activity_room_message, LAYOUT_ACTIVITYROOMMESSAGE);
    LAYOUT_IDS.put(R.layout.activity_room_mute_user_list, LAYOUT_ACTIVITYROOMMUTEUSERLIST);
    LAYOUT_IDS.put(R.layout.activity_room_title_edit, LAYOUT_ACTIVITYROOMTITLEEDIT);
    LAYOUT_IDS.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    LAYOUT_IDS.put(R.layout.activity_splash_flutter, LAYOUT_ACTIVITYSPLASHFLUTTER);
    LAYOUT_IDS.put(R.layout.activity_voice_room, LAYOUT_ACTIVITYVOICEROOM);
    LAYOUT_IDS.put(R.layout.activity_voice_room_change_bg, LAYOUT_ACTIVITYVOICEROOMCHANGEBG);
    LAYOUT_IDS.put(R.layout.activity_voice_room_setting, LAYOUT_ACTIVITYVOICEROOMSETTING);
    LAYOUT_IDS.put(R.layout.activity_watch_image_video, LAYOUT_ACTIVITYWATCHIMAGEVIDEO);
    LAYOUT_IDS.put(R.layout.attention_item, LAYOUT_ATTENTIONITEM);
    LAYOUT_IDS.put(R.layout.chat_activity, LAYOUT_CHATACTIVITY);
    LAYOUT_IDS.put(R.layout.chat_base_message_view_holder, LAYOUT_CHATBASEMESSAGEVIEWHOLDER);
    LAYOUT_IDS.put(R.layout.chat_emoji_item_layout, LAYOUT_CHATEMOJIITEMLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_emoji_layout, LAYOUT_CHATEMOJILAYOUT);
    LAYOUT_IDS.put(R.layout.chat_layout_fragment, LAYOUT_CHATLAYOUTFRAGMENT);
    LAYOUT_IDS.put(R.layout.chat_meesage_more_item_view, LAYOUT_CHATMEESSAGEMOREITEMVIEW);
    LAYOUT_IDS.put(R.layout.chat_message_action_item, LAYOUT_CHATMESSAGEACTIONITEM);
    LAYOUT_IDS.put(R.layout.chat_message_ait_contact_view_holder, LAYOUT_CHATMESSAGEAITCONTACTVIEWHOLDER);
    LAYOUT_IDS.put(R.layout.chat_message_ait_selector_dialog, LAYOUT_CHATMESSAGEAITSELECTORDIALOG);
    LAYOUT_IDS.put(R.layout.chat_message_audio_view_holder, LAYOUT_CHATMESSAGEAUDIOVIEWHOLDER);
    LAYOUT_IDS.put(R.layout.chat_message_bottom_layout, LAYOUT_CHATMESSAGEBOTTOMLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_message_file_view_holder, LAYOUT_CHATMESSAGEFILEVIEWHOLDER);
    LAYOUT_IDS.put(R.layout.chat_message_forward_confirm_layout, LAYOUT_CHATMESSAGEFORWARDCONFIRMLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_message_forward_layout, LAYOUT_CHATMESSAGEFORWARDLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_message_location_view_holder, LAYOUT_CHATMESSAGELOCATIONVIEWHOLDER);
    LAYOUT_IDS.put(R.layout.chat_message_record_view, LAYOUT_CHATMESSAGERECORDVIEW);
    LAYOUT_IDS.put(R.layout.chat_message_revoked_view, LAYOUT_CHATMESSAGEREVOKEDVIEW);
    LAYOUT_IDS.put(R.layout.chat_message_sticker_view, LAYOUT_CHATMESSAGESTICKERVIEW);
    LAYOUT_IDS.put(R.layout.chat_message_text_view_holder, LAYOUT_CHATMESSAGETEXTVIEWHOLDER);
    LAYOUT_IDS.put(R.layout.chat_message_thumbnail_view_holder, LAYOUT_CHATMESSAGETHUMBNAILVIEWHOLDER);
    LAYOUT_IDS.put(R.layout.chat_pop_menu_item_layout, LAYOUT_CHATPOPMENUITEMLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_pop_menu_layout, LAYOUT_CHATPOPMENULAYOUT);
    LAYOUT_IDS.put(R.layout.chat_read_state_layout, LAYOUT_CHATREADSTATELAYOUT);
    LAYOUT_IDS.put(R.layout.chat_search_item_layout, LAYOUT_CHATSEARCHITEMLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_search_message_activity, LAYOUT_CHATSEARCHMESSAGEACTIVITY);
    LAYOUT_IDS.put(R.layout.chat_setting_activity, LAYOUT_CHATSETTINGACTIVITY);
    LAYOUT_IDS.put(R.layout.chat_simple_player_view, LAYOUT_CHATSIMPLEPLAYERVIEW);
    LAYOUT_IDS.put(R.layout.chat_sticker_picker_view, LAYOUT_CHATSTICKERPICKERVIEW);
    LAYOUT_IDS.put(R.layout.chat_user_item_layout, LAYOUT_CHATUSERITEMLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_user_list_layout, LAYOUT_CHATUSERLISTLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_user_selected_item_layout, LAYOUT_CHATUSERSELECTEDITEMLAYOUT);
    LAYOUT_IDS.put(R.layout.chat_view_layout, LAYOUT_CHATVIEWLAYOUT);
    LAYOUT_IDS.put(R.layout.conversation_activity, LAYOUT_CONVERSATIONACTIVITY);
    LAYOUT_IDS.put(R.layout.conversation_fragment, LAYOUT_CONVERSATIONFRAGMENT);
    LAYOUT_IDS.put(R.layout.conversation_select_activity, LAYOUT_CONVERSATIONSELECTACTIVITY);
    LAYOUT_IDS.put(R.layout.conversation_view_layout, LAYOUT_CONVERSATIONVIEWLAYOUT);
    LAYOUT_IDS.put(R.layout.delegate_leave_room_recommend_room, LAYOUT_DELEGATELEAVEROOMRECOMMENDROOM);
    LAYOUT_IDS.put(R.layout.delegate_leave_room_recommend_title, LAYOUT_DELEGATELEAVEROOMRECOMMENDTITLE);
    LAYOUT_IDS.put(R.layout.delegate_leave_room_recommend_user_list, LAYOUT_DELEGATELEAVEROOMRECOMMENDUSERLIST);
    LAYOUT_IDS.put(R.layout.dialog_bottom_gift, LAYOUT_DIALOGBOTTOMGIFT);
    LAYOUT_IDS.put(R.layout.dialog_game_forever_mark, LAYOUT_DIALOGGAMEFOREVERMARK);
    LAYOUT_IDS.put(R.layout.dialog_gold_box_gift_v2, LAYOUT_DIALOGGOLDBOXGIFTV2);
    LAYOUT_IDS.put(R.layout.dialog_goldbox_v2_get_energy, LAYOUT_DIALOGGOLDBOXV2GETENERGY);
    LAYOUT_IDS.put(R.layout.dialog_goldbox_v2_more, LAYOUT_DIALOGGOLDBOXV2MORE);
    LAYOUT_IDS.put(R.layout.dialog_goldbox_v2_rank, LAYOUT_DIALOGGOLDBOXV2RANK);
    LAYOUT_IDS.put(R.layout.dialog_goldbox_v2_rule, LAYOUT_DIALOGGOLDBOXV2RULE);
    LAYOUT_IDS.put(R.layout.dialog_guide_follow_room, LAYOUT_DIALOGGUIDEFOLLOWROOM);
    LAYOUT_IDS.put(R.layout.dialog_input_pwd, LAYOUT_DIALOGINPUTPWD);
    LAYOUT_IDS.put(R.layout.dialog_more_activity, LAYOUT_DIALOGMOREACTIVITY);
    LAYOUT_IDS.put(R.layout.dialog_pk_team_result_tie, LAYOUT_DIALOGPKTEAMRESULTTIE);
    LAYOUT_IDS.put(R.layout.dialog_pk_team_result_win, LAYOUT_DIALOGPKTEAMRESULTWIN);
    LAYOUT_IDS.put(R.layout.dialog_room_more, LAYOUT_DIALOGROOMMORE);
    LAYOUT_IDS.put(R.layout.dialog_room_set_pwd, LAYOUT_DIALOGROOMSETPWD);
    LAYOUT_IDS.put(R.layout.dialog_room_user_info, LAYOUT_DIALOGROOMUSERINFO);
    LAYOUT_IDS.put(R.layout.dialog_user_manage, LAYOUT_DIALOGUSERMANAGE);
    LAYOUT_IDS.put(R.layout.fragment_attention, LAYOUT_FRAGMENTATTENTION);
    LAYOUT_IDS.put(R.layout.fragment_bill_record, LAYOUT_FRAGMENTBILLRECORD);
    LAYOUT_IDS.put(R.layout.fragment_bill_withdraw_record, LAYOUT_FRAGMENTBILLWITHDRAWRECORD);
    LAYOUT_IDS.put(R.layout.fragment_fans_list, LAYOUT_FRAGMENTFANSLIST);
    LAYOUT_IDS.put(R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
    LAYOUT_IDS.put(R.layout.fragment_gold_box_gift_record, LAYOUT_FRAGMENTGOLDBOXGIFTRECORD);
    LAYOUT_IDS.put(R.layout.fragment_home_msg, LAYOUT_FRAGMENTHOMEMSG);
    LAYOUT_IDS.put(R.layout.fragment_inroom_pk_invite_user_dialog, LAYOUT_FRAGMENTINROOMPKINVITEUSERDIALOG);
    LAYOUT_IDS.put(R.layout.fragment_online_user, LAYOUT_FRAGMENTONLINEUSER);
    LAYOUT_IDS.put(R.layout.fragment_receive_pk_invite_dialog, LAYOUT_FRAGMENTRECEIVEPKINVITEDIALOG);
    LAYOUT_IDS.put(R.layout.fragment_room_rank, LAYOUT_FRAGMENTROOMRANK);
    LAYOUT_IDS.put(R.layout.fragment_room_rank_inside_room_data_list, LAYOUT_FRAGMENTROOMRANKINSIDEROOMDATALIST);
    LAYOUT_IDS.put(R.layout.fragment_room_rank_inside_room_sub, LAYOUT_FRAGMENTROOMRANKINSIDEROOMSUB);
    LAYOUT_IDS.put(R.layout.fragment_start_inroom_pk_dialog, LAYOUT_FRAGMENTSTARTINROOMPKDIALOG);
    LAYOUT_IDS.put(R.layout.fragment_start_new_pk_dialog, LAYOUT_FRAGMENTSTARTNEWPKDIALOG);
    LAYOUT_IDS.put(R.layout.fragment_tt_buy_dialog, LAYOUT_FRAGMENTTTBUYDIALOG);
    LAYOUT_IDS.put(R.layout.fragment_tt_more_dialog, LAYOUT_FRAGMENTTTMOREDIALOG);
    LAYOUT_IDS.put(R.layout.fragment_tt_record_dialog, LAYOUT_FRAGMENTTTRECORDDIALOG);
    LAYOUT_IDS.put(R.layout.fragment_tt_result_dialog, LAYOUT_FRAGMENTTTRESULTDIALOG);
    LAYOUT_IDS.put(R.layout.fragment_turntable, LAYOUT_FRAGMENTTURNTABLE);
    LAYOUT_IDS.put(R.layout.home_main_page, LAYOUT_HOMEMAINPAGE);
    LAYOUT_IDS.put(R.layout.item_bill_withdraw_record, LAYOUT_ITEMBILLWITHDRAWRECORD);
    LAYOUT_IDS.put(R.layout.item_gift_dialog_gift_interact_gift_item, LAYOUT_ITEMGIFTDIALOGGIFTINTERACTGIFTITEM);
    LAYOUT_IDS.put(R.layout.item_gift_mic_user, LAYOUT_ITEMGIFTMICUSER);
    LAYOUT_IDS.put(R.layout.item_goldbox_v2_rank, LAYOUT_ITEMGOLDBOXV2RANK);
    LAYOUT_IDS.put(R.layout.item_inroom_invite_online_user, LAYOUT_ITEMINROOMINVITEONLINEUSER);
    LAYOUT_IDS.put(R.layout.item_inroom_pk_invite_on_mic_user, LAYOUT_ITEMINROOMPKINVITEONMICUSER);
    LAYOUT_IDS.put(R.layout.item_more_activity, LAYOUT_ITEMMOREACTIVITY);
    LAYOUT_IDS.put(R.layout.item_pk_rank_result_devote, LAYOUT_ITEMPKRANKRESULTDEVOTE);
    LAYOUT_IDS.put(R.layout.item_pk_team_mini_user_item, LAYOUT_ITEMPKTEAMMINIUSERITEM);
    LAYOUT_IDS.put(R.layout.item_pk_team_result, LAYOUT_ITEMPKTEAMRESULT);
    LAYOUT_IDS.put(R.layout.item_pk_team_result_tie, LAYOUT_ITEMPKTEAMRESULTTIE);
    LAYOUT_IDS.put(R.layout.item_pk_team_window_user_item, LAYOUT_ITEMPKTEAMWINDOWUSERITEM);
    LAYOUT_IDS.put(R.layout.item_ranking_user_list, LAYOUT_ITEMRANKINGUSERLIST);
    LAYOUT_IDS.put(R.layout.item_room_bg_list, LAYOUT_ITEMROOMBGLIST);
    LAYOUT_IDS.put(R.layout.item_room_black_list, LAYOUT_ITEMROOMBLACKLIST);
    LAYOUT_IDS.put(R.layout.item_tt_record_list, LAYOUT_ITEMTTRECORDLIST);
    LAYOUT_IDS.put(R.layout.item_tt_result_list, LAYOUT_ITEMTTRESULTLIST);
    LAYOUT_IDS.put(R.layout.item_withdraw_excharge, LAYOUT_ITEMWITHDRAWEXCHARGE);
    LAYOUT_IDS.put(R.layout.list_item_friend, LAYOUT_LISTITEMFRIEND);
    LAYOUT_IDS.put(R.layout.mic_list_view_normal, LAYOUT_MICLISTVIEWNORMAL);
    LAYOUT_IDS.put(R.layout.p2p_view_holder_layout, LAYOUT_P2PVIEWHOLDERLAYOUT);
    LAYOUT_IDS.put(R.layout.search_location_view_holder, LAYOUT_SEARCHLOCATIONVIEWHOLDER);
    LAYOUT_IDS.put(R.layout.selector_view_holder_layout, LAYOUT_SELECTORVIEWHOLDERLAYOUT);
    LAYOUT_IDS.put(R.layout.team_view_holder_layout, LAYOUT_TEAMVIEWHOLDERLAYOUT);
    LAYOUT_IDS.put(R.layout.view_avatar, LAYOUT_VIEWAVATAR);
    LAYOUT_IDS.put(R.layout.view_gold_box_progress, LAYOUT_VIEWGOLDBOXPROGRESS);
    LAYOUT_IDS.put(R.layout.view_mic_host, LAYOUT_VIEWMICHOST);
    LAYOUT_IDS.put(R.layout.view_mic_normal, LAYOUT_VIEWMICNORMAL);
    LAYOUT_IDS.put(R.layout.view_room_tag_list, LAYOUT_VIEWROOMTAGLIST);
    LAYOUT_IDS.put(R.layout.view_tags, LAYOUT_VIEWTAGS);
    // The last of the 141 puts. A layout whose pairing is missing from this block has no index, so
    // getDataBinder returns null for it even if a switch case with its tag string exists.
    LAYOUT_IDS.put(R.layout.watch_image_view_holder, LAYOUT_WATCHIMAGEVIEWHOLDER);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. A fresh list and fresh mapper objects are
    // created on every call, so a caller that changes the returned list does not affect later
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data binding library's base-adapters mapper is added first, so it sits at position 0 of
    // the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.drameto.common package. The list is returned in the order the two adds run.
    result.add(new com.drameto.common.DataBinderMapperImpl());
    // The list is returned as an ArrayList typed as List; nothing in this class keeps a reference
    // to it.
    return result;
  }

  /**
   * Binds a single root view. When the resource id has no index, the method returns null without
   * reading the view's tag. Otherwise the view must carry a non-null tag, which is compared with
   * the one string expected for that index: a match constructs and returns a new binding, and a
   * mismatch throws IllegalArgumentException. For example, R.layout.activity_charge gives index 3,
   * and the tag "layout/activity_charge_0" returns a new PayPageBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is missing from the table comes back as 0, the value no index constant
    // uses, so the three guards below all fail and the method returns null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // The same test guards each of the three stages. Because localizedLayoutId does not change
    // within a call, either all three guards pass or none does; a known index simply moves on
    // until one stage handles it.
    if(localizedLayoutId > 0) {
      // Read only after the index is known to be valid, so views of unknown layouts are never
      // inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, not IllegalArgumentException, so code
        // that catches only the latter will not catch this case. The check comes before any case
        // compares strings.
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers indexes 1 to 50 and has no default branch, so a larger index matches
      // nothing, leaves the switch and goes on to the next stage. Every case either returns or
      // throws, so no case falls into the one after it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDMUSICLIST: {
          // equals is called on the string literal, so the comparison goes by string content and
          // accepts any tag object. A tag that is not a String never matches and ends in the throw
          // below.
          if ("layout/activity_add_music_list_0".equals(tag)) {
            // Each call builds a new binding from the component and view passed in; this class
            // caches no bindings.
            return new MusicPlayerBinding(component, view);
          }
          // Reached only with a non-null tag that differs from the expected string, for example
          // the tag of some other layout. The message shows the received tag through string
          // concatenation, which uses its toString.
          throw new IllegalArgumentException("The tag for activity_add_music_list is invalid. Received: " + tag);
        }
        // The pattern of the first case repeats for every index. For index 2, the tag
        // "layout/activity_bill_0" yields a MainTabBinding, and any other non-null tag throws
        // IllegalArgumentException naming activity_bill.
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new MainTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new PayPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATP2P: {
          if ("layout/activity_chat_p2p_0".equals(tag)) {
            return new ChatContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_p2p is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATP2PROOM: {
          if ("layout/activity_chat_p2p_room_0".equals(tag)) {
            return new ChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_p2p_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSETTING: {
          if ("layout/activity_chat_setting_0".equals(tag)) {
            return new BlockReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
          if ("layout/activity_common_web_view_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRACT: {
          if ("layout/activity_contract_0".equals(tag)) {
            return new TitleTabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract is invalid. Received: " + tag);
        }
        // Some classes used here carry an Impl suffix and others do not. The case states the exact
        // class to construct, so a changed class must be changed here too, or this stays the one
        // that gets built.
        case  LAYOUT_ACTIVITYDIAMONDBALANCE: {
          if ("layout/activity_diamond_balance_0".equals(tag)) {
            return new BalanceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diamond_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIAMONDEXCHARGE: {
          if ("layout/activity_diamond_excharge_0".equals(tag)) {
            return new AccountInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diamond_excharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETVERIFYCODE: {
          if ("layout/activity_get_verifycode_0".equals(tag)) {
            return new VerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_verifycode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTPAYPWD: {
          if ("layout/activity_input_pay_pwd_0".equals(tag)) {
            return new PayCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_pay_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALMUSICLIST: {
          if ("layout/activity_local_music_list_0".equals(tag)) {
            return new RecyclerOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new MapViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        // The binding class for a layout is fixed by its case alone, and its name need not echo
        // the layout's: activity_main is bound by ViewPager2Binding. To find a layout's binding,
        // read its case instead of guessing from names.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ViewPager2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_mywallet_0".equals(tag)) {
            return new CoinChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mywallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONLIST: {
          if ("layout/activity_permission_list_0".equals(tag)) {
            return new TitleGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQQFLUTTER: {
          if ("layout/activity_qq_flutter_0".equals(tag)) {
            return new ConstraintRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qq_flutter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANKINGLIST: {
          if ("layout/activity_ranking_list_0".equals(tag)) {
            return new RankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
        }
        // activity_room_black_list and activity_room_mute_user_list are bound by two distinct
        // classes, RecyclerEmptyBindingImpl here and RecyclerEmptyBinding2 further down. Editing
        // one case leaves the other layout's binding unchanged.
        case  LAYOUT_ACTIVITYROOMBLACKLIST: {
          if ("layout/activity_room_black_list_0".equals(tag)) {
            return new RecyclerEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMFEEDBACK: {
          if ("layout/activity_room_feed_back_0".equals(tag)) {
            return new TitleEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMINFOEDIT: {
          if ("layout/activity_room_info_edit_0".equals(tag)) {
            return new InputPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMINVITE: {
          if ("layout/activity_room_invite_0".equals(tag)) {
            return new RefreshListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMANAGERLIST: {
          if ("layout/activity_room_manager_list_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_manager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMESSAGE: {
          if ("layout/activity_room_message_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMUTEUSERLIST: {
          if ("layout/activity_room_mute_user_list_0".equals(tag)) {
            return new RecyclerEmptyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_mute_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMTITLEEDIT: {
          if ("layout/activity_room_title_edit_0".equals(tag)) {
            return new TitleDescEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_title_edit is invalid. Received: " + tag);
        }
        // activity_splash is bound by DebugButtonsBinding and activity_splash_flutter by
        // SimpleRootBinding, two separate classes for two separate indexes, 28 and 29.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new DebugButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHFLUTTER: {
          if ("layout/activity_splash_flutter_0".equals(tag)) {
            return new SimpleRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_flutter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEROOM: {
          if ("layout/activity_voice_room_0".equals(tag)) {
            return new VoiceRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEROOMCHANGEBG: {
          if ("layout/activity_voice_room_change_bg_0".equals(tag)) {
            return new LiveGiftPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_room_change_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEROOMSETTING: {
          if ("layout/activity_voice_room_setting_0".equals(tag)) {
            return new RoomSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_room_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHIMAGEVIDEO: {
          if ("layout/activity_watch_image_video_0".equals(tag)) {
            return new MediaPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_image_video is invalid. Received: " + tag);
        }
        // Index 34 is the only layout whose name does not begin with one of the prefixes activity,
        // chat, conversation, delegate, dialog, fragment or item that the indexes around it use.
        // It sits where alphabetical order places it, between the activity group and the chat
        // group.
        case  LAYOUT_ATTENTIONITEM: {
          if ("layout/attention_item_0".equals(tag)) {
            return new UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attention_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATACTIVITY: {
          if ("layout/chat_activity_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATBASEMESSAGEVIEWHOLDER: {
          if ("layout/chat_base_message_view_holder_0".equals(tag)) {
            return new ChatMessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_base_message_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATEMOJIITEMLAYOUT: {
          if ("layout/chat_emoji_item_layout_0".equals(tag)) {
            return new EmojiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_emoji_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATEMOJILAYOUT: {
          if ("layout/chat_emoji_layout_0".equals(tag)) {
            return new EmojiTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_emoji_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLAYOUTFRAGMENT: {
          if ("layout/chat_layout_fragment_0".equals(tag)) {
            return new ChatViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_layout_fragment is invalid. Received: " + tag);
        }
        // The layout name is spelled chat_meesage_more_item_view here, and the tag string, the R
        // field and the InnerLayoutIdLookup key all use that same spelling. They must stay
        // identical, or the tag test will fail.
        case  LAYOUT_CHATMEESSAGEMOREITEMVIEW: {
          if ("layout/chat_meesage_more_item_view_0".equals(tag)) {
            return new ActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_meesage_more_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEACTIONITEM: {
          if ("layout/chat_message_action_item_0".equals(tag)) {
            return new ChatActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEAITCONTACTVIEWHOLDER: {
          if ("layout/chat_message_ait_contact_view_holder_0".equals(tag)) {
            return new ContactItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_ait_contact_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEAITSELECTORDIALOG: {
          if ("layout/chat_message_ait_selector_dialog_0".equals(tag)) {
            return new ContactListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_ait_selector_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEAUDIOVIEWHOLDER: {
          if ("layout/chat_message_audio_view_holder_0".equals(tag)) {
            return new AnimationTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_audio_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEBOTTOMLAYOUT: {
          if ("layout/chat_message_bottom_layout_0".equals(tag)) {
            return new ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEFILEVIEWHOLDER: {
          if ("layout/chat_message_file_view_holder_0".equals(tag)) {
            // Built from one view like most cases; only two layouts in this class are built from
            // arrays.
            return new FileProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_file_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEFORWARDCONFIRMLAYOUT: {
          if ("layout/chat_message_forward_confirm_layout_0".equals(tag)) {
            return new MessageSendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_forward_confirm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEFORWARDLAYOUT: {
          if ("layout/chat_message_forward_layout_0".equals(tag)) {
            return new TeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_forward_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGELOCATIONVIEWHOLDER: {
          if ("layout/chat_message_location_view_holder_0".equals(tag)) {
            return new LocationItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_location_view_holder is invalid. Received: " + tag);
        }
        // The last case of the first stage. For index 50, a tag of
        // "layout/chat_message_record_view_0" yields a RecordButtonBindingImpl.
        case  LAYOUT_CHATMESSAGERECORDVIEW: {
          if ("layout/chat_message_record_view_0".equals(tag)) {
            return new RecordButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_record_view is invalid. Received: " + tag);
        }
      }
    }
    // Second stage. For a known layout it is reached only when the first switch had no case, which
    // with the current numbering means an index above 50. The tag is read and null-checked again,
    // so a tagless view of such a layout fails here with the same RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers indexes 51 to 100. Like the first switch it has no default, so indexes from 101 up
      // pass through to the third stage.
      switch(localizedLayoutId) {
        case  LAYOUT_CHATMESSAGEREVOKEDVIEW: {
          if ("layout/chat_message_revoked_view_0".equals(tag)) {
            return new MessageActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_revoked_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGESTICKERVIEW: {
          if ("layout/chat_message_sticker_view_0".equals(tag)) {
            return new ThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_sticker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGETEXTVIEWHOLDER: {
          if ("layout/chat_message_text_view_holder_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_text_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGETHUMBNAILVIEWHOLDER: {
          if ("layout/chat_message_thumbnail_view_holder_0".equals(tag)) {
            return new VideoThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_thumbnail_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATPOPMENUITEMLAYOUT: {
          if ("layout/chat_pop_menu_item_layout_0".equals(tag)) {
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_pop_menu_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATPOPMENULAYOUT: {
          if ("layout/chat_pop_menu_layout_0".equals(tag)) {
            return new RecyclerFrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_pop_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATREADSTATELAYOUT: {
          if ("layout/chat_read_state_layout_0".equals(tag)) {
            return new TabPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_read_state_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSEARCHITEMLAYOUT: {
          if ("layout/chat_search_item_layout_0".equals(tag)) {
            return new ContactItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_search_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSEARCHMESSAGEACTIVITY: {
          if ("layout/chat_search_message_activity_0".equals(tag)) {
            return new MessageSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_search_message_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSETTINGACTIVITY: {
          if ("layout/chat_setting_activity_0".equals(tag)) {
            return new ContactSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_setting_activity is invalid. Received: " + tag);
        }
        // Index 61 has a binding constructor that takes an array of root views, so the single view
        // is wrapped in a one-element array. The View[] overload below handles the same layout
        // with the caller's array.
        case  LAYOUT_CHATSIMPLEPLAYERVIEW: {
          if ("layout/chat_simple_player_view_0".equals(tag)) {
            return new ProgressPageBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for chat_simple_player_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSTICKERPICKERVIEW: {
          if ("layout/chat_sticker_picker_view_0".equals(tag)) {
            return new StickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_sticker_picker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATUSERITEMLAYOUT: {
          if ("layout/chat_user_item_layout_0".equals(tag)) {
            return new ContactItemBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_user_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATUSERLISTLAYOUT: {
          if ("layout/chat_user_list_layout_0".equals(tag)) {
            return new RecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_user_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATUSERSELECTEDITEMLAYOUT: {
          if ("layout/chat_user_selected_item_layout_0".equals(tag)) {
            return new ContactNicknameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_user_selected_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATVIEWLAYOUT: {
          if ("layout/chat_view_layout_0".equals(tag)) {
            return new ChatViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONACTIVITY: {
          if ("layout/conversation_activity_0".equals(tag)) {
            return new ConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONFRAGMENT: {
          if ("layout/conversation_fragment_0".equals(tag)) {
            return new ConversationViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONSELECTACTIVITY: {
          if ("layout/conversation_select_activity_0".equals(tag)) {
            return new ConversationSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_select_activity is invalid. Received: " + tag);
        }
        // Index 70 is handled like index 61: the one view becomes a one-element array here, while
        // the View[] overload passes every root view the caller supplies.
        case  LAYOUT_CONVERSATIONVIEWLAYOUT: {
          if ("layout/conversation_view_layout_0".equals(tag)) {
            return new ConversationBinding2(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for conversation_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATELEAVEROOMRECOMMENDROOM: {
          if ("layout/delegate_leave_room_recommend_room_0".equals(tag)) {
            return new RoomItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_leave_room_recommend_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATELEAVEROOMRECOMMENDTITLE: {
          if ("layout/delegate_leave_room_recommend_title_0".equals(tag)) {
            return new RecommendUserTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_leave_room_recommend_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATELEAVEROOMRECOMMENDUSERLIST: {
          if ("layout/delegate_leave_room_recommend_user_list_0".equals(tag)) {
            return new RecommendUsersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_leave_room_recommend_user_list is invalid. Received: " + tag);
        }
        // Gift-dialog layouts use numbered classes: dialog_bottom_gift gets GiftDialogBinding2,
        // dialog_gold_box_gift_v2 gets GiftDialogBinding3, and fragment_tt_buy_dialog gets
        // GiftDialogBinding4 in bindTaggedGroup. Each layout keeps its own class.
        case  LAYOUT_DIALOGBOTTOMGIFT: {
          if ("layout/dialog_bottom_gift_0".equals(tag)) {
            return new GiftDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEFOREVERMARK: {
          if ("layout/dialog_game_forever_mark_0".equals(tag)) {
            return new GoldBoxPrizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_forever_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDBOXGIFTV2: {
          if ("layout/dialog_gold_box_gift_v2_0".equals(tag)) {
            return new GiftDialogBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_box_gift_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDBOXV2GETENERGY: {
          if ("layout/dialog_goldbox_v2_get_energy_0".equals(tag)) {
            return new ChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goldbox_v2_get_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDBOXV2MORE: {
          if ("layout/dialog_goldbox_v2_more_0".equals(tag)) {
            return new TitleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goldbox_v2_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDBOXV2RANK: {
          if ("layout/dialog_goldbox_v2_rank_0".equals(tag)) {
            return new SlidingTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goldbox_v2_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDBOXV2RULE: {
          if ("layout/dialog_goldbox_v2_rule_0".equals(tag)) {
            return new RuleTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goldbox_v2_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEFOLLOWROOM: {
          if ("layout/dialog_guide_follow_room_0".equals(tag)) {
            return new RoomItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_follow_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTPWD: {
          if ("layout/dialog_input_pwd_0".equals(tag)) {
            return new PicLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOREACTIVITY: {
          if ("layout/dialog_more_activity_0".equals(tag)) {
            return new ImageRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more_activity is invalid. Received: " + tag);
        }
        // The two result dialogs, tie and win at indexes 84 and 85, are bound by different
        // classes, PkResultBinding and PkResultDialogBinding.
        case  LAYOUT_DIALOGPKTEAMRESULTTIE: {
          if ("layout/dialog_pk_team_result_tie_0".equals(tag)) {
            return new PkResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_team_result_tie is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPKTEAMRESULTWIN: {
          if ("layout/dialog_pk_team_result_win_0".equals(tag)) {
            return new PkResultDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_team_result_win is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMMORE: {
          if ("layout/dialog_room_more_0".equals(tag)) {
            return new DialogTabBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMSETPWD: {
          if ("layout/dialog_room_set_pwd_0".equals(tag)) {
            return new PhoneDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_set_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMUSERINFO: {
          if ("layout/dialog_room_user_info_0".equals(tag)) {
            return new UserCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERMANAGE: {
          if ("layout/dialog_user_manage_0".equals(tag)) {
            return new CancelDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENTION: {
          if ("layout/fragment_attention_0".equals(tag)) {
            return new RefreshListBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLRECORD: {
          if ("layout/fragment_bill_record_0".equals(tag)) {
            return new SmartRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLWITHDRAWRECORD: {
          if ("layout/fragment_bill_withdraw_record_0".equals(tag)) {
            return new RefreshListBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFANSLIST: {
          if ("layout/fragment_fans_list_0".equals(tag)) {
            return new ErrorStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fans_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDLIST: {
          if ("layout/fragment_friend_list_0".equals(tag)) {
            return new ErrorViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDBOXGIFTRECORD: {
          if ("layout/fragment_gold_box_gift_record_0".equals(tag)) {
            return new GiftListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_box_gift_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMSG: {
          if ("layout/fragment_home_msg_0".equals(tag)) {
            return new MsgCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINROOMPKINVITEUSERDIALOG: {
          if ("layout/fragment_inroom_pk_invite_user_dialog_0".equals(tag)) {
            return new InRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inroom_pk_invite_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEUSER: {
          if ("layout/fragment_online_user_0".equals(tag)) {
            return new RefreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVEPKINVITEDIALOG: {
          if ("layout/fragment_receive_pk_invite_dialog_0".equals(tag)) {
            return new InvitePkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive_pk_invite_dialog is invalid. Received: " + tag);
        }
        // The last case of the second stage. fragment_room_rank gets RoomRankBinding, while the
        // two related layouts at 101 and 102 get RoomRankBinding2 and RoomRankBinding3 in
        // bindTaggedGroup.
        case  LAYOUT_FRAGMENTROOMRANK: {
          if ("layout/fragment_room_rank_0".equals(tag)) {
            return new RoomRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_rank is invalid. Received: " + tag);
        }
      }
    }
    // Third stage, reached with any known index that neither switch handled, which with the
    // current numbering means 101 to 141. The tag is null-checked here because bindTaggedGroup
    // does not check it itself.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The result of bindTaggedGroup is passed back as is, including null for an index that has
      // no case there.
      return bindTaggedGroup(component, view, localizedLayoutId, tag);
    }
    // Reached only when LAYOUT_IDS has no entry for layoutId; in that case the view and its tag
    // are never touched.
    return null;
  }

  /**
   * Works in the reverse direction, from a tag string such as "layout/activity_bill_0" to the
   * resource id R.layout.activity_bill. Both a null tag and a string missing from the table give
   * 0. The match is exact, so a tag that differs in case, spelling or suffix also gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here and lead to the same 0. This check only skips
    // the lookup.
    if (tag == null) {
      return 0;
    }
    // Held as an Integer rather than an int so that a missing key shows up as null instead of
    // failing during unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch. For example, "layout/view_tags_0" returns
    // R.layout.view_tags, and "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose binding is built from several root views. A null or empty array returns
   * null before any lookup, so views[0] is never read out of range. Only indexes 61 and 70 produce
   * a binding; any other known index, and any unknown layout, also returns null. The outcome
   * depends only on the tag of the first view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Converts the resource id to an index in the same way as the single-view method, with 0 for
    // unknown layouts.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0]'s tag is read; the tags of any other views in the array are not examined. A
      // null first element fails here with NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are only two cases. A known single-view layout has its tag read and null-checked
      // before it leaves this switch, so with a null tag it throws RuntimeException, and with any
      // tag it ends in the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_CHATSIMPLEPLAYERVIEW: {
          if ("layout/chat_simple_player_view_0".equals(tag)) {
            // The caller's array goes to the binding unchanged, whereas the single-view path
            // builds a one-element array for the same class.
            return new ProgressPageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for chat_simple_player_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONVIEWLAYOUT: {
          if ("layout/conversation_view_layout_0".equals(tag)) {
            return new ConversationBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for conversation_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null covers both an unknown layout and a known layout that has no array-based binding.
    return null;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for an id with no entry, so an id outside 0 to 15 yields null instead of throwing. For
   * example, 4 gives "micUser", 15 gives "vm", and 16 gives null.
   */
  @Override
  public final String convertBrIdToString(int code) {
    return InnerBrLookup.sKeys.get(code);
  }

  /**
   * Holds the sixteen binding-variable names keyed by ids 0 to 15; the capacity of 16 matches the
   * number of puts. As a separate nested class, it is initialised and fills its table when
   * InnerBrLookup.sKeys is first read, which happens in convertBrIdToString, not when the outer
   * class loads.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 maps to "_all", and ids 1 to 15 follow the alphabetical order of their names. The
      // pairing is written out literally, so changing it means editing both the number and the
      // string here.
      sKeys.put(0, "_all");
      sKeys.put(1, "bgInfo");
      sKeys.put(2, "click");
      sKeys.put(3, "delegate");
      sKeys.put(4, "micUser");
      sKeys.put(5, "onClick");
      sKeys.put(6, "pkRankUserInfo");
      sKeys.put(7, "pkTeamUserInfo");
      sKeys.put(8, "position");
      sKeys.put(9, "record");
      sKeys.put(10, "result");
      sKeys.put(11, "roomInfo");
      sKeys.put(12, "type");
      sKeys.put(13, "userInfo");
      sKeys.put(14, "userList");
      // The highest id in the table is 15; a lookup for any larger id, or for a negative one,
      // finds nothing.
      sKeys.put(15, "vm");
    }
  }

  // Creates the bindings for the layouts numbered 101 to 141.
  public final ViewDataBinding bindTaggedGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Assumes the caller has already rejected a null tag. If called directly with null, each
    // case's equals returns false, so the method throws IllegalArgumentException with "Received:
    // null" instead of the RuntimeException that getDataBinder raises. An index with no case here,
    // including 0 and 1 to 100, reaches the return null at the end.
    switch(localizedLayoutId) {
      // Example path: getDataBinder with R.layout.fragment_room_rank_inside_room_data_list gets
      // index 101, finds no case in either earlier switch, and arrives here with the tag already
      // null-checked. The tag "layout/fragment_room_rank_inside_room_data_list_0" then yields a
      // RoomRankBinding2.
      case  LAYOUT_FRAGMENTROOMRANKINSIDEROOMDATALIST: {
        if ("layout/fragment_room_rank_inside_room_data_list_0".equals(tag)) {
          return new RoomRankBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_rank_inside_room_data_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMRANKINSIDEROOMSUB: {
        if ("layout/fragment_room_rank_inside_room_sub_0".equals(tag)) {
          return new RoomRankBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_rank_inside_room_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTINROOMPKDIALOG: {
        if ("layout/fragment_start_inroom_pk_dialog_0".equals(tag)) {
          return new TeamStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_inroom_pk_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTNEWPKDIALOG: {
        if ("layout/fragment_start_new_pk_dialog_0".equals(tag)) {
          return new InRoomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_new_pk_dialog is invalid. Received: " + tag);
      }
      // fragment_tt_buy_dialog is bound by GiftDialogBinding4, a class separate from the ones used
      // for dialog_bottom_gift and dialog_gold_box_gift_v2.
      case  LAYOUT_FRAGMENTTTBUYDIALOG: {
        if ("layout/fragment_tt_buy_dialog_0".equals(tag)) {
          return new GiftDialogBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tt_buy_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTTMOREDIALOG: {
        if ("layout/fragment_tt_more_dialog_0".equals(tag)) {
          return new DialogTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tt_more_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTTRECORDDIALOG: {
        if ("layout/fragment_tt_record_dialog_0".equals(tag)) {
          return new RecordDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tt_record_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTTRESULTDIALOG: {
        if ("layout/fragment_tt_result_dialog_0".equals(tag)) {
          return new KeyGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tt_result_dialog is invalid. Received: " + tag);
      }
      // Worked path for index 109: R.layout.fragment_turntable maps to 109, so both switches in
      // getDataBinder skip it, the third stage calls this method, and the tag
      // "layout/fragment_turntable_0" returns a new TurntableBinding.
      case  LAYOUT_FRAGMENTTURNTABLE: {
        if ("layout/fragment_turntable_0".equals(tag)) {
          return new TurntableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turntable is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMAINPAGE: {
        if ("layout/home_main_page_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_main_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLWITHDRAWRECORD: {
        if ("layout/item_bill_withdraw_record_0".equals(tag)) {
          return new StatusItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill_withdraw_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTDIALOGGIFTINTERACTGIFTITEM: {
        if ("layout/item_gift_dialog_gift_interact_gift_item_0".equals(tag)) {
          return new GiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_dialog_gift_interact_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTMICUSER: {
        if ("layout/item_gift_mic_user_0".equals(tag)) {
          return new MicMemberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_mic_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOLDBOXV2RANK: {
        if ("layout/item_goldbox_v2_rank_0".equals(tag)) {
          return new JackpotItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goldbox_v2_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINROOMINVITEONLINEUSER: {
        if ("layout/item_inroom_invite_online_user_0".equals(tag)) {
          return new PkInviteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inroom_invite_online_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINROOMPKINVITEONMICUSER: {
        if ("layout/item_inroom_pk_invite_on_mic_user_0".equals(tag)) {
          return new PkMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inroom_pk_invite_on_mic_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREACTIVITY: {
        if ("layout/item_more_activity_0".equals(tag)) {
          return new CoverItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_activity is invalid. Received: " + tag);
      }
      // item_pk_rank_result_devote gets PkTeamUserBinding2, while item_pk_team_result_tie below
      // gets PkTeamUserBinding. The two classes are distinct even though their names are close.
      case  LAYOUT_ITEMPKRANKRESULTDEVOTE: {
        if ("layout/item_pk_rank_result_devote_0".equals(tag)) {
          return new PkTeamUserBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_rank_result_devote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPKTEAMMINIUSERITEM: {
        if ("layout/item_pk_team_mini_user_item_0".equals(tag)) {
          return new TeamJoinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_team_mini_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPKTEAMRESULT: {
        if ("layout/item_pk_team_result_0".equals(tag)) {
          return new PkTeamJoinItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_team_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPKTEAMRESULTTIE: {
        if ("layout/item_pk_team_result_tie_0".equals(tag)) {
          return new PkTeamUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_team_result_tie is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPKTEAMWINDOWUSERITEM: {
        if ("layout/item_pk_team_window_user_item_0".equals(tag)) {
          return new JoinTeamItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_team_window_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKINGUSERLIST: {
        if ("layout/item_ranking_user_list_0".equals(tag)) {
          return new ContactItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMBGLIST: {
        if ("layout/item_room_bg_list_0".equals(tag)) {
          return new ThemeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_bg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMBLACKLIST: {
        if ("layout/item_room_black_list_0".equals(tag)) {
          return new UserInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTTRECORDLIST: {
        if ("layout/item_tt_record_list_0".equals(tag)) {
          return new PrizeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tt_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTTRESULTLIST: {
        if ("layout/item_tt_result_list_0".equals(tag)) {
          return new GiftPrizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tt_result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWEXCHARGE: {
        if ("layout/item_withdraw_excharge_0".equals(tag)) {
          return new DiamondExchangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_excharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFRIEND: {
        if ("layout/list_item_friend_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_MICLISTVIEWNORMAL: {
        if ("layout/mic_list_view_normal_0".equals(tag)) {
          return new MicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mic_list_view_normal is invalid. Received: " + tag);
      }
      // Three holder layouts use the conversation-item classes: p2p_view_holder_layout gets
      // ConversationItemBinding3, selector_view_holder_layout gets ConversationItemBinding, and
      // team_view_holder_layout gets ConversationItemBinding2.
      case  LAYOUT_P2PVIEWHOLDERLAYOUT: {
        if ("layout/p2p_view_holder_layout_0".equals(tag)) {
          return new ConversationItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for p2p_view_holder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHLOCATIONVIEWHOLDER: {
        if ("layout/search_location_view_holder_0".equals(tag)) {
          return new LocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_location_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTORVIEWHOLDERLAYOUT: {
        if ("layout/selector_view_holder_layout_0".equals(tag)) {
          return new ConversationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selector_view_holder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMVIEWHOLDERLAYOUT: {
        if ("layout/team_view_holder_layout_0".equals(tag)) {
          return new ConversationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for team_view_holder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAVATAR: {
        if ("layout/view_avatar_0".equals(tag)) {
          return new RoomHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGOLDBOXPROGRESS: {
        if ("layout/view_gold_box_progress_0".equals(tag)) {
          return new ProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gold_box_progress is invalid. Received: " + tag);
      }
      // The two mic views at indexes 137 and 138 are bound by MicSeatItemBinding and
      // MicSeatBinding respectively.
      case  LAYOUT_VIEWMICHOST: {
        if ("layout/view_mic_host_0".equals(tag)) {
          return new MicSeatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mic_host is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMICNORMAL: {
        if ("layout/view_mic_normal_0".equals(tag)) {
          return new MicSeatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mic_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWROOMTAGLIST: {
        if ("layout/view_room_tag_list_0".equals(tag)) {
          return new RoomInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_room_tag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTAGS: {
        if ("layout/view_tags_0".equals(tag)) {
          return new UserProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tags is invalid. Received: " + tag);
      }
      // The last case, index 141. A higher index would need its own constant, a LAYOUT_IDS entry
      // and a case in one of the three stages.
      case  LAYOUT_WATCHIMAGEVIEWHOLDER: {
        if ("layout/watch_image_view_holder_0".equals(tag)) {
          return new PhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for watch_image_view_holder is invalid. Received: " + tag);
      }
    }
    // Any index without a case here ends in null, which getDataBinder returns to its caller
    // unchanged.
    return null;
  }

  /**
   * Holds the table behind getLayoutId, the reverse of the pairing checked by the switch cases.
   * Each key is the exact string a case compares the tag against, and each value is the resource
   * id that LAYOUT_IDS maps to that case's index. With an initial capacity of 141, the HashMap
   * sizes its table to 256 buckets with a resize threshold of 192 at the default load factor of
   * 0.75, so the 141 puts never cause a rehash.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(141);

    static {
      // The keys are written out in full. A key that differs by even one character from the string
      // in its switch case would make getLayoutId and getDataBinder disagree about that layout.
      // The values use the same R class imported above, written with its full name.
      sKeys.put("layout/activity_add_music_list_0", com.gxqz.yeban.R.layout.activity_add_music_list);
      sKeys.put("layout/activity_bill_0", com.gxqz.yeban.R.layout.activity_bill);
      sKeys.put("layout/activity_charge_0", com.gxqz.yeban.R.layout.activity_charge);
      sKeys.put("layout/activity_chat_p2p_0", com.gxqz.yeban.R.layout.activity_chat_p2p);
      sKeys.put("layout/activity_chat_p2p_room_0", com.gxqz.yeban.R.layout.activity_chat_p2p_room);
      sKeys.put("layout/activity_chat_setting_0", com.gxqz.yeban.R.layout.activity_chat_setting);
      sKeys.put("layout/activity_common_web_view_0", com.gxqz.yeban.R.layout.activity_common_web_view);
      sKeys.put("layout/activity_contract_0", com.gxqz.yeban.R.layout.activity_contract);
      sKeys.put("layout/activity_diamond_balance_0", com.gxqz.yeban.R.layout.activity_diamond_balance);
      sKeys.put("layout/activity_diamond_excharge_0", com.gxqz.yeban.R.layout.activity_diamond_excharge);
      sKeys.put("layout/activity_get_verifycode_0", com.gxqz.yeban.R.layout.activity_get_verifycode);
      sKeys.put("layout/activity_input_pay_pwd_0", com.gxqz.yeban.R.layout.activity_input_pay_pwd);
      sKeys.put("layout/activity_local_music_list_0", com.gxqz.yeban.R.layout.activity_local_music_list);
      sKeys.put("layout/activity_location_0", com.gxqz.yeban.R.layout.activity_location);
      sKeys.put("layout/activity_main_0", com.gxqz.yeban.R.layout.activity_main);
      sKeys.put("layout/activity_mywallet_0", com.gxqz.yeban.R.layout.activity_mywallet);
      sKeys.put("layout/activity_permission_list_0", com.gxqz.yeban.R.layout.activity_permission_list);
      sKeys.put("layout/activity_qq_flutter_0", com.gxqz.yeban.R.layout.activity_qq_flutter);
      sKeys.put("layout/activity_ranking_list_0", com.gxqz.yeban.R.layout.activity_ranking_list);
      sKeys.put("layout/activity_room_black_list_0", com.gxqz.yeban.R.layout.activity_room_black_list);
      sKeys.put("layout/activity_room_feed_back_0", com.gxqz.yeban.R.layout.activity_room_feed_back);
      sKeys.put("layout/activity_room_info_edit_0", com.gxqz.yeban.R.layout.activity_room_info_edit);
      sKeys.put("layout/activity_room_invite_0", com.gxqz.yeban.R.layout.activity_room_invite);
      sKeys.put("layout/activity_room_manager_list_0", com.gxqz.yeban.R.layout.activity_room_manager_list);
      sKeys.put("layout/activity_room_message_0", com.gxqz.yeban.R.layout.activity_room_message);
      sKeys.put("layout/activity_room_mute_user_list_0", com.gxqz.yeban.R.layout.activity_room_mute_user_list);
      sKeys.put("layout/activity_room_title_edit_0", com.gxqz.yeban.R.layout.activity_room_title_edit);
      sKeys.put("layout/activity_splash_0", com.gxqz.yeban.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_flutter_0", com.gxqz.yeban.R.layout.activity_splash_flutter);
      sKeys.put("layout/activity_voice_room_0", com.gxqz.yeban.R.layout.activity_voice_room);
      sKeys.put("layout/activity_voice_room_change_bg_0", com.gxqz.yeban.R.layout.activity_voice_room_change_bg);
      sKeys.put("layout/activity_voice_room_setting_0", com.gxqz.yeban.R.layout.activity_voice_room_setting);
      sKeys.put("layout/activity_watch_image_video_0", com.gxqz.yeban.R.layout.activity_watch_image_video);
      sKeys.put("layout/attention_item_0", com.gxqz.yeban.R.layout.attention_item);
      sKeys.put("layout/chat_activity_0", com.gxqz.yeban.R.layout.chat_activity);
      sKeys.put("layout/chat_base_message_view_holder_0", com.gxqz.yeban.R.layout.chat_base_message_view_holder);
      sKeys.put("layout/chat_emoji_item_layout_0", com.gxqz.yeban.R.layout.chat_emoji_item_layout);
      sKeys.put("layout/chat_emoji_layout_0", com.gxqz.yeban.R.layout.chat_emoji_layout);
      sKeys.put("layout/chat_layout_fragment_0", com.gxqz.yeban.R.layout.chat_layout_fragment);
      sKeys.put("layout/chat_meesage_more_item_view_0", com.gxqz.yeban.R.layout.chat_meesage_more_item_view);
      sKeys.put("layout/chat_message_action_item_0", com.gxqz.yeban.R.layout.chat_message_action_item);
      sKeys.put("layout/chat_message_ait_contact_view_holder_0", com.gxqz.yeban.R.layout.chat_message_ait_contact_view_holder);
      sKeys.put("layout/chat_message_ait_selector_dialog_0", com.gxqz.yeban.R.layout.chat_message_ait_selector_dialog);
      sKeys.put("layout/chat_message_audio_view_holder_0", com.gxqz.yeban.R.layout.chat_message_audio_view_holder);
      sKeys.put("layout/chat_message_bottom_layout_0", com.gxqz.yeban.R.layout.chat_message_bottom_layout);
      sKeys.put("layout/chat_message_file_view_holder_0", com.gxqz.yeban.R.layout.chat_message_file_view_holder);
      sKeys.put("layout/chat_message_forward_confirm_layout_0", com.gxqz.yeban.R.layout.chat_message_forward_confirm_layout);
      sKeys.put("layout/chat_message_forward_layout_0", com.gxqz.yeban.R.layout.chat_message_forward_layout);
      sKeys.put("layout/chat_message_location_view_holder_0", com.gxqz.yeban.R.layout.chat_message_location_view_holder);
      sKeys.put("layout/chat_message_record_view_0", com.gxqz.yeban.R.layout.chat_message_record_view);
      sKeys.put("layout/chat_message_revoked_view_0", com.gxqz.yeban.R.layout.chat_message_revoked_view);
      sKeys.put("layout/chat_message_sticker_view_0", com.gxqz.yeban.R.layout.chat_message_sticker_view);
      sKeys.put("layout/chat_message_text_view_holder_0", com.gxqz.yeban.R.layout.chat_message_text_view_holder);
      sKeys.put("layout/chat_message_thumbnail_view_holder_0", com.gxqz.yeban.R.layout.chat_message_thumbnail_view_holder);
      sKeys.put("layout/chat_pop_menu_item_layout_0", com.gxqz.yeban.R.layout.chat_pop_menu_item_layout);
      sKeys.put("layout/chat_pop_menu_layout_0", com.gxqz.yeban.R.layout.chat_pop_menu_layout);
      sKeys.put("layout/chat_read_state_layout_0", com.gxqz.yeban.R.layout.chat_read_state_layout);
      sKeys.put("layout/chat_search_item_layout_0", com.gxqz.yeban.R.layout.chat_search_item_layout);
      sKeys.put("layout/chat_search_message_activity_0", com.gxqz.yeban.R.layout.chat_search_message_activity);
      sKeys.put("layout/chat_setting_activity_0", com.gxqz.yeban.R.layout.chat_setting_activity);
      sKeys.put("layout/chat_simple_player_view_0", com.gxqz.yeban.R.layout.chat_simple_player_view);
      sKeys.put("layout/chat_sticker_picker_view_0", com.gxqz.yeban.R.layout.chat_sticker_picker_view);
      sKeys.put("layout/chat_user_item_layout_0", com.gxqz.yeban.R.layout.chat_user_item_layout);
      sKeys.put("layout/chat_user_list_layout_0", com.gxqz.yeban.R.layout.chat_user_list_layout);
      sKeys.put("layout/chat_user_selected_item_layout_0", com.gxqz.yeban.R.layout.chat_user_selected_item_layout);
      sKeys.put("layout/chat_view_layout_0", com.gxqz.yeban.R.layout.chat_view_layout);
      sKeys.put("layout/conversation_activity_0", com.gxqz.yeban.R.layout.conversation_activity);
      sKeys.put("layout/conversation_fragment_0", com.gxqz.yeban.R.layout.conversation_fragment);
      sKeys.put("layout/conversation_select_activity_0", com.gxqz.yeban.R.layout.conversation_select_activity);
      sKeys.put("layout/conversation_view_layout_0", com.gxqz.yeban.R.layout.conversation_view_layout);
      sKeys.put("layout/delegate_leave_room_recommend_room_0", com.gxqz.yeban.R.layout.delegate_leave_room_recommend_room);
      sKeys.put("layout/delegate_leave_room_recommend_title_0", com.gxqz.yeban.R.layout.delegate_leave_room_recommend_title);
      sKeys.put("layout/delegate_leave_room_recommend_user_list_0", com.gxqz.yeban.R.layout.delegate_leave_room_recommend_user_list);
      sKeys.put("layout/dialog_bottom_gift_0", com.gxqz.yeban.R.layout.dialog_bottom_gift);
      sKeys.put("layout/dialog_game_forever_mark_0", com.gxqz.yeban.R.layout.dialog_game_forever_mark);
      sKeys.put("layout/dialog_gold_box_gift_v2_0", com.gxqz.yeban.R.layout.dialog_gold_box_gift_v2);
      sKeys.put("layout/dialog_goldbox_v2_get_energy_0", com.gxqz.yeban.R.layout.dialog_goldbox_v2_get_energy);
      sKeys.put("layout/dialog_goldbox_v2_more_0", com.gxqz.yeban.R.layout.dialog_goldbox_v2_more);
      sKeys.put("layout/dialog_goldbox_v2_rank_0", com.gxqz.yeban.R.layout.dialog_goldbox_v2_rank);
      sKeys.put("layout/dialog_goldbox_v2_rule_0", com.gxqz.yeban.R.layout.dialog_goldbox_v2_rule);
      sKeys.put("layout/dialog_guide_follow_room_0", com.gxqz.yeban.R.layout.dialog_guide_follow_room);
      sKeys.put("layout/dialog_input_pwd_0", com.gxqz.yeban.R.layout.dialog_input_pwd);
      sKeys.put("layout/dialog_more_activity_0", com.gxqz.yeban.R.layout.dialog_more_activity);
      sKeys.put("layout/dialog_pk_team_result_tie_0", com.gxqz.yeban.R.layout.dialog_pk_team_result_tie);
      sKeys.put("layout/dialog_pk_team_result_win_0", com.gxqz.yeban.R.layout.dialog_pk_team_result_win);
      sKeys.put("layout/dialog_room_more_0", com.gxqz.yeban.R.layout.dialog_room_more);
      sKeys.put("layout/dialog_room_set_pwd_0", com.gxqz.yeban.R.layout.dialog_room_set_pwd);
      sKeys.put("layout/dialog_room_user_info_0", com.gxqz.yeban.R.layout.dialog_room_user_info);
      sKeys.put("layout/dialog_user_manage_0", com.gxqz.yeban.R.layout.dialog_user_manage);
      sKeys.put("layout/fragment_attention_0", com.gxqz.yeban.R.layout.fragment_attention);
      sKeys.put("layout/fragment_bill_record_0", com.gxqz.yeban.R.layout.fragment_bill_record);
      sKeys.put("layout/fragment_bill_withdraw_record_0", com.gxqz.yeban.R.layout.fragment_bill_withdraw_record);
      sKeys.put("layout/fragment_fans_list_0", com.gxqz.yeban.R.layout.fragment_fans_list);
      sKeys.put("layout/fragment_friend_list_0", com.gxqz.yeban.R.layout.fragment_friend_list);
      sKeys.put("layout/fragment_gold_box_gift_record_0", com.gxqz.yeban.R.layout.fragment_gold_box_gift_record);
      sKeys.put("layout/fragment_home_msg_0", com.gxqz.yeban.R.layout.fragment_home_msg);
      sKeys.put("layout/fragment_inroom_pk_invite_user_dialog_0", com.gxqz.yeban.R.layout.fragment_inroom_pk_invite_user_dialog);
      sKeys.put("layout/fragment_online_user_0", com.gxqz.yeban.R.layout.fragment_online_user);
      sKeys.put("layout/fragment_receive_pk_invite_dialog_0", com.gxqz.yeban.R.layout.fragment_receive_pk_invite_dialog);
      sKeys.put("layout/fragment_room_rank_0", com.gxqz.yeban.R.layout.fragment_room_rank);
      sKeys.put("layout/fragment_room_rank_inside_room_data_list_0", com.gxqz.yeban.R.layout.fragment_room_rank_inside_room_data_list);
      sKeys.put("layout/fragment_room_rank_inside_room_sub_0", com.gxqz.yeban.R.layout.fragment_room_rank_inside_room_sub);
      sKeys.put("layout/fragment_start_inroom_pk_dialog_0", com.gxqz.yeban.R.layout.fragment_start_inroom_pk_dialog);
      sKeys.put("layout/fragment_start_new_pk_dialog_0", com.gxqz.yeban.R.layout.fragment_start_new_pk_dialog);
      sKeys.put("layout/fragment_tt_buy_dialog_0", com.gxqz.yeban.R.layout.fragment_tt_buy_dialog);
      sKeys.put("layout/fragment_tt_more_dialog_0", com.gxqz.yeban.R.layout.fragment_tt_more_dialog);
      sKeys.put("layout/fragment_tt_record_dialog_0", com.gxqz.yeban.R.layout.fragment_tt_record_dialog);
      sKeys.put("layout/fragment_tt_result_dialog_0", com.gxqz.yeban.R.layout.fragment_tt_result_dialog);
      sKeys.put("layout/fragment_turntable_0", com.gxqz.yeban.R.layout.fragment_turntable);
      sKeys.put("layout/home_main_page_0", com.gxqz.yeban.R.layout.home_main_page);
      sKeys.put("layout/item_bill_withdraw_record_0", com.gxqz.yeban.R.layout.item_bill_withdraw_record);
      sKeys.put("layout/item_gift_dialog_gift_interact_gift_item_0", com.gxqz.yeban.R.layout.item_gift_dialog_gift_interact_gift_item);
      sKeys.put("layout/item_gift_mic_user_0", com.gxqz.yeban.R.layout.item_gift_mic_user);
      sKeys.put("layout/item_goldbox_v2_rank_0", com.gxqz.yeban.R.layout.item_goldbox_v2_rank);
      sKeys.put("layout/item_inroom_invite_online_user_0", com.gxqz.yeban.R.layout.item_inroom_invite_online_user);
      sKeys.put("layout/item_inroom_pk_invite_on_mic_user_0", com.gxqz.yeban.R.layout.item_inroom_pk_invite_on_mic_user);
      sKeys.put("layout/item_more_activity_0", com.gxqz.yeban.R.layout.item_more_activity);
      sKeys.put("layout/item_pk_rank_result_devote_0", com.gxqz.yeban.R.layout.item_pk_rank_result_devote);
      sKeys.put("layout/item_pk_team_mini_user_item_0", com.gxqz.yeban.R.layout.item_pk_team_mini_user_item);
      sKeys.put("layout/item_pk_team_result_0", com.gxqz.yeban.R.layout.item_pk_team_result);
      sKeys.put("layout/item_pk_team_result_tie_0", com.gxqz.yeban.R.layout.item_pk_team_result_tie);
      sKeys.put("layout/item_pk_team_window_user_item_0", com.gxqz.yeban.R.layout.item_pk_team_window_user_item);
      sKeys.put("layout/item_ranking_user_list_0", com.gxqz.yeban.R.layout.item_ranking_user_list);
      sKeys.put("layout/item_room_bg_list_0", com.gxqz.yeban.R.layout.item_room_bg_list);
      sKeys.put("layout/item_room_black_list_0", com.gxqz.yeban.R.layout.item_room_black_list);
      sKeys.put("layout/item_tt_record_list_0", com.gxqz.yeban.R.layout.item_tt_record_list);
      sKeys.put("layout/item_tt_result_list_0", com.gxqz.yeban.R.layout.item_tt_result_list);
      sKeys.put("layout/item_withdraw_excharge_0", com.gxqz.yeban.R.layout.item_withdraw_excharge);
      sKeys.put("layout/list_item_friend_0", com.gxqz.yeban.R.layout.list_item_friend);
      sKeys.put("layout/mic_list_view_normal_0", com.gxqz.yeban.R.layout.mic_list_view_normal);
      sKeys.put("layout/p2p_view_holder_layout_0", com.gxqz.yeban.R.layout.p2p_view_holder_layout);
      sKeys.put("layout/search_location_view_holder_0", com.gxqz.yeban.R.layout.search_location_view_holder);
      sKeys.put("layout/selector_view_holder_layout_0", com.gxqz.yeban.R.layout.selector_view_holder_layout);
      sKeys.put("layout/team_view_holder_layout_0", com.gxqz.yeban.R.layout.team_view_holder_layout);
      sKeys.put("layout/view_avatar_0", com.gxqz.yeban.R.layout.view_avatar);
      sKeys.put("layout/view_gold_box_progress_0", com.gxqz.yeban.R.layout.view_gold_box_progress);
      sKeys.put("layout/view_mic_host_0", com.gxqz.yeban.R.layout.view_mic_host);
      sKeys.put("layout/view_mic_normal_0", com.gxqz.yeban.R.layout.view_mic_normal);
      sKeys.put("layout/view_room_tag_list_0", com.gxqz.yeban.R.layout.view_room_tag_list);
      sKeys.put("layout/view_tags_0", com.gxqz.yeban.R.layout.view_tags);
      // The last of the 141 entries, matching index 141. Like the other static tables, this one is
      // filled once and only read afterwards by getLayoutId.
      sKeys.put("layout/watch_image_view_holder_0", com.gxqz.yeban.R.layout.watch_image_view_holder);
    }
  }
}
