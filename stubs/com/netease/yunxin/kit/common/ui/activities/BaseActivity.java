// Stand-in for the NetEase IM UIKit's BaseActivity: a plain AppCompatActivity base.
package com.netease.yunxin.kit.common.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
