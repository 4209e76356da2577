// Stand-in for the Matisse image picker (the app's copy under com.drameto.matisse): the items picked so far.
package com.drameto.matisse.internal.model;

import com.drameto.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class SelectedItemCollection {
    public final List<Item> items = new ArrayList<>();

    public int count() {
        return items.size();
    }

    public void add(Item item) {
        items.add(item);
    }
}
