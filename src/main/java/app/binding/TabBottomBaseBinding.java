/*
 * Abstract holder for a layout built around a TabBottomViewPager, which is stored once in tabPager
 * for subclasses and callers.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.widgets.tab.TabBottomViewPager;

public abstract class TabBottomBaseBinding extends ViewDataBinding {

    public final TabBottomViewPager tabPager;

    protected TabBottomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TabBottomViewPager tabPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabPager = tabPager;
    }
}
