/*
 * Inflates layouts under Robolectric and checks that data binding maps each one to its expected
 * binding class with its named views bound, and that the map page's two group fields carry the ids
 * map_view_empty and map_detail.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gxqz.yeban.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    private static ViewDataBinding inflate(int layout) {
        // AppTheme gives the layouts a theme to resolve their attributes against, and passing no
        // parent inflates each layout on its own.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    @Test
    public void activityDialogAndListItemLayoutsBindTheirViews() {
        ViewDataBinding activity = inflate(R.layout.activity_permission_list);
        // The instanceof assertion runs before the casts, so a wrong binding class fails as an
        // assertion rather than a ClassCastException.
        assertTrue(activity instanceof TitleGridBinding);
        assertNotNull(((TitleGridBinding) activity).rl1);
        assertNotNull(((TitleGridBinding) activity).tvCameraStatus);

        ViewDataBinding dialog = inflate(R.layout.dialog_room_user_info);
        assertTrue(dialog instanceof UserCardBinding2);
        assertNotNull(((UserCardBinding2) dialog).ivAvatar);
        assertNotNull(((UserCardBinding2) dialog).llAttention);

        ViewDataBinding item = inflate(R.layout.item_ranking_user_list);
        assertTrue(item instanceof ContactItemBinding3);
        assertNotNull(((ContactItemBinding3) item).avatarView);
        assertNotNull(((ContactItemBinding3) item).nameText);
    }

    @Test
    public void theMapPageBindsItsEmptyAndDetailGroups() {
        MapViewBinding map = (MapViewBinding) inflate(R.layout.activity_location);
        // Comparing ids proves each field is bound to the intended view, not merely to some view.
        assertEquals(R.id.map_view_empty, map.mapEmptyGroup.getId());
        assertEquals(R.id.map_detail, map.mapDetailGroup.getId());
    }
}
