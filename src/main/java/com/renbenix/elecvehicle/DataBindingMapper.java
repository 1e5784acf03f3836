/*
 * Supplies the data-binding mapper for this module. Its layout table is empty, so both
 * getDataBinder overloads return null for every layout id. collectDependencies adds the library's
 * base-adapters mapper. getLayoutId maps a view tag to a layout id through a lazily loaded map.
 * convertBrIdToString maps binding resource ids to names, with id 0 named "_all".
 */
package com.renbenix.elecvehicle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBindingMapper extends DataBinderMapper {

    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, so only positive entries count as known
        // layouts. With the empty table this branch is never entered.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag != null) {
                switch (localizedLayoutId) {
                }
                return null;
            }
            // A known layout whose root view has no tag is an error, not a null result.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty view array returns null before the first view's tag is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag != null) {
                switch (localizedLayoutId) {
                }
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = KeyToIdHolder.KEY_TO_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Each holder's map is built only when its nested class is first accessed.
     */
    private static class KeyToIdHolder {
        static final HashMap<String, Integer> KEY_TO_ID = new HashMap<>(0);
    }

    private static class IdToKeyHolder {
        static final SparseArray<String> ID_TO_KEY = new SparseArray<>(2);

        static {
            ID_TO_KEY.put(0, "_all");
        }
    }

    @Override
    public String convertBrIdToString(int imgId) {
        return IdToKeyHolder.ID_TO_KEY.get(imgId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
