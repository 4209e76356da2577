/*
 * Seven callbacks without arguments, one per button; implementers must handle all of them.
 */
package room.bottom

/**
 * Clicks on the buttons of the room bottom bar.
 */
interface BottomViewListener {
    fun onOpenMicClick()
    fun onSendMsgClick()
    fun onSendGiftClick()
    fun onMoreClick()
    fun onRemoteMicClick()
    fun onMessageClick()
    fun onFaceClick()
}
