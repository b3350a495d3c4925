package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.download.ui2.DownloadBinderMapper;

/**
 * The app's layout-to-binding mapper, which the data-binding compiler writes into each app.
 * DataBindingUtil creates one and asks it for every binding; it asks DownloadBinderMapper and the
 * mappers that one depends on, in that order.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 16;

    // BR ids: 0 is every property, 1 the quality row's label.
    private static final String[] BR_NAMES = {"_all", "label"};

    private List<DataBinderMapper> mappers;

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : getMappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : getMappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : getMappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    private List<DataBinderMapper> getMappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            addMapper(new DownloadBinderMapper());
        }
        return mappers;
    }

    private void addMapper(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }
}
