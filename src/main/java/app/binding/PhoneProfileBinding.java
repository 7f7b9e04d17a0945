/*
 * Binds an account row to an AccountViewModel: an avatar ImageView, a phone TextView and an action
 * Button. Two ObservableFields from the view model are observed. Local field 0, the masked
 * account, becomes the formatted phone text, and local field 1, from getAccount, becomes the image
 * URL. Dirty bits are 1 for the masked account, 2 for getAccount, 4 for a new view model and 8 for
 * invalidateAll. executeBindings recomputes only the views whose bits are set, and button taps
 * reach the view model through onClick.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

import app.account4.AccountViewModel;
import app.callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.binding2.BindingAdapters;

public class PhoneProfileBinding extends BaseViewModelBinding implements ClickListener.ClickCallback {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray sViewsWithIds;
   private final Button btnAction;
   private final View.OnClickListener clickListener;
   private final ImageView imgHead;
   private long mDirtyFlags;
   private final LinearLayout rootLayout;
   private final TextView tvPhone;

   static {
     // No id map: the four views come back at indexes 0 to 3 of the bindings array, which the
     // constructor reads in order.
     sViewsWithIds = null;
   }

   public PhoneProfileBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
   }

   private boolean onChangePhoneNumber(androidx.databinding.ObservableField field, int fieldId) {
     if (fieldId == 0) {
        synchronized (this) {
           this.mDirtyFlags |= 1L;
        }
        return true;
     } else {
        return false;
     }
   }

   private boolean onChangeAvatarUrl(androidx.databinding.ObservableField field, int fieldId) {
     if (fieldId == 0) {
        synchronized (this) {
           this.mDirtyFlags |= 2L;
        }
        return true;
     } else {
        return false;
     }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     if (localFieldId != 0) {
        // Slot 1 is the getAccount field and slot 0 the masked account. Any other slot returns
        // false.
        return localFieldId != 1 ? false : this.onChangeAvatarUrl((androidx.databinding.ObservableField) object, fieldId);
     } else {
        return this.onChangePhoneNumber((androidx.databinding.ObservableField) object, fieldId);
     }
   }

   @Override
   public void setViewModel(AccountViewModel viewModel) {
     this.mViewModel = viewModel;
     synchronized (this) {
        this.mDirtyFlags |= 4L;
     }

     // 15 is the same variable id that setVariable routes here.
     this.notifyPropertyChanged(15);
     super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
     AccountViewModel viewModel = this.mViewModel;
     if (viewModel != null) {
        viewModel.openChangeAccount();
     }

   }

   @Override
   protected void executeBindings() {
     long dirtyFlags;
     synchronized (this) {
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0L;
     }

     AccountViewModel viewModel = this.mViewModel;
     String avatarUrl = null;
     String phoneText;
     // Mask 15 is any of the four bits. Inside it, 13 (8|4|1) gates the phone text and 14 (8|4|2)
     // gates the avatar. For example, a masked-account change sets only bit 1, which passes 13 but
     // not 14, so the image is not reloaded.
     if ((15L & dirtyFlags) != 0L) {
        if ((dirtyFlags & 13L) != 0L) {
           androidx.databinding.ObservableField accountField;
           if (viewModel != null) {
              accountField = viewModel.getMaskedAccount();
           } else {
              accountField = null;
           }

           // Registering on every pass moves observation to the current view model's field. A null
           // field stops observing slot 0.
           this.updateRegistration(0, accountField);
           String maskedAccount = accountField != null ? (String) accountField.get() : null;
           // The masked account fills the your_phone_number format argument. It is passed even
           // when there is no field or value.
           phoneText = this.tvPhone.getResources().getString(R.string.your_phone_number, maskedAccount);
        } else {
           phoneText = null;
        }

        if ((dirtyFlags & 14L) != 0L) {
           androidx.databinding.ObservableField avatarField;
           if (viewModel != null) {
              avatarField = viewModel.getAccount();
           } else {
              avatarField = null;
           }

           // Slot 1 follows the same re-registration rule for the getAccount field.
           this.updateRegistration(1, avatarField);
           if (avatarField != null) {
              avatarUrl = (String) avatarField.get();
           }
        }
     } else {
        phoneText = null;
     }

     if ((14L & dirtyFlags) != 0L) {
        ImageView head = this.imgHead;
        // The same default_head drawable is passed for both drawable arguments. loadImage is
        // called even when avatarUrl is null.
        BindingAdapters.loadImage(head, avatarUrl, AppCompatResources.getDrawable(head.getContext(), R.drawable.default_head), AppCompatResources.getDrawable(this.imgHead.getContext(), R.drawable.default_head), true);
     }

     if ((dirtyFlags & 13L) != 0L) {
        TextViewBindingAdapter.setText(this.tvPhone, phoneText);
     }

     // Bit 8 is set only by invalidateAll. The listener is therefore attached on the pass after
     // construction or after a later invalidateAll, never on field changes.
     if ((dirtyFlags & 8L) != 0L) {
        this.btnAction.setOnClickListener(this.clickListener);
     }
   }

   @Override
   public boolean hasPendingBindings() {
     synchronized (this) {
        if (mDirtyFlags != 0L) {
           return true;
        }
     }

     return false;
   }

   @Override
   public void invalidateAll() {
       synchronized (this) {
           mDirtyFlags = 8L;
       }
       this.requestRebind();
   }

   private PhoneProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     super(bindingComponent, root, 2);
     // Overwritten with 8 by invalidateAll at the end of the constructor.
     this.mDirtyFlags = -1L;
     this.rootLayout = (LinearLayout) bindings[0];
     this.rootLayout.setTag(null);
     this.imgHead = (ImageView) bindings[1];
     this.imgHead.setTag(null);
     this.tvPhone = (TextView) bindings[2];
     this.tvPhone.setTag(null);
     this.btnAction = (Button) bindings[3];
     this.btnAction.setTag(null);
     this.setRootTag(root);
     // Assigned before invalidateAll so the listener exists before any pass tries to attach it. 1
     // is the source id given to ClickListener.
     this.clickListener = new ClickListener(this, 1);
     this.invalidateAll();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((AccountViewModel) variable);
            return true;
        }
        return false;
    }
}
