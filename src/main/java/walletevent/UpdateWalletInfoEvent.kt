package walletevent

/**
 * Posted on the EventBus when the wallet balance should be read again.
 */
class UpdateWalletInfoEvent
