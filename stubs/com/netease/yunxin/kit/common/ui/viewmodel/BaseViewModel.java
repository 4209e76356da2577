// Stand-in for the NetEase IM UIKit's BaseViewModel.
package com.netease.yunxin.kit.common.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
