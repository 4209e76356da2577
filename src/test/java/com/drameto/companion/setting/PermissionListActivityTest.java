/*
 * Grants only the camera permission, opens the permission list and reads each row's title and
 * status text. It then checks the two ways out of the phone row: tapping its title starts the
 * common web page with the privacy-rights URL, and tapping the row itself starts the system
 * app-details settings for this package.
 */
package com.drameto.companion.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.NightApplication;
import com.drameto.companion.webview.CommonWebViewActivity;
import com.gxqz.yeban.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J6: the permission list shows each permission's status in its own row and opens its pages. */
@RunWith(AppTestRunner.class)
public class PermissionListActivityTest {
    /**
     * Reads the text of the view with this id inside one row; a missing id fails with a
     * NullPointerException, and a view that is not a TextView fails with a ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void statusesSitInTheirRowsAndLinksOpenTheirPages() {
        // Only CAMERA is granted, so the camera row must read 已开启 (enabled) and the phone row,
        // left ungranted, 去设置 (go to settings).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionListActivity page = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        View camera = page.findViewById(R.id.rl1);
        View phone = page.findViewById(R.id.rl2);
        assertEquals("相机", text(camera, R.id.tv_t1));
        assertEquals("已开启", text(camera, R.id.tv1));
        assertEquals("电话", text(phone, R.id.tv_t2));
        assertEquals("去设置", text(phone, R.id.tv2));

        page.findViewById(R.id.tv_t2).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(NightApplication.getApiBaseUrl() + "/app/PrivacyRights/?title=1", web.getStringExtra("url"));

        phone.performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + page.getPackageName(), settings.getDataString());
    }
}
