/*
 * Starts the verify-code page with a phone extra, as a normal launch does. It checks that the
 * number reaches both the page's phone field and its text view, and that the title bar shows the
 * personal-information-list title. Finally it checks that tapping get-code-again empties a code
 * already typed.
 */
package com.drameto.companion.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.drameto.companion.AppTestRunner;
import com.gxqz.yeban.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J7: the verify-code page, started as usual, shows the phone and its title and clears the code on request. */
@RunWith(AppTestRunner.class)
public class SettingGetVerifyCodeActivityTest {
    @Test
    public void normalLaunchSetsThePageUpAndAgainClearsTheCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingGetVerifyCodeActivity.class)
                .putExtra("phone", "13800001111");
        SettingGetVerifyCodeActivity page = Robolectric.buildActivity(SettingGetVerifyCodeActivity.class, intent)
                .setup().get();
        assertEquals("13800001111", page.phone);
        assertEquals("13800001111", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        ViewGroup titleBar = page.findViewById(R.id.title_bar);
        // The title is read as the title bar's second child, so a change in the order of the bar's
        // children breaks this check.
        assertEquals("个人信息收集清单", ((TextView) titleBar.getChildAt(1)).getText().toString());
        TextView code = page.findViewById(R.id.gpv_code);
        code.setText("1234");
        page.findViewById(R.id.tv_getCode_again).performClick();
        assertEquals("", code.getText().toString());
    }
}
