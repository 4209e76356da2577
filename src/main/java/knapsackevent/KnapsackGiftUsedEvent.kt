package knapsackevent

/** Backpack gifts used: how many. */
class KnapsackGiftUsedEvent(val number: Int)
