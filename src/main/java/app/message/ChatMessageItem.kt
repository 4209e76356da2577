package app.message

/** The chat list row under the name some dispatch code imports. */
typealias ChatMessageItem = app.chat.ChatMessageItem
