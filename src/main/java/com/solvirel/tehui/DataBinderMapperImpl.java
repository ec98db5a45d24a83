/*
 * Maps layout resource ids and root-view tags to the binding classes for the two data-bound item
 * layouts, and turns binding variable ids back into names. A layout id is first converted through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The root view's tag then confirms which
 * binding to build. Layouts missing from the table yield null. collectDependencies adds the
 * library's base adapter mapper alongside this one.
 */
package com.solvirel.tehui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirel.tehui.databinding.DcRvItemBindingImpl;
import com.solvirel.tehui.databinding.RvItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DCRVITEM = 1;

  private static final int LAYOUT_RVITEM = 2;

  /**
   * Keys are R.layout ids and values are the local constants. SparseIntArray.get returns 0 for an
   * unknown key, which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dc_rv_item, LAYOUT_DCRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item, LAYOUT_RVITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not bound here, so control falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the string recorded for that layout. For example, a dc_rv_item root
      // tagged "layout/dc_rv_item_0" yields a DcRvItemBindingImpl, and any other tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DCRVITEM: {
          if ("layout/dc_rv_item_0".equals(tag)) {
            return new DcRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dc_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEM: {
          if ("layout/rv_item_0".equals(tag)) {
            return new RvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; the tag is read from the first view
    // only.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, the value meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so an id outside BR returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from BR constants to their variable names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
    }
  }

  /**
   * Table from root-view tag to R.layout id, the same pairs getDataBinder checks tags against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dc_rv_item_0", com.solvirel.tehui.R.layout.dc_rv_item);
      sKeys.put("layout/rv_item_0", com.solvirel.tehui.R.layout.rv_item);
    }
  }
}
