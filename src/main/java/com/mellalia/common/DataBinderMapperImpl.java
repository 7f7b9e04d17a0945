/*
 * Data-binding mapper for five layouts. It turns a layout resource id and an inflated view into
 * the matching generated binding after checking that the view's tag names that layout. layoutIds
 * maps each layout resource id to an index from 1 to 5 that picks the branch, and ids outside the
 * map yield null. collectDependencies adds the base adapters mapper from the data-binding library.
 */
package com.mellalia.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.DialogBottomBinding;
import databinding.DialogInputBinding;
import databinding.IncludeTitleBtnTextBinding;
import databinding.ItemDialogTextLeftBinding;
import databinding.PopMoreBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key is the layout resource id and value is the branch index; the initial capacity of 5
     * matches the five entries put below.
     */
    private static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(5);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.dialog_bottom, 1);
        layoutIds.put(R.layout.dialog_input, 2);
        layoutIds.put(R.layout.include_title_btn_text, 3);
        layoutIds.put(R.layout.item_dialog_text_left, 4);
        layoutIds.put(R.layout.pop_more, 5);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a key it does not hold, so i2 > 0 means the layout is
        // one of the five.
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (i2 == 1) {
                    // The tag must be the layout's name with "layout/" before it and "_0" after
                    // it. For example, dialog_input maps to 2 and accepts only
                    // "layout/dialog_input_0", and any other tag throws IllegalArgumentException.
                    if ("layout/dialog_bottom_0".equals(tag)) {
                        return new DialogBottomBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
                } else if (i2 == 2) {
                    if ("layout/dialog_input_0".equals(tag)) {
                        return new DialogInputBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
                } else if (i2 == 3) {
                    if ("layout/include_title_btn_text_0".equals(tag)) {
                        return new IncludeTitleBtnTextBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_title_btn_text is invalid. Received: " + tag);
                } else if (i2 == 4) {
                    if ("layout/item_dialog_text_left_0".equals(tag)) {
                        return new ItemDialogTextLeftBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_text_left is invalid. Received: " + tag);
                } else if (i2 == 5) {
                    if ("layout/pop_more_0".equals(tag)) {
                        return new PopMoreBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_more is invalid. Received: " + tag);
                }
            } else {
                // A known layout whose root view carries no tag is rejected here instead of
                // returning null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only for layout ids outside layoutIds.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // This returns null for a null or empty array, an unknown layout, or a tagged first view,
        // and it throws only for an untagged first view of a known layout, so it never builds a
        // binding from a view array.
        if (viewArr == null || viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // None of these layouts has variables.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // Every tag maps to 0 here.
        return 0;
    }
}
