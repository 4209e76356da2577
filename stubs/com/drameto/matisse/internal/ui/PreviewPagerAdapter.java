// Stand-in for the Matisse image picker (the app's copy under com.drameto.matisse): the items of the preview pager.
package com.drameto.matisse.internal.ui;

import com.drameto.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter {
    public final List<Item> items = new ArrayList<>();

    public Item getMediaItem(int position) {
        return items.get(position);
    }
}
