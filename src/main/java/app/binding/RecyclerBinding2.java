/*
 * Abstract base for a product search binding that exposes a RecyclerView and an empty-state
 * TextView, together with a ProductSearchViewModel that a subclass applies after setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import device.search.ProductSearchViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  protected ProductSearchViewModel viewModel;

  public final RecyclerView recyclerView;

  public final TextView emptyView;

  /**
   * Views are taken in parameter order, recycler first and then the empty-state text, and each is
   * stored in its same-named field.
   */
  protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(ProductSearchViewModel viewModel);
}
