/*
 * Abstract data-binding base exposing the layout's LicensePolicyWidget as licensePolicy, stored
 * from the constructor while the other arguments go to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.widgets.LicensePolicyWidget;

public abstract class LicensePolicyBinding extends ViewDataBinding {
  public final LicensePolicyWidget licensePolicy;

  protected LicensePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LicensePolicyWidget licensePolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licensePolicy = licensePolicy;
  }
}
