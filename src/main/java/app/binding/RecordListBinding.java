/*
 * Declares an abstract data-binding holder for a list screen with a RecyclerView and two text
 * views, bound to a TaskViewModel supplied by subclasses through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.task.TaskViewModel;

public abstract class RecordListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final TextView leftText;
  public final TextView rightText;
  protected TaskViewModel viewModel;

  /**
   * The first three arguments go to ViewDataBinding unchanged: binding component, root view and
   * observed local field count.
   */
  protected RecordListBinding(Object obj, View view, int i, RecyclerView recyclerView2, TextView textView, TextView textView2) {
    super(obj, view, i);
    recyclerView = recyclerView2;
    leftText = textView;
    rightText = textView2;
  }

  public abstract void setViewModel(TaskViewModel taskViewModel);
}
