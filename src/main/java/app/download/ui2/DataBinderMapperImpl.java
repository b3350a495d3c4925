/*
 * Data-binding mapper whose two lookup tables, layoutIds and idByName, start empty. With the
 * tables as created, every lookup ends in null or 0, so no binding class is produced here. A tag
 * check still runs for layouts found in layoutIds.
 */
package app.download.ui2;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id; a value of 0 or less means unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an unknown layout returns null before
        // the view is inspected.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root view has no tag is an error, not a null result.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The switch has no cases, so even a known, tagged layout yields null.
        switch (localizedLayoutId) {
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for no views, an unknown layout, or a tagged first view. Only an untagged
        // first view of a known layout throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal = null;
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        tmpVal = LayoutIdHolder.idByName.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other mappers are chained behind this one.
        return new ArrayList<>(0);
    }

    /**
     * As a nested holder class, it creates the name table only when getLayoutId first reads it.
     */
    private static class LayoutIdHolder {
        public static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }
}
