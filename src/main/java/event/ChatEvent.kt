package event

/**
 * Asks the room screen to show the user card of account.
 */
class ChatEvent(val account: String?)
