/*
 * Supplies the normal bottom-bar layout to the shared bottom view through its layout hook.
 */
package room.bottom

import android.content.Context
import com.gxqz.yeban.R

class RoomBottomNormalView @JvmOverloads constructor(
    context: Context
) : RoomBottomView(context) {

    override fun getViewLayout(): Int {
        return R.layout.view_bottom_normal
    }


}
