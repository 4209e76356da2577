/*
 * Event holding a count, whose toString replaces the data-class default with a fixed label.
 */
package app.gift2

data class ReceiveGiftKnapEvent(val count: Int)
{
    override fun toString(): String
    {
        return "RecieveGiftKnapMsgEvent(count=$count)"
    }
}
