package conversation;

import androidx.lifecycle.MutableLiveData;

import app.conversation.ConversationItem;

import com.netease.yunxin.kit.common.ui.viewmodel.BaseViewModel;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;

import converter.ConversationConverter;

import java.util.List;

/**
 * hasMore starts as true and is overwritten by every successful page that
 * ConversationFetchCallback posts.
 */
public final class ConversationViewModel extends BaseViewModel {
   public final MutableLiveData<FetchResult<List<ConversationItem>>> conversations = new MutableLiveData<>();
   public boolean hasMore = true;
   public ConversationConverter loader = new ConversationConverter();
}
