package event

/**
 * Posted on EventBus after the current room is taken off the user's favourites.
 */
class FavoriteChangedEvent
