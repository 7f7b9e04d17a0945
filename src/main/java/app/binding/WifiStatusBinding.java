/*
 * Binds a ConnectViewModel to a layout with a label, a progress bar, a confirm button and three
 * rows. Each row has an icon, a tip text and a LinearLayout whose visibility comes from a State
 * object. Five observables are registered by local slot: 0 the tip-text ObservableField, 1 the
 * online State, 2 the progress ObservableInt, 3 the transmit State and 4 the connect State. Each
 * change handler ORs bits into mDirtyFlags. executeBindings snapshots and clears them under the
 * lock, then recomputes and applies only the values whose masks intersect the snapshot. The
 * confirm button shows only at progress 100, and its taps call openAddDevice.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;
import com.mellalia.purihome.model.State;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.callback.ClickListener;
import device.connect.ConnectViewModel;

public class WifiStatusBinding extends ManualBaseBinding implements ClickListener.ClickCallback {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray sViewsWithIds;
   private final View.OnClickListener clickListener;
   private long mDirtyFlags;
   private final LinearLayout rootLayout;
   private final TextView tvStatus;
   private final TextView tvSubtitle;
   private final TextView tvTipTop;
   private final TextView tvLabel;

   static {
     sViewsWithIds = new SparseIntArray();
     // Only ivWifi is looked up by id, at index 13. The other thirteen views come from positions 0
     // to 12 of the 14-entry bindings array.
     sViewsWithIds.put(R.id.ivWifi, 13);
   }

   public WifiStatusBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
   }

   /**
    * Handles slot 4, the connect State fetched in executeBindings. Field id 0 marks bit 16, which
    * covers the whole row. Ids 10, 6 and 13 mark 4096, 8192 and 16384, and only the masks for the
    * first row's visibility, icon and tip contain those bits.
    */
   private boolean onChangeWifiState(State state, int fieldId) {
     if (fieldId == 0) {
        synchronized (this) {
           this.mDirtyFlags |= 16L;
        }
        return true;
     } else {
        if (fieldId == 10) {
           synchronized (this) {
              this.mDirtyFlags |= 4096L;
           }
           return true;
        }

        if (fieldId == 6) {
           synchronized (this) {
              this.mDirtyFlags |= 8192L;
           }
           return true;
        }

        if (fieldId == 13) {
           synchronized (this) {
              this.mDirtyFlags |= 16384L;
           }
           return true;
        }
     }

     return false;
   }

   /**
    * Handles slot 0, the tip-text field. A whole-value change (id 0) marks bit 1, which only
    * tvLabel's mask 32801 contains.
    */
   private boolean onChangeName(androidx.databinding.ObservableField field, int fieldId) {
     if (fieldId == 0) {
        synchronized (this) {
           this.mDirtyFlags |= 1L;
        }
        return true;
     } else {
        return false;
     }
   }

   /**
    * Handles slot 2, the progress value. Bit 4 feeds mask 32804, which updates both the progress
    * bar and the confirm button.
    */
   private boolean onChangeCount(ObservableInt count, int fieldId) {
     if (fieldId == 0) {
        synchronized (this) {
           this.mDirtyFlags |= 4L;
        }
        return true;
     } else {
        return false;
     }
   }

   /**
    * Handles slot 1, the online State. Id 0 marks bit 2, which refreshes the second row's
    * visibility, icon and tip. Ids 10, 6 and 13 mark 64, 128 and 256, each touching only one of
    * those three.
    */
   private boolean onChangeSecondaryState(State state, int fieldId) {
     if (fieldId == 0) {
        synchronized (this) {
           this.mDirtyFlags |= 2L;
        }
        return true;
     } else {
        if (fieldId == 10) {
           synchronized (this) {
              this.mDirtyFlags |= 64L;
           }
           return true;
        }

        if (fieldId == 6) {
           synchronized (this) {
              this.mDirtyFlags |= 128L;
           }
           return true;
        }

        if (fieldId == 13) {
           synchronized (this) {
              this.mDirtyFlags |= 256L;
           }
           return true;
        }
     }

     return false;
   }

   /**
    * Handles slot 3, the transmit State. Id 0 marks bit 8, which covers the whole third row. Ids
    * 10, 6 and 13 mark 512, 1024 and 2048 for its visibility, icon and tip.
    */
   private boolean onChangePrimaryState(State state, int fieldId) {
     if (fieldId == 0) {
        synchronized (this) {
           this.mDirtyFlags |= 8L;
        }
        return true;
     } else {
        if (fieldId == 10) {
           synchronized (this) {
              this.mDirtyFlags |= 512L;
           }
           return true;
        }

        if (fieldId == 6) {
           synchronized (this) {
              this.mDirtyFlags |= 1024L;
           }
           return true;
        }

        if (fieldId == 13) {
           synchronized (this) {
              this.mDirtyFlags |= 2048L;
           }
           return true;
        }
     }

     return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     // Slot numbers match the updateRegistration calls in executeBindings. Any slot outside 0 to 4
     // returns false, so no rebind is requested.
     switch(localFieldId) {
     case 0:
        return this.onChangeName((androidx.databinding.ObservableField) object, fieldId);
     case 1:
        return this.onChangeSecondaryState((State) object, fieldId);
     case 2:
        return this.onChangeCount((ObservableInt) object, fieldId);
     case 3:
        return this.onChangePrimaryState((State) object, fieldId);
     case 4:
        return this.onChangeWifiState((State) object, fieldId);
     default:
        return false;
     }
   }

   @Override
   public void setViewModel(ConnectViewModel viewModel) {
     this.mViewModel = viewModel;
     synchronized (this) {
        // Bit 32 is in every value mask below, so a new view model refreshes every view except the
        // click listener, whose mask is 32768 alone.
        this.mDirtyFlags |= 32L;
     }

     // 15 is the same variable id that setVariable routes here.
     this.notifyPropertyChanged(15);
     super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
     // sourceId is not checked because only one ClickListener exists. A tap with no view model set
     // does nothing.
     ConnectViewModel viewModel = this.mViewModel;
     if (viewModel != null) {
        viewModel.openAddDevice();
     }

   }

   @Override
   protected void executeBindings() {
     long dirtyFlags;
     synchronized (this) {
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0L;
     }

     ConnectViewModel viewModel = this.mViewModel;
     int onlineVisibility;
     int transmitVisibility;
     Drawable transmitIcon;
     String connectTip;
     int progress;
     Drawable onlineIcon;
     int buttonVisibility;
     String transmitTip;
     Drawable connectIcon;
     String onlineTip;
     String tipText;
     int connectVisibility;
     // 65535 covers bits 1 to 32768, every bit a handler, setViewModel or invalidateAll can set.
     // The higher bits are only ORed in further down this method.
     if ((dirtyFlags & 65535L) != 0L) {
        // 32801 = 32768|32|1: invalidateAll, a new view model or a tip-text change.
        if ((dirtyFlags & 32801L) != 0L) {
           androidx.databinding.ObservableField tipTextField;
           if (viewModel != null) {
              tipTextField = viewModel.getTipTextValue();
           } else {
              tipTextField = null;
           }

           // Registering on every pass moves the observer to the current view model's field. A
           // null field clears slot 0.
           this.updateRegistration(0, tipTextField);
           if (tipTextField != null) {
              tipText = (String) tipTextField.get();
           } else {
              tipText = null;
           }
        } else {
           tipText = null;
        }

        // 33250 = 32768|256|128|64|32|2, any cause touching the online State. Inside, each nested
        // mask adds just one per-property bit: 32866 with 64 for visibility, 33058 with 256 for
        // tip, 32930 with 128 for icon. Example: the online State reports id 6, setting bit 128.
        // Only 32930 matches, so just the second row's icon is re-set.
        if ((dirtyFlags & 33250L) != 0L) {
           State onlineState;
           if (viewModel != null) {
              onlineState = viewModel.getOnlineStateValue();
           } else {
              onlineState = null;
           }

           this.updateRegistration(1, onlineState);
           long onlineShowFlags = dirtyFlags & 32866L;
           if (onlineShowFlags != 0L) {
              boolean show;
              if (onlineState != null) {
                 show = onlineState.getShow();
              } else {
                 show = false;
              }

              if (onlineShowFlags != 0L) {
                 if (show) {
                    dirtyFlags |= 524288L;
                 } else {
                    dirtyFlags |= 262144L;
                 }
              }

              // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden row keeps its space in the
              // layout. A null State counts as not shown.
              if (show) {
                 onlineVisibility = 0;
              } else {
                 onlineVisibility = 4;
              }
           } else {
              onlineVisibility = 0;
           }

           if ((dirtyFlags & 33058L) != 0L && onlineState != null) {
              onlineTip = onlineState.getTip();
           } else {
              onlineTip = null;
           }

           if ((dirtyFlags & 32930L) != 0L && onlineState != null) {
              onlineIcon = onlineState.getIcon();
           } else {
              onlineIcon = null;
           }
        } else {
           onlineIcon = null;
           onlineTip = null;
           onlineVisibility = 0;
        }

        // 32804 = 32768|32|4: invalidateAll, a new view model or a progress change.
        long progressFlags = dirtyFlags & 32804L;
        if (progressFlags != 0L) {
           ObservableInt progressField;
           if (viewModel != null) {
              progressField = viewModel.getProgressValue();
           } else {
              progressField = null;
           }

           this.updateRegistration(2, progressField);
           if (progressField != null) {
              progress = progressField.get();
           } else {
              progress = 0;
           }

           boolean finished;
           // Only exactly 100 counts as finished. For example, 99 or a missing field's 0 gives
           // visibility 8 (View.GONE), while 100 gives 0 and shows the button.
           if (progress == 100) {
              finished = true;
           } else {
              finished = false;
           }

           if (progressFlags != 0L) {
              if (finished) {
                 dirtyFlags |= 131072L;
              } else {
                 dirtyFlags |= 65536L;
              }
           }

           if (finished) {
              buttonVisibility = 0;
           } else {
              buttonVisibility = 8;
           }
        } else {
           progress = 0;
           buttonVisibility = 0;
        }

        // 36392 = 32768|2048|1024|512|32|8, any cause touching the transmit State. Its nested
        // masks are 33320 with 512 for visibility, 33832 with 1024 for icon and 34856 with 2048
        // for tip.
        if ((dirtyFlags & 36392L) != 0L) {
           State transmitState;
           if (viewModel != null) {
              transmitState = viewModel.getTransmitStateValue();
           } else {
              transmitState = null;
           }

           // Slot 3 is re-registered the same way, so observation follows the current view model's
           // transmit State.
           this.updateRegistration(3, transmitState);
           long transmitShowFlags = dirtyFlags & 33320L;
           if (transmitShowFlags != 0L) {
              boolean show;
              if (transmitState != null) {
                 show = transmitState.getShow();
              } else {
                 show = false;
              }

              if (transmitShowFlags != 0L) {
                 if (show) {
                    dirtyFlags |= 8388608L;
                 } else {
                    dirtyFlags |= 4194304L;
                 }
              }

              if (show) {
                 transmitVisibility = 0;
              } else {
                 transmitVisibility = 4;
              }
           } else {
              transmitVisibility = 0;
           }

           if ((dirtyFlags & 33832L) != 0L && transmitState != null) {
              transmitIcon = transmitState.getIcon();
           } else {
              transmitIcon = null;
           }

           if ((dirtyFlags & 34856L) != 0L && transmitState != null) {
              transmitTip = transmitState.getTip();
           } else {
              transmitTip = null;
           }
        } else {
           transmitTip = null;
           transmitIcon = null;
           transmitVisibility = 0;
        }

        // 61488 = 32768|16384|8192|4096|32|16, any cause touching the connect State. Its nested
        // masks are 49200 with 16384 for tip, 36912 with 4096 for visibility and 41008 with 8192
        // for icon.
        if ((dirtyFlags & 61488L) != 0L) {
           State connectState;
           if (viewModel != null) {
              connectState = viewModel.getConnectStateValue();
           } else {
              connectState = null;
           }

           this.updateRegistration(4, connectState);
           if ((dirtyFlags & 49200L) != 0L && connectState != null) {
              connectTip = connectState.getTip();
           } else {
              connectTip = null;
           }

           long connectShowFlags = dirtyFlags & 36912L;
           if (connectShowFlags != 0L) {
              boolean show;
              if (connectState != null) {
                 show = connectState.getShow();
              } else {
                 show = false;
              }

              if (connectShowFlags != 0L) {
                 if (show) {
                    dirtyFlags |= 2097152L;
                 } else {
                    dirtyFlags |= 1048576L;
                 }
              }

              if (show) {
                 connectVisibility = 0;
              } else {
                 connectVisibility = 4;
              }
           } else {
              connectVisibility = 0;
           }

           if ((dirtyFlags & 41008L) != 0L && connectState != null) {
              connectIcon = connectState.getIcon();
           } else {
              connectIcon = null;
           }
        } else {
           connectIcon = null;
           connectTip = null;
           connectVisibility = 0;
        }
     } else {
        // Each check below uses a mask under 65536, and no such bit is set when this branch runs,
        // so none of these defaults ever reaches a view.
        connectIcon = null;
        onlineIcon = null;
        onlineTip = null;
        tipText = null;
        transmitIcon = null;
        connectTip = null;
        transmitTip = null;
        progress = 0;
        buttonVisibility = 0;
        connectVisibility = 0;
        onlineVisibility = 0;
        transmitVisibility = 0;
     }

     // Bit 32768 comes only from invalidateAll, so the listener is attached on the first pass
     // after construction and again after any later invalidateAll.
     if ((dirtyFlags & 32768L) != 0L) {
        this.btnConfirm.setOnClickListener(this.clickListener);
     }

     if ((dirtyFlags & 32804L) != 0L) {
        // Button visibility and progress share mask 32804, so they always change together.
        this.btnConfirm.setVisibility(buttonVisibility);
        this.progressBar.setProgress(progress);
     }

     if ((dirtyFlags & 41008L) != 0L) {
        // The first row shows the connect State, the second the online State and the third the
        // transmit State. Each mask here is the one computed for that row's icon above.
        ImageViewBindingAdapter.setImageDrawable(this.ivFirst, connectIcon);
     }

     if ((dirtyFlags & 32930L) != 0L) {
        ImageViewBindingAdapter.setImageDrawable(this.ivSecond, onlineIcon);
     }

     if ((dirtyFlags & 33832L) != 0L) {
        ImageViewBindingAdapter.setImageDrawable(this.ivThird, transmitIcon);
     }

     if ((dirtyFlags & 36912L) != 0L) {
        // Row visibilities use each State's show mask, so a change to only a row's icon or tip
        // leaves its visibility untouched.
        this.layoutFirst.setVisibility(connectVisibility);
     }

     if ((dirtyFlags & 32866L) != 0L) {
        this.layoutSecond.setVisibility(onlineVisibility);
     }

     if ((dirtyFlags & 33320L) != 0L) {
        this.layoutThird.setVisibility(transmitVisibility);
     }

     if ((dirtyFlags & 33058L) != 0L) {
        // tvTipTop shows the online tip, tvLabel the tip-text field, tvStatus the connect tip and
        // tvSubtitle the transmit tip.
        TextViewBindingAdapter.setText(this.tvTipTop, onlineTip);
     }

     if ((dirtyFlags & 32801L) != 0L) {
        TextViewBindingAdapter.setText(this.tvLabel, tipText);
     }

     if ((dirtyFlags & 49200L) != 0L) {
        TextViewBindingAdapter.setText(this.tvStatus, connectTip);
     }

     if ((dirtyFlags & 34856L) != 0L) {
        TextViewBindingAdapter.setText(this.tvSubtitle, transmitTip);
     }

   }

   @Override
   public boolean hasPendingBindings() {
     synchronized (this) {
        if (this.mDirtyFlags != 0L) {
           return true;
        }
     }

     return false;
   }

   @Override
   public void invalidateAll() {
     synchronized (this) {
        // 32768 is part of every mask in executeBindings, so the next pass recomputes every view
        // and re-attaches the click listener.
        this.mDirtyFlags = 32768L;
     }

     this.requestRebind();
   }

   private WifiStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // 5 is the number of observable slots, 0 to 4, used by updateRegistration. The button, row
     // icons, ivWifi, row layouts and progress bar go to the superclass straight from their array
     // positions.
     super(bindingComponent, root, 5, (Button) bindings[12], (ImageView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[13], (LinearLayout) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (ProgressBar) bindings[1]);
     // Overwritten with 32768 by invalidateAll at the end of the constructor.
     this.mDirtyFlags = -1L;
     this.btnConfirm.setTag(null);
     this.ivFirst.setTag(null);
     this.ivSecond.setTag(null);
     this.ivThird.setTag(null);
     this.layoutFirst.setTag(null);
     this.layoutSecond.setTag(null);
     this.layoutThird.setTag(null);
     this.rootLayout = (LinearLayout) bindings[0];
     this.rootLayout.setTag(null);
     this.tvTipTop = (TextView) bindings[11];
     this.tvTipTop.setTag(null);
     this.tvLabel = (TextView) bindings[2];
     this.tvLabel.setTag(null);
     this.tvStatus = (TextView) bindings[5];
     this.tvStatus.setTag(null);
     this.tvSubtitle = (TextView) bindings[8];
     this.tvSubtitle.setTag(null);
     this.progressBar.setTag(null);
     this.setRootTag(root);
     // Assigned before invalidateAll so the listener exists before any pass attaches it.
     this.clickListener = new ClickListener(this, 1);
     this.invalidateAll();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((ConnectViewModel) variable);
            return true;
        }
        return false;
    }
}
