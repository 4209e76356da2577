package app.event

/**
 * Posted on the app bus to open the user card of the room member with this account.
 */
class ShowUserCardEvent(val account: String?)
