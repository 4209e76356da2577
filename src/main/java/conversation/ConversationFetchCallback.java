/*
 * Receives one page of ConversationInfo from a fetch and converts each entry through
 * viewModel.loader. It posts the list as a FetchResult to viewModel.conversations and updates
 * viewModel.hasMore. onFailed and onException are empty, so nothing is posted on error.
 */
package conversation;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

import java.util.ArrayList;
import java.util.List;

public final class ConversationFetchCallback implements FetchCallback {
   public final ConversationInfo conversationInfo;
   public final ConversationViewModel viewModel;

   public ConversationFetchCallback(ConversationViewModel viewModel, ConversationInfo conversationInfo) {
      this.viewModel = viewModel;
      this.conversationInfo = conversationInfo;
   }

   @Override
   public final void onException(@Nullable Throwable throwable) {
   }

   @Override
   public final void onFailed(int code) {
   }

   @Override
   public final void onSuccess(@Nullable Object data) {
      List conversations = (List)data;
      FetchResult result = new FetchResult(LoadStatus.Success);
      // Status is Success when no conversationInfo was given and Finish when one was.
      ConversationInfo anchor = this.conversationInfo;
      if (anchor != null) {
         result.setLoadStatus(LoadStatus.Finish);
      }

      ArrayList items = new ArrayList();

      // Null data yields an empty list and hasMore false; the converted items keep the fetched
      // order.
      for(int i = 0; conversations != null && i < conversations.size(); ++i) {
         items.add(this.viewModel.loader.convert((ConversationInfo)conversations.get(i)));
      }

      // a full page of 50 means more conversations may follow
      boolean hasMore = false;
      // Exactly 50 counts; a page of 49 sets hasMore false.
      if (conversations != null && conversations.size() == 50) {
         hasMore = true;
      }

      // Written before posting, so an observer of the posted result already sees the new value.
      this.viewModel.hasMore = hasMore;
      result.setData(items);
      // postValue allows this callback to run on a background thread; LiveData delivers the value
      // to observers on the main thread.
      this.viewModel.conversations.postValue(result);
   }
}
