/*
 * Maps layout resource ids to the binding classes for five layouts, and maps layout tag strings
 * back to resource ids. A view is bound only when its layout id is in INTERNAL_LAYOUT_ID_LOOKUP
 * and its tag equals the exact string expected for that layout. The same strings key
 * InnerLayoutIdLookup for getLayoutId, so a tag changed in one place must change in both.
 * collectDependencies adds one further mapper.
 */
package app.download.ui2;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADPROGRESS = 1;

  private static final int LAYOUT_DOWNLOADPROGRESSITEM = 2;

  private static final int LAYOUT_ITEMQUALITYLIST = 3;

  private static final int LAYOUT_LAYOUTDOWNLOADSHEETLIST = 4;

  private static final int LAYOUT_LAYOUTDOWNLOADSHEETSIMPLE = 5;

  /**
   * Keyed by R.layout id, with one of the local codes above as the value; for example,
   * R.layout.app_itmwualitylist gives 3.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_actdown_load_progress, LAYOUT_ACTIVITYDOWNLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_downprointem, LAYOUT_DOWNLOADPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_itmwualitylist, LAYOUT_ITEMQUALITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_laydownshitlist, LAYOUT_LAYOUTDOWNLOADSHEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_laydownshitsimpl, LAYOUT_LAYOUTDOWNLOADSHEETSIMPLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout that is not in the table gets 0 and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADPROGRESS: {
          // The tag must match exactly: a view of app_actdown_load_progress with any other tag
          // throws, and the message includes the tag it received.
          if ("layout/activity_down_load_progress_0".equals(tag)) {
            return new MainActivityBinding(view);
          }
          throw new IllegalArgumentException("The tag for actdown_load_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPROGRESSITEM: {
          if ("layout/download_progress_item_0".equals(tag)) {
            return new DownloadProgressItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for downprointem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUALITYLIST: {
          if ("layout/item_quality_list_0".equals(tag)) {
            return new ItemQualityListBinding(view);
          }
          throw new IllegalArgumentException("The tag for itmwualitylist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADSHEETLIST: {
          if ("layout/layout_download_sheet_list_0".equals(tag)) {
            return new DownloadSheetListBinding(view);
          }
          throw new IllegalArgumentException("The tag for laydownshitlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADSHEETSIMPLE: {
          if ("layout/layout_download_sheet_simple_0".equals(tag)) {
            return new DownloadSheetSimpleBinding(view);
          }
          throw new IllegalArgumentException("The tag for laydownshitsimpl is invalid. Received: " + tag);
        }
      }
      // Reached only if the table held a code with no case above; each of the five entries has
      // one.
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; every path through this method ends
    // in null or an exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0; "layout/item_quality_list_0" gives
    // R.layout.app_itmwualitylist.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    if (tmpVal == null) {
      return 0;
    }
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
      // Each call builds a new single-entry list holding a new DataBinderMapperImpl.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the switch in getDataBinder, from tag string to R.layout id; its keys must
     * stay identical to the strings compared there.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_down_load_progress_0", R.layout.app_actdown_load_progress);
      sKeys.put("layout/download_progress_item_0", R.layout.app_downprointem);
      sKeys.put("layout/item_quality_list_0", R.layout.app_itmwualitylist);
      sKeys.put("layout/layout_download_sheet_list_0", R.layout.app_laydownshitlist);
      sKeys.put("layout/layout_download_sheet_simple_0", R.layout.app_laydownshitsimpl);
    }
  }
}
