// Stand-in for the Matisse image picker (the app's copy under com.drameto.matisse): one picked media item.
package com.drameto.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final Uri uri;

    public Item(Uri uri) {
        this.uri = uri;
    }
}
