// Stand-in for the Matisse image picker (the app's copy under com.drameto.matisse): the album page shown as a dialog.
package com.drameto.matisse.ui;

import androidx.appcompat.app.AppCompatActivity;

public class MatisseActivityDialog extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
}
