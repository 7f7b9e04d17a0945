/*
 * Binds a HomeViewModel to a list page. It pushes the model's sections list, title and subtitle
 * fields and its loading, content, admin and add-station flags into view visibility, text, adapter
 * items, refresh state and click targets. Each observable is registered under a local id. A change
 * sets one bit in dirtyFlags through onFieldChange, and requestRebind later runs executeBindings.
 * That method snapshots and clears the bits and updates only the views whose masks overlap them.
 * Card clicks and pull-to-refresh are sent back to the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mellalia.purihome.R;

import app.web.WebViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import app.binding2.BindingAdapters;
import app.callback.ActionCallback;
import app.device2.HomeViewModel;

/**
 * Implements ClickCallback so the three ClickListener objects built in the constructor can call
 * back into onClick with their numbers.
 */
public class ManualSceneFragmentBinding extends ListPageBinding2 implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_ID_MAP;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener editClickListener;
    private final View emptyView;
    private final FrameLayout frameLayout;
    /**
     * Created lazily in executeBindings, then reused on later passes and pointed at the current
     * model each time.
     */
    private ClickHandler clickHandler;

    /**
     * Bit map: 1 sections (id 0), 2/128/16 included add-device bindings (ids 1, 7, 4), 4 title, 8
     * add-station flag, 32 content flag, 64 loading, 256 sections for the adapter (id 8), 512
     * subtitle, 1024 setModel, 2048 invalidateAll. Every read and write holds synchronized(this).
     */
    private long dirtyFlags;

    static {
        // There are 17 binding slots in total. Cards in slots 6, 7 and 8 each include
        // include_add_device, and those included bindings fill slots 11, 12 and 13.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(17);
        INCLUDED_LAYOUTS.setIncludes(6, new String[]{"include_add_device"}, new int[]{11}, new int[]{R.layout.include_add_device});
        INCLUDED_LAYOUTS.setIncludes(7, new String[]{"include_add_device"}, new int[]{12}, new int[]{R.layout.include_add_device});
        INCLUDED_LAYOUTS.setIncludes(8, new String[]{"include_add_device"}, new int[]{13}, new int[]{R.layout.include_add_device});
        // Views with these ids are located by id rather than by binding tag and land in slots 10,
        // 14, 15 and 16.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.swipe_refresh_header, 10);
        VIEW_ID_MAP.put(R.id.titleBar, 14);
        VIEW_ID_MAP.put(R.id.rlParent, 15);
        VIEW_ID_MAP.put(R.id.swipe_target, 16);
    }

    public ManualSceneFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 17-slot array using the two static tables,
        // and the private constructor unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private ManualSceneFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10, the refresh header, may be absent from the layout. In that case the superclass
        // receives null instead of a RefreshHeaderBinding.
        super(bindingComponent, root, 10, (FrameLayout) bindings[2], (CardView) bindings[6], (CardView) bindings[8], (SingleTextBinding) bindings[11], (SingleTextBinding) bindings[13], (SingleTextBinding) bindings[12], (CardView) bindings[7], (RelativeLayout) bindings[15], (RecyclerView) bindings[9], bindings[10] != null ? RefreshHeaderBinding.bind((View) bindings[10]) : null, (FrameLayout) bindings[16], (SwipeToLoadLayout) bindings[5], (ImageView) bindings[14], (TextView) bindings[1], (TextView) bindings[4]);
        // All bits are set here, but invalidateAll at the end of the constructor replaces them
        // with bit 2048.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings read to locate each bound view.
        this.contentFrame.setTag(null);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        // Marks the three included add-device bindings as contained in this one. executeBindings,
        // hasPendingBindings and invalidateAll then drive them explicitly.
        setContainedBinding(this.actionFirst);
        setContainedBinding(this.actionSecond);
        setContainedBinding(this.actionThird);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.emptyView = (View) bindings[3];
        this.emptyView.setTag(null);
        this.cardThird.setTag(null);
        this.itemRecycler.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // These numbers are the sourceId values that onClick switches on: 1 opens add device
        // (cardFirst), 2 opens the power station page (cardThird) and 3 opens direct scan
        // (cardSecond).
        this.addClickListener = new ClickListener(this, 1);
        this.deleteClickListener = new ClickListener(this, 2);
        this.editClickListener = new ClickListener(this, 3);
        // Requests the first full binding pass.
        invalidateAll();
    }

    /**
     * Every change handler follows this pattern. Only fieldId 0, a whole-object change, sets its
     * bit and returns true. Any other field id returns false, so no rebind is scheduled.
     */
    private boolean onAddDeviceFirstChanged(SingleTextBinding observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onAddDeviceSecondChanged(SingleTextBinding observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onAddDeviceThirdChanged(SingleTextBinding observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 4 is part of mask 3076 only, so a city field change rewrites titleView alone.
     */
    private boolean onTitleChanged(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 512 feeds mask 3584, which rewrites only subtitleView.
     */
    private boolean onSubtitleChanged(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 256 feeds mask 3328, the adapter-items update, and is separate from bit 1, which drives
     * the empty view.
     */
    private boolean onItemsListChanged(ObservableList observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 32 is in masks 3104 and 3112, which cover every visibility that depends on the content
     * flag, including cardThird.
     */
    private boolean onSwitchChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 feeds mask 3136, which only updates the swipe layout's refreshing state.
     */
    private boolean onRefreshingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 1 feeds mask 3073, which only updates emptyView visibility.
     */
    private boolean onItemsChanged(ObservableList observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 8 is in mask 3112, so an add-station flag change recomputes cardThird's visibility.
     */
    private boolean onToggleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Routes each local registration id to its handler. Ids 1, 4 and 7 cast to SingleTextBinding,
     * and the others cast to the observable type registered under that id in executeBindings. An
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemsChanged((ObservableList) object, fieldId);
            case 1:
                return onAddDeviceFirstChanged((SingleTextBinding) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField) object, fieldId);
            case 3:
                return onToggleChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onAddDeviceThirdChanged((SingleTextBinding) object, fieldId);
            case 5:
                return onSwitchChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onAddDeviceSecondChanged((SingleTextBinding) object, fieldId);
            case 8:
                return onItemsListChanged((ObservableList) object, fieldId);
            case 9:
                return onSubtitleChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Stores the model and sets bit 1024, which every view mask contains. It then notifies
     * variable 15 and schedules a pass. No view changes until executeBindings runs.
     */
    @Override
    public void setModel(HomeViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * With a null model, every click does nothing. The model is read when the click happens, not
     * when the listener is attached.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1:
                HomeViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.openAddDevice();
                    return;
                }
                return;
            case 2:
                HomeViewModel viewModel2 = this.model;
                if (viewModel2 != null) {
                    viewModel2.openPowerStationPage();
                    return;
                }
                return;
            case 3:
                HomeViewModel viewModel3 = this.model;
                if (viewModel3 != null) {
                    viewModel3.openDirectScan();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Values are computed first and written afterwards. Each write is guarded by the same mask
     * that computed its value, so a default is never written over a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // The snapshot and reset happen under the lock. A change that arrives during binding sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.model;
        int emptyViewVisibility;
        String titleText;
        boolean contentVisible;
        int itemRecyclerVisibility;
        int cardVisibility;
        boolean refreshing;
        ClickHandler clickHandlerValue;
        ObservableList sections;
        String subtitleText;
        int contentFrameVisibility;
        // 3949 is 3072 plus every observable bit read in this block (1, 4, 8, 32, 64, 256, 512).
        // If none is set, every value takes the defaults in the else branch.
        if ((dirtyFlagsLocal & 3949) != 0) {
            long pageListDirty = dirtyFlagsLocal & 3073;
            if (pageListDirty != 0) {
                ObservableList pageList;
                if (viewModel != null) {
                    pageList = viewModel.getSections();
                } else {
                    pageList = null;
                }
                // Moves the id 0 listener onto the current list, or removes it when the list is
                // null, so later list changes arrive as bit 1.
                updateRegistration(0, pageList);
                boolean pageListEmpty;
                // A null model or a null list counts as not empty.
                if (pageList != null) {
                    pageListEmpty = pageList.isEmpty();
                } else {
                    pageListEmpty = false;
                }
                if (pageListDirty != 0) {
                    dirtyFlagsLocal |= pageListEmpty ? 131072 : 65536;
                }
                // Example: an empty list gives emptyView 4 (INVISIBLE), and a list with one item
                // gives 0 (VISIBLE).
                if (pageListEmpty) {
                    emptyViewVisibility = 4;
                } else {
                    emptyViewVisibility = 0;
                }
            } else {
                emptyViewVisibility = 0;
            }
            if ((dirtyFlagsLocal & 3076) != 0) {
                ObservableField headerTitleField;
                if (viewModel != null) {
                    headerTitleField = viewModel.getCityField();
                } else {
                    headerTitleField = null;
                }
                // Registering under id 2 ties later city field changes to bit 4. A null field
                // leaves titleText null, which is still written.
                updateRegistration(2, headerTitleField);
                if (headerTitleField != null) {
                    titleText = (String) headerTitleField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlagsLocal & 3112) != 0) {
                ObservableBoolean contentVisibleField;
                if (viewModel != null) {
                    contentVisibleField = viewModel.getContentVisible();
                } else {
                    contentVisibleField = null;
                }
                updateRegistration(5, contentVisibleField);
                if (contentVisibleField != null) {
                    contentVisible = contentVisibleField.get();
                } else {
                    contentVisible = false;
                }
                // Bits 16384 and higher exist only in the local copy. The cardThird step reads
                // 16384, which is set only when content is hidden.
                if ((dirtyFlagsLocal & 3104) != 0) {
                    dirtyFlagsLocal |= contentVisible ? 41951232 : 20975616;
                }
                if ((dirtyFlagsLocal & 3112) != 0) {
                    if (contentVisible) {
                        dirtyFlagsLocal |= 32768;
                    } else {
                        dirtyFlagsLocal |= 16384;
                    }
                }
                // Content shown gives recycler 0 (VISIBLE), cardFirst and cardSecond 8 (GONE) and
                // contentFrame 0. Content hidden gives recycler GONE, both cards VISIBLE and
                // contentFrame 4 (INVISIBLE).
                if ((dirtyFlagsLocal & 3104) != 0) {
                    itemRecyclerVisibility = contentVisible ? 0 : 8;
                    if (contentVisible) {
                        cardVisibility = 8;
                    } else {
                        cardVisibility = 0;
                    }
                    if (contentVisible) {
                        contentFrameVisibility = 0;
                    } else {
                        contentFrameVisibility = 4;
                    }
                } else {
                    itemRecyclerVisibility = 0;
                    cardVisibility = 0;
                    contentFrameVisibility = 0;
                }
            } else {
                contentVisible = false;
                itemRecyclerVisibility = 0;
                cardVisibility = 0;
                contentFrameVisibility = 0;
            }
            if ((dirtyFlagsLocal & 3136) != 0) {
                ObservableBoolean viewModelRefreshLoading;
                if (viewModel != null) {
                    viewModelRefreshLoading = viewModel.getLoading();
                } else {
                    viewModelRefreshLoading = null;
                }
                updateRegistration(6, viewModelRefreshLoading);
                if (viewModelRefreshLoading != null) {
                    refreshing = viewModelRefreshLoading.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
            // The handler is only bound when the model is not null. A null model therefore passes
            // null as the refresh listener below.
            if ((dirtyFlagsLocal & 3072) != 0 && viewModel != null) {
                ClickHandler clickHandlerValue2 = this.clickHandler;
                if (clickHandlerValue2 == null) {
                    clickHandlerValue2 = new ClickHandler();
                    this.clickHandler = clickHandlerValue2;
                }
                clickHandlerValue = clickHandlerValue2.bind(viewModel);
            } else {
                clickHandlerValue = null;
            }
            // This is the same getSections() list, registered again under id 8. Its changes also
            // set bit 256, which gates only the adapter update, while bit 1 gates only emptyView.
            if ((dirtyFlagsLocal & 3328) != 0) {
                if (viewModel != null) {
                    sections = viewModel.getSections();
                } else {
                    sections = null;
                }
                updateRegistration(8, sections);
            } else {
                sections = null;
            }
            if ((dirtyFlagsLocal & 3584) != 0) {
                ObservableField headerSubtitleField;
                if (viewModel != null) {
                    headerSubtitleField = viewModel.getEnvironmentField();
                } else {
                    headerSubtitleField = null;
                }
                updateRegistration(9, headerSubtitleField);
                if (headerSubtitleField != null) {
                    subtitleText = (String) headerSubtitleField.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
        } else {
            subtitleText = null;
            titleText = null;
            clickHandlerValue = null;
            sections = null;
            emptyViewVisibility = 0;
            contentVisible = false;
            itemRecyclerVisibility = 0;
            cardVisibility = 0;
            refreshing = false;
            contentFrameVisibility = 0;
        }
        // cardThird is hidden while the content is shown, when it is unavailable or when it is disabled
        boolean cardThirdHidden = true;
        boolean hiddenByContent;
        // isAdmin is consulted only when content is hidden. A non-admin, or a null model, hides
        // cardThird.
        if ((16384 & dirtyFlagsLocal) != 0) {
            hiddenByContent = !(viewModel != null ? viewModel.isAdmin() : false);
        } else {
            hiddenByContent = false;
        }
        // Shown content hides cardThird regardless of isAdmin. The result records bit 524288
        // (hidden) or 262144 (still possibly visible).
        long contentDirty = dirtyFlagsLocal & 3112;
        if (contentDirty != 0) {
            if (contentVisible) {
                hiddenByContent = true;
            }
            if (contentDirty != 0) {
                if (hiddenByContent) {
                    dirtyFlagsLocal |= 524288;
                } else {
                    dirtyFlagsLocal |= 262144;
                }
            }
        } else {
            hiddenByContent = false;
        }
        boolean cardThirdDisabled;
        // The add-station flag is looked up and registered under id 3 only while cardThird may
        // still be visible. A null model or field counts as disabled.
        if ((dirtyFlagsLocal & 262144) != 0) {
            ObservableBoolean cardThirdEnabled;
            if (viewModel != null) {
                cardThirdEnabled = viewModel.getAddStationVisible();
            } else {
                cardThirdEnabled = null;
            }
            updateRegistration(3, cardThirdEnabled);
            cardThirdDisabled = !(cardThirdEnabled != null ? cardThirdEnabled.get() : false);
        } else {
            cardThirdDisabled = false;
        }
        long cardThirdDirty = dirtyFlagsLocal & 3112;
        int cardThirdVisibility;
        // Worked case: content hidden, isAdmin true and addStationVisible true give
        // hiddenByContent false and cardThirdDisabled false, so cardThird gets 0 (VISIBLE).
        // Changing any one of the three gives 8 (GONE).
        if (cardThirdDirty != 0) {
            if (!hiddenByContent) {
                cardThirdHidden = cardThirdDisabled;
            }
            if (cardThirdDirty != 0) {
                dirtyFlagsLocal |= cardThirdHidden ? 2097152 : 1048576;
            }
            cardThirdVisibility = cardThirdHidden ? 8 : 0;
        } else {
            cardThirdVisibility = 0;
        }
        if ((dirtyFlagsLocal & 3104) != 0) {
            this.contentFrame.setVisibility(contentFrameVisibility);
            this.cardFirst.setVisibility(cardVisibility);
            this.cardSecond.setVisibility(cardVisibility);
            this.itemRecycler.setVisibility(itemRecyclerVisibility);
        }
        // Listeners are attached only on invalidateAll (bit 2048), not on setModel. Because
        // onClick reads this.model when clicked, a model swap needs no re-attach.
        if ((dirtyFlagsLocal & 2048) != 0) {
            this.cardFirst.setOnClickListener(this.addClickListener);
            this.cardSecond.setOnClickListener(this.editClickListener);
            this.cardThird.setOnClickListener(this.deleteClickListener);
        }
        // Mask 3073 matches the mask that computed emptyViewVisibility, so a list change touches
        // only this view.
        if ((dirtyFlagsLocal & 3073) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlagsLocal & 3112) != 0) {
            this.cardThird.setVisibility(cardThirdVisibility);
        }
        if ((dirtyFlagsLocal & 3328) != 0) {
            // Receives null when the model is null.
            BindingAdapters.setAdapterItems(this.itemRecycler, sections);
        }
        if ((dirtyFlagsLocal & 3136) != 0) {
            this.swipeLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlagsLocal & 3072) != 0) {
            // Re-applied on every model change or invalidateAll so the refresh callback targets
            // the current model.
            WebViewUtils.setRefreshListeners(this.swipeLayout, clickHandlerValue, null);
        }
        if ((dirtyFlagsLocal & 3076) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlagsLocal & 3584) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // Runs any pending bindings of the three included add-device layouts after this layout's
        // own views.
        executeBindingsOn(this.actionFirst);
        executeBindingsOn(this.actionThird);
        executeBindingsOn(this.actionSecond);
    }

    /**
     * Returns true if this binding has dirty bits or any included binding has pending work. The
     * lock covers only the dirtyFlags read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionFirst.hasPendingBindings()) {
            return true;
        }
        if (this.actionThird.hasPendingBindings()) {
            return true;
        }
        if (this.actionSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns bit 2048 rather than ORing it in. Every view mask contains 2048, so the next pass
     * updates all views anyway, and the included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048;
        }
        this.actionFirst.invalidateAll();
        this.actionThird.invalidateAll();
        this.actionSecond.invalidateAll();
        requestRebind();
    }

    // Forwards the refresh callback of the swipe layout to the view model.
    public static class ClickHandler implements ActionCallback {
        /**
         * Last model passed to bind. onRefresh reads it.
         */
        private HomeViewModel viewModel;

        /**
         * Returns null for a null model, so the result can be passed on directly as "no listener".
         * Otherwise it returns this same instance, now pointing at the given model.
         */
        public ClickHandler bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * Requires an earlier bind with a non-null model. executeBindings binds only non-null
         * models before handing this handler to the swipe layout.
         */
        @Override
        public void onRefresh() {
            this.viewModel.onRefresh();
        }
    }

    /**
     * Only variable id 15 is accepted, the same id setModel notifies. Other ids return false to
     * show they were not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }
}
