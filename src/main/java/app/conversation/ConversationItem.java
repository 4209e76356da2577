/*
 * List item wrapping a ConversationInfo whose identity is its contact id plus session type, so two
 * items for the same conversation compare equal whatever their router, view type or param.
 */
package app.conversation;

import com.netease.yunxin.kit.common.ui.viewholder.BaseBean;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;

import java.util.Objects;

public final class ConversationItem extends BaseBean {
  public ConversationInfo conversationInfo;

  public ConversationItem(ConversationInfo conversationInfo) {
    this.conversationInfo = conversationInfo;
  }

  public ConversationItem(
      ConversationInfo conversationInfo, String router, int viewType, Object param) {
    this.conversationInfo = conversationInfo;
    this.router = router;
    this.viewType = viewType;
    // The param key is fixed, so param is always filed under chat_account_id.
    this.paramKey = "chat_account_id";
    this.param = param;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ConversationItem)) {
      return false;
    }
    ConversationItem other = (ConversationItem) obj;
    // Both items must have a non-null conversationInfo. Replacing that public field while the item
    // sits in a hash-based collection changes its hash.
    return Objects.equals(this.conversationInfo.getContactId(), other.conversationInfo.getContactId())
        && Objects.equals(this.conversationInfo.getSessionType(), other.conversationInfo.getSessionType());
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.conversationInfo.getContactId(), this.conversationInfo.getSessionType());
  }

}
