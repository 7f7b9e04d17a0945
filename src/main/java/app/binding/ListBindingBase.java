/*
 * Abstract base for bindings that hold a header IconTextPairBinding and a RecyclerView list, both
 * fixed at construction. It also holds a DeviceSetupViewModel field that subclasses fill in
 * setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.devicesetup.DeviceSetupViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
   public final IconTextPairBinding header;
   public final RecyclerView list;
   protected DeviceSetupViewModel viewModel;

   protected ListBindingBase(Object bindingComponent, View root, int localFieldCount, IconTextPairBinding header, RecyclerView list) {
      super(bindingComponent, root, localFieldCount);
      this.header = header;
      this.list = list;
   }

   public abstract void setViewModel(DeviceSetupViewModel viewModel);
}
