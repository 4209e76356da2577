/*
 * LiveData holders for conversation pages and user lists, plus hasMore and the loader converter.
 * ConversationFetchCallback uses loader to turn each ConversationInfo into an item.
 */
package conversation;

import androidx.lifecycle.MutableLiveData;

import app.conversation.ConversationItem;

import com.netease.yunxin.kit.common.ui.viewmodel.BaseViewModel;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import converter.ConversationConverter;

import java.util.List;

public final class ConversationViewModel extends BaseViewModel {
   public final MutableLiveData<FetchResult<List<ConversationItem>>> conversations = new MutableLiveData<>();
   /**
    * Stays true until ConversationFetchCallback records a page of fewer than 50 conversations.
    */
   public boolean hasMore = true;
   public ConversationConverter loader = new ConversationConverter();
   /**
    * The users of the P2P conversations, as the app's server names them.
    */
   public final MutableLiveData<FetchResult<List<UserInfo>>> userInfos = new MutableLiveData<>();
}
