// Stand-in for the NetEase IM UIKit's BaseBean: a list row with its route and parameter.
package com.netease.yunxin.kit.common.ui.viewholder;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String router;
    public int viewType;
    public String paramKey;
    public Object param;
}
