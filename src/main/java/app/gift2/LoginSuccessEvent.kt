package app.gift2

/**
 * Posted on the EventBus once the IM login has succeeded.
 */
class LoginSuccessEvent
