// Stand-in for the Matisse image picker (the app's copy under com.drameto.matisse): the album page.
package com.drameto.matisse.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.drameto.matisse.internal.entity.Item;
import com.drameto.matisse.internal.model.SelectedItemCollection;

import java.util.ArrayList;

public class MatisseActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public final SelectedItemCollection selectedCollection = new SelectedItemCollection();

    @Override
    public void onClick(View v) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : selectedCollection.items) {
            uris.add(item.uri);
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("extra_result_selection", uris);
        setResult(RESULT_OK, data);
        finish();
    }
}
