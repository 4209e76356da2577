// Stand-in for EasyPopup under the name the app uses (not served here): a PopupWindow built from a layout.
package t8;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class a_2 {
    private final Context context;
    private PopupWindow popupWindow;
    public View c;
    public int d;
    public boolean g;

    public a_2(Context context) {
        this.context = context;
    }

    public void c() {
        View content = c != null ? c : LayoutInflater.from(context).inflate(d, null);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (g) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public View e(int id) {
        return popupWindow.getContentView().findViewById(id);
    }

    public void f(View anchor, int gravity, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y, gravity);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
