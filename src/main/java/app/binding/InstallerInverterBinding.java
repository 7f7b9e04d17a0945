/*
 * Binds a form layout to a DeviceInfoViewModel. Five LiveData values from the view model drive the
 * visibility, text and enabled state of the form's views: installers available, installer
 * selection, inverters available, device name and inverter selection. Clicks and text edits flow
 * back into the view model. Each LiveData change or view model swap sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * writes only the views whose mask intersects them. The constructor must end with invalidateAll so
 * the first pass sets every listener and value.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding2.BindingAdapters;
import app.callback.ClickListener;
import app.device.ui.DeviceInfoViewModel;
import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.Installer;
import com.mellalia.purihome.model.net.Inverter;

public class InstallerInverterBinding extends FormBinding implements ClickListener.ClickCallback {

	final private LinearLayout rootLayout;

	/**
	 * Start icon held by this class. Its click clears the inverter selection, and it is shown only
	 * when inverters are available and one is selected.
	 */
	final private ImageView iconStartView;

	/**
	 * End icon held by this class. Its click clears the installer selection, and it is shown only
	 * when installers are available, an installer is selected and no inverter is selected.
	 */
	final private ImageView iconEndView;

	// 监听
	final private View.OnClickListener addClickListener;
	/**
	 * onClick dispatches on the source id each wrapper carries: editClickListener carries 3
	 * (submit), deleteClickListener 1 (clear inverter) and addClickListener 2 (clear installer).
	 */
	final private View.OnClickListener editClickListener;
	final private View.OnClickListener deleteClickListener;
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// A view with an id but no binding expression goes to slot 12 of the array mapBindings
		// fills; the constructor hands that slot to FormBinding as a TextView.
		sViewsWithIds.put(R.id.tv_device_name_star, 12);
	}

	public InstallerInverterBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree into 13 slots, holding tagged views by tag index
		// plus the id-mapped view above. The private constructor casts each slot to its view type.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	// bits 0x1-0x10: observed live data, 0x20: view model, 0x40: rebind everything
	private long mDirtyFlags = -1L;

	/**
	 * Local field 3 is the device name LiveData registered in executeBindings. Only fieldId 0
	 * counts; it sets bit 0x8, which the 0x68 mask turns into new inputView text. Any other
	 * fieldId returns false and schedules nothing.
	 */
	private boolean onChangeViewModelNameStatus(MutableLiveData<String> ViewModelNameStatus1, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Local field 1 holds the installer selection. Bit 0x2 refreshes the subtitle text (mask 0x62)
	 * and the end icon (mask 0x73).
	 */
	private boolean onChangeViewModelInstaller(LiveData<Installer> ViewModelInstaller1, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Local field 4 holds the inverter selection. Bit 0x10 lies in masks 0x70, 0x71, 0x73 and
	 * 0x74, so it reaches the hint text, the subtitle enabled state, the avatar and both icons.
	 */
	private boolean onChangeViewModelInverter(LiveData<Inverter> ViewModelInverter1, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Local field 0 holds the installers-available flag. Bit 0x1 feeds the divider and subtitle
	 * visibility (0x61), the avatar (0x71) and the end icon (0x73).
	 */
	private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading1, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Local field 2 holds the inverters-available flag. Bit 0x4 feeds the banner, footer and hint
	 * visibility (0x64) and the start icon (0x74).
	 */
	private boolean onChangeViewModelTitle(LiveData<Boolean> ViewModelTitle1, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
			}
			case 1: {
				return onChangeViewModelInstaller((LiveData<Installer>) object, fieldId);
			}
			case 2: {
				return onChangeViewModelTitle((LiveData<Boolean>) object, fieldId);
			}
			case 3: {
				return onChangeViewModelNameStatus((MutableLiveData<String>) object, fieldId);
			}
			case 4: {
				return onChangeViewModelInverter((LiveData<Inverter>) object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void setViewModel(DeviceInfoViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	/**
	 * 监听
	 */
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		DeviceInfoViewModel myViewModel;
		switch (sourceId) {
			case 1: {
				myViewModel = viewModel;
				if (myViewModel != null) {
					myViewModel.setSelectedInverter(null);
				}
				break;
			}
			case 2: {
				myViewModel = viewModel;
				if (myViewModel != null) {
					myViewModel.setSelectedInstaller(null);
				}
				break;
			}
			case 3: {
				myViewModel = viewModel;
				if (myViewModel != null) {
					myViewModel.submit();
				}
				break;
			}
			default: {
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Taking and zeroing the bits under the lock means a LiveData change during this pass sets
		// fresh bits and causes another pass rather than being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		DeviceInfoViewModel viewModel = this.viewModel;
		// Starts true so that, with an installer present, it stays true unless an inverter turns
		// out to be selected.
		boolean subtitleEnabled = true;
		boolean installersAvailable;
		LiveData<Installer> viewModelInstaller;
		Installer installer;
		boolean invertersAvailable;
		int inverterVisibility;
		String deviceName;
		LiveData<Inverter> viewModelInverter;
		Inverter inverter;
		boolean inverterMissing;
		String installerName;
		String iconUrl;
		String inverterName;
		int installerVisibility;
		// 0x7f covers every bit an observer, setter or invalidateAll can set; with none set, the
		// locals take defaults and no view is written.
		if ((dirtyFlags & 0x7fL) != 0L) {
			if ((dirtyFlags & 0x73L) != 0L) {
				LiveData<Boolean> viewModelInstallersAvailable;
				if (viewModel != null) {
					viewModelInstallersAvailable = viewModel.getInstallersAvailableData();
				} else {
					viewModelInstallersAvailable = null;
				}
				// Swaps the slot 0 observer to the current LiveData, or removes it when null, so
				// switching view models stops updates from the old one.
				updateLiveDataRegistration(0, viewModelInstallersAvailable);
				// safeUnbox turns a null LiveData or null value into false, which hides the
				// installer rows.
				installersAvailable = safeUnbox(viewModelInstallersAvailable != null ? viewModelInstallersAvailable.getValue() : null);
				if ((dirtyFlags & 0x61L) != 0L) {
					dirtyFlags |= installersAvailable ? 0x1000L : 0x800L;
				}
				if ((dirtyFlags & 0x71L) != 0L) {
					// 0x400000 marks installers available for the avatar path, where
					// inverterMissing is recomputed below even when bit 0x10 is clear.
					dirtyFlags |= installersAvailable ? 0x400000L : 0x200000L;
				}
				if ((dirtyFlags & 0x73L) != 0L) {
					// 0x1000000 marks installers available so the installer selection is read
					// later to decide installerPresent.
					dirtyFlags |= installersAvailable ? 0x1000000L : 0x800000L;
				}
				// Example: with bit 0x1 dirty and the value false this gives View.GONE for divider
				// and subtitle; true gives VISIBLE.
				installerVisibility = (dirtyFlags & 0x61L) != 0L && !installersAvailable ? View.GONE : View.VISIBLE;
			} else {
				installersAvailable = false;
				installerVisibility = View.VISIBLE;
			}
			if ((dirtyFlags & 0x62L) != 0L) {
				if (viewModel != null) {
					viewModelInstaller = viewModel.getInstallerSelectionData();
				} else {
					viewModelInstaller = null;
				}
				updateLiveDataRegistration(1, viewModelInstaller);
				if (viewModelInstaller != null) {
					installer = viewModelInstaller.getValue();
				} else {
					installer = null;
				}
				if (installer != null) {
					installerName = installer.getName();
				} else {
					installerName = null;
				}
			} else {
				viewModelInstaller = null;
				installer = null;
				installerName = null;
			}
			// The icon URL comes from a plain getter, not LiveData, so only a view model change or
			// full rebind (mask 0x60) refreshes it.
			if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
				iconUrl = viewModel.getIconUrl();
			} else {
				iconUrl = null;
			}
			long inverterFlags = dirtyFlags & 0x74L;
			if (inverterFlags != 0L) {
				LiveData<Boolean> viewModelInvertersAvailable;
				if (viewModel != null) {
					viewModelInvertersAvailable = viewModel.getInvertersAvailableData();
				} else {
					viewModelInvertersAvailable = null;
				}
				updateLiveDataRegistration(2, viewModelInvertersAvailable);
				invertersAvailable = safeUnbox(viewModelInvertersAvailable != null ? viewModelInvertersAvailable.getValue() : null);
				if (inverterFlags != 0L) {
					// 0x400 records that inverters are available; inverterPresent below can be
					// true only when this bit is set.
					dirtyFlags |= invertersAvailable ? 0x400L : 0x200L;
				}
				if ((dirtyFlags & 0x64L) != 0L) {
					dirtyFlags |= invertersAvailable ? 0x40000L : 0x20000L;
				}
				// With no inverters available, the banner, footer and hint become GONE; otherwise
				// they are VISIBLE.
				if ((dirtyFlags & 0x64L) != 0L && !invertersAvailable) {
					inverterVisibility = View.GONE;
				} else {
					inverterVisibility = View.VISIBLE;
				}
			} else {
				invertersAvailable = false;
				inverterVisibility = View.VISIBLE;
			}
			if ((dirtyFlags & 0x68L) != 0L) {
				LiveData<String> viewModelNameStatus;
				if (viewModel != null) {
					viewModelNameStatus = viewModel.getDeviceName();
				} else {
					viewModelNameStatus = null;
				}
				updateLiveDataRegistration(3, viewModelNameStatus);
				if (viewModelNameStatus != null) {
					deviceName = viewModelNameStatus.getValue();
				} else {
					deviceName = null;
				}
			} else {
				deviceName = null;
			}
			if ((dirtyFlags & 0x70L) != 0L) {
				if (viewModel != null) {
					viewModelInverter = viewModel.getInverterSelectionData();
				} else {
					viewModelInverter = null;
				}
				updateLiveDataRegistration(4, viewModelInverter);
				if (viewModelInverter != null) {
					inverter = viewModelInverter.getValue();
				} else {
					inverter = null;
				}
				// A null selection gives null hint text and sets inverterMissing to true.
				inverterName = inverter != null ? inverter.getName() : null;
				inverterMissing = inverter == null;
			} else {
				viewModelInverter = null;
				inverter = null;
				inverterName = null;
				inverterMissing = false;
			}
		} else {
			viewModelInstaller = null;
			installer = null;
			deviceName = null;
			viewModelInverter = null;
			inverter = null;
			installerName = null;
			iconUrl = null;
			inverterName = null;
			installersAvailable = false;
			invertersAvailable = false;
			inverterVisibility = View.VISIBLE;
			inverterMissing = false;
			installerVisibility = View.VISIBLE;
		}
		boolean installerPresent;
		// Reads the installer selection again because the 0x62 block may have been skipped when
		// only bit 0x1 is dirty. installerPresent is true when a selected installer exists.
		if ((dirtyFlags & 0x1000000L) != 0L) {
			if (viewModel != null) {
				viewModelInstaller = viewModel.getInstallerSelectionData();
			}
			updateLiveDataRegistration(1, viewModelInstaller);
			installerPresent = (viewModelInstaller != null ? viewModelInstaller.getValue() : installer) != null;
		} else {
			installerPresent = false;
		}
		boolean inverterPresent;
		// Runs when branch bit 0x400 or 0x400000 is set, reading the inverter selection even if
		// bit 0x10 is clear.
		if ((dirtyFlags & 0x400400L) != 0L) {
			if (viewModel != null) {
				viewModelInverter = viewModel.getInverterSelectionData();
			}
			updateLiveDataRegistration(4, viewModelInverter);
			if (viewModelInverter != null) {
				inverter = viewModelInverter.getValue();
			}
			inverterPresent = (dirtyFlags & 0x400L) != 0L && inverter != null;
			if ((dirtyFlags & 0x400000L) != 0L) {
				// Refreshed so the avatar check sees the current selection when only the
				// installers-available bit changed.
				inverterMissing = inverter == null;
			}
		} else {
			inverterPresent = false;
		}
		long startIconFlags = dirtyFlags & 0x74L;
		int startIconVisibility;
		if (startIconFlags != 0L) {
			// Start icon example: inverters available with an inverter selected gives VISIBLE; no
			// inverters, or none selected, gives GONE.
			if (!invertersAvailable) {
				inverterPresent = false;
			}
			if (startIconFlags != 0L) {
				dirtyFlags |= inverterPresent ? 0x100000L : 0x80000L;
			}
			startIconVisibility = inverterPresent ? View.VISIBLE : View.GONE;
		} else {
			startIconVisibility = View.VISIBLE;
		}
		long avatarFlags = dirtyFlags & 0x71L;
		int avatarVisibility;
		if (avatarFlags != 0L) {
			// The avatar shows only when installers are available and no inverter is selected. For
			// example, available true with a null inverter gives VISIBLE.
			boolean showAvatar = installersAvailable ? inverterMissing : false;
			if (avatarFlags != 0L) {
				dirtyFlags |= showAvatar ? 0x100L : 0x80L;
			}
			avatarVisibility = showAvatar ? View.VISIBLE : View.GONE;
		} else {
			avatarVisibility = View.VISIBLE;
		}
		long installerFlags = dirtyFlags & 0x73L;
		if (installerFlags != 0L) {
			// An installer counts as present only while installers are available. Bit 0x4000 then
			// routes the subtitle check through the inverter read below.
			if (!installersAvailable) {
				installerPresent = false;
			}
			if (installerFlags != 0L) {
				dirtyFlags |= installerPresent ? 0x4000L : 0x2000L;
			}
		} else {
			installerPresent = false;
		}
		// With an installer present, subtitleEnabled stays true only if no inverter is selected;
		// otherwise it copies inverterMissing.
		if ((dirtyFlags & 0x4000L) != 0L) {
			if (viewModel != null) {
				viewModelInverter = viewModel.getInverterSelectionData();
			}
			updateLiveDataRegistration(4, viewModelInverter);
			if ((viewModelInverter != null ? viewModelInverter.getValue() : inverter) != null) {
				subtitleEnabled = false;
			}
		} else {
			subtitleEnabled = inverterMissing;
		}
		long endIconFlags = dirtyFlags & 0x73L;
		int endIconVisibility;
		if (endIconFlags != 0L) {
			// End icon trace: installers available, installer selected and inverter null give
			// installerPresent true and subtitleEnabled true, so VISIBLE. Selecting an inverter
			// turns it GONE.
			boolean showEndIcon = installerPresent ? subtitleEnabled : false;
			if (endIconFlags != 0L) {
				dirtyFlags |= showEndIcon ? 0x10000L : 0x8000L;
			}
			endIconVisibility = showEndIcon ? View.VISIBLE : View.GONE;
		} else {
			endIconVisibility = View.VISIBLE;
		}
		if ((dirtyFlags & 0x71L) != 0L) {
			this.avatarView.setVisibility(avatarVisibility);
		}
		if ((dirtyFlags & 0x64L) != 0L) {
			this.bannerView.setVisibility(inverterVisibility);
			this.footerView.setVisibility(inverterVisibility);
			this.hintView.setVisibility(inverterVisibility);
		}
		// Listeners and the text watcher are attached only on a full rebind (0x40), which the
		// constructor's invalidateAll triggers; setViewModel alone does not re-attach them.
		if ((dirtyFlags & 0x40L) != 0L) {
			this.submitButton.setOnClickListener(this.editClickListener);
			// The last argument hooks textListener, so edits in inputView are written back to the
			// device name LiveData.
			TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, textListener);
			this.iconStartView.setOnClickListener(this.deleteClickListener);
			this.iconEndView.setOnClickListener(this.addClickListener);
		}
		if ((dirtyFlags & 0x61L) != 0L) {
			this.dividerView.setVisibility(installerVisibility);
			this.subtitleView.setVisibility(installerVisibility);
		}
		if ((dirtyFlags & 0x68L) != 0L) {
			TextViewBindingAdapter.setText(this.inputView, deviceName);
		}
		if ((dirtyFlags & 0x60L) != 0L) {
			BindingAdapters.loadImage(this.clearView, iconUrl, null, null, false);
		}
		if ((dirtyFlags & 0x74L) != 0L) {
			this.iconStartView.setVisibility(startIconVisibility);
		}
		if ((dirtyFlags & 0x73L) != 0L) {
			this.iconEndView.setVisibility(endIconVisibility);
		}
		if ((dirtyFlags & 0x70L) != 0L) {
			// The subtitle's enabled state follows the inverter selection, while its text follows
			// the installer name under mask 0x62, so different bits refresh them.
			this.subtitleView.setEnabled(subtitleEnabled);
			TextViewBindingAdapter.setText(this.hintView, inverterName);
		}
		if ((dirtyFlags & 0x62L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, installerName);
		}
	}


	// writes the edited device name back to the view model
	private final InverseBindingListener textListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Writing the name fires the slot 3 observer, which sets bit 0x8 and rebinds inputView
			// with the typed value. With a null view model or null LiveData the edit is dropped.
			String viewModelNameStatus = TextViewBindingAdapter.getTextString(InstallerInverterBinding.this.inputView);
			DeviceInfoViewModel viewModel = InstallerInverterBinding.this.viewModel;
			MutableLiveData<String> viewModelNameStatus1 = null;
			if (viewModel != null) {
				viewModelNameStatus1 = viewModel.getDeviceName();
				if (viewModelNameStatus1 != null) {
					viewModelNameStatus1.setValue(viewModelNameStatus);
				}
			}

		}
	};

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until the first executeBindings, and after any change until
			// the next pass.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because every mask contains 0x40, so this one bit already
			// recomputes everything.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	private InstallerInverterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// 5 is the number of LiveData slots (0 to 4) used by updateLiveDataRegistration. Each
		// bindings index is cast to the view type FormBinding expects in that position.
		super(bindingComponent, root, 5
				, (ImageView) bindings[10]
				, (ImageView) bindings[6]
				, (android.widget.Button) bindings[11]
				, (View) bindings[7]
				, (View) bindings[3]
				, (android.widget.EditText) bindings[2]
				, (ImageView) bindings[1]
				, (android.widget.TextView) bindings[12]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[4]
		);
		// Clearing the tags drops the layout's binding tags now that the views are held in fields.
		this.avatarView.setTag(null);
		this.bannerView.setTag(null);
		this.submitButton.setTag(null);
		this.dividerView.setTag(null);
		this.footerView.setTag(null);
		this.inputView.setTag(null);
		this.clearView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		this.iconStartView = (ImageView) bindings[5];
		iconStartView.setTag(null);
		this.iconEndView = (ImageView) bindings[9];
		iconEndView.setTag(null);
		this.subtitleView.setTag(null);
		this.hintView.setTag(null);
		// Links this binding to the root view so it can be found from the view.
		setRootTag(root);
		// listeners
		addClickListener = new ClickListener(this, 2);
		editClickListener = new ClickListener(this, 3);
		deleteClickListener = new ClickListener(this, 1);
		// runs the first binding expressions
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 is accepted, cast to DeviceInfoViewModel; a wrong type throws
        // ClassCastException and other ids return false.
        if (15 == variableId) {
            setViewModel((DeviceInfoViewModel) variable);
            return true;
        }
        return false;
    }
}
