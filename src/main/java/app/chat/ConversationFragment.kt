package app.chat

/** The conversation list page under the name some dispatch code imports. */
typealias ConversationFragment = conversation.ConversationFragment
