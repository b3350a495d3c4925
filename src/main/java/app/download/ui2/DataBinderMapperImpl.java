package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import a.b.b_2;
import a.b.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
    /**
     * Empty, so every layout lookup gives 0 and both binding lookups return null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding a(d_2 bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unknown layout id returns null before the tag check.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding a(d_2 bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int a(String tag) {
        Integer tmpVal = null;
        if (tag == null) {
            return 0;
        }
        tmpVal = LayoutIdHolder.idByName.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public List<b_2> a() {
        return new ArrayList<>(0);
    }

    private static class LayoutIdHolder {
        public static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }
}
