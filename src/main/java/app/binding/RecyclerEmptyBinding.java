/*
 * Abstract data-binding base for a list screen with a RecyclerView and an empty-state TextView,
 * bound to a GroupViewModel that subclasses apply through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import device.group.GroupViewModel;

public abstract class RecyclerEmptyBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final TextView tvEmpty;
  protected GroupViewModel mViewModel;

  protected RecyclerEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewModel(GroupViewModel viewModel);
}
