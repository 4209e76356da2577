// Stand-in for the Matisse image picker (the app's copy under com.drameto.matisse): the preview page of picked images.
package com.drameto.matisse.internal.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.drameto.matisse.internal.entity.Item;
import com.drameto.matisse.internal.model.SelectedItemCollection;

import java.util.ArrayList;

public class AlbumPreviewActivity extends AppCompatActivity {
    public final SelectedItemCollection selectionManager = new SelectedItemCollection();
    public final PreviewPagerAdapter previewAdapter = new PreviewPagerAdapter();
    public ViewPager viewPager;

    public void sendResult(boolean apply) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : selectionManager.items) {
            uris.add(item.uri);
        }
        Intent data = new Intent();
        data.putExtra("extra_result_apply", apply);
        data.putParcelableArrayListExtra("extra_result_selection", uris);
        setResult(RESULT_OK, data);
    }
}
