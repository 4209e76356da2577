/*
 * Inflates the normal-room title layout into itself, fills the base class's view fields from it
 * and adds a heat label.
 */
package app.ui.roomtitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.gxqz.yeban.R

/**
 * 普通房间样式
 */
class NormalRoomTitleBar(context: Context, attrs: AttributeSet?) : RoomTitleBar(context, attrs) {

    var tv_room_heat: TextView? =null

    init {
        // Inflation has to come first, since every findViewById below looks up views added by it.
        LayoutInflater.from(context).inflate(R.layout.view_room_title_bar_normal, this, true)

        cl_title = findViewById(R.id.cl_title)


        frame_avater = findViewById(R.id.frame_avater)
        room_title = findViewById(R.id.room_title)
        ll_id = findViewById(R.id.ll_id)
        room_id = findViewById(R.id.room_id)
        room_lock = findViewById(R.id.room_lock)
        iv_attention = findViewById(R.id.iv_attention)
        room_more = findViewById(R.id.room_more)
        gift_dynamic_switch = findViewById(R.id.gift_dynamic_switch)
        iv_beautiful = findViewById(R.id.iv_beautiful)
        tv_room_heat=findViewById(R.id.tv_room_heat)
    }

    /**
     * 设置房间热度
     */
    fun setHeat(heat:Long){
        // Values above 10000 are shown in units of ten thousand with one decimal, so 12345 gives
        // 1.2w, while 10000 and below print as the plain number.
        val heatStr = if (heat>10000) String.format("%.1fw",(heat/10000f)) else heat.toString()
        tv_room_heat?.text=heatStr
    }
}
