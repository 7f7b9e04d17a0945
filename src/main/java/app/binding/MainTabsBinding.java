/*
 * Abstract data-binding base for a layout with a title bar, a TabLayout, an add-scene icon and a
 * ViewPager2, each exposed as a public field set once in the constructor. It also keeps a
 * SmartMineViewModel in mViewModel. MainTabsBindingImpl stores the model through setViewModel but
 * binds nothing from it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.smart.SmartMineViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddScene;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  protected SmartMineViewModel mViewModel;

  protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddScene, TabLayout tabLayout, LinearLayout titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddScene = ivAddScene;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable SmartMineViewModel viewModel);
}
