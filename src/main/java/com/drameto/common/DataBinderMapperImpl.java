/*
 * Maps layout resource ids and view tags to the generated binding class for the one vm_view
 * layout. layoutTypes turns a resource id into a local index. getDataBinder checks the root view's
 * tag against "layout/vm_view_0" before building a VmViewBinding, and getLayoutId does the reverse
 * lookup from tag to resource id. Binding-variable ids are turned back into names through
 * InnerBrLookup.
 */
package com.drameto.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

import databinding.VmViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so a local index of 0 means the layout is not
   * handled by this mapper.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(1);

  static {
    layoutTypes.put(R.layout.vm_view, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Any other tag value is rejected rather than bound to the wrong binding class.
          if("layout/vm_view_0".equals(tag)) {
            return new VmViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vm_view is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for layout ids missing from layoutTypes.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so after the tag check this overload always returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // For example, convertBrIdToString(1) gives "vm", and an unregistered id gives null.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/vm_view_0", R.layout.vm_view);
    }
  }
}
