// Stand-in for the NetEase IM UIKit's LoadStatus.
package com.netease.yunxin.kit.common.ui.viewmodel;

public enum LoadStatus {
    Success, Finish
}
