/*
 * Binds an order detail screen to an OrderDetailViewModel by observing six LiveData values from
 * the model: order info, track status, track time, pay type, task status and countdown. Each
 * observed change sets its own bit in dirtyFlags and requests a rebind. executeBindings then
 * copies and clears the flags and refreshes only the views tied to the bits that are set. Setting
 * a new model or calling invalidateAll sets bits that fall inside every group, so all values are
 * read again and all observers registered again. A click on the pay container calls
 * openStatusPage, and a card chosen in the CardPay widget is written back into the model's pay
 * type.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;
import app.binding2.SpannableBinding;
import app.callback.ClickListener;
import app.web.CardPayBinder;
import app.order.detail.OrderDetailViewModel;
import app.pay.PayViewModel;
import androidx.appcompat.content.res.AppCompatResources;

import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.Consumable;
import com.mellalia.purihome.model.net.OrderInfo;
import com.mellalia.purihome.model.net.TaskStatus;
import com.mellalia.purihome.widgets.CardPay;

import java.util.List;

public class OrderDetailBinding extends DetailPageBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 20 of the bindings array are views found by id. The other slots are views found
     * by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivStatus, 13);
        sViewsWithIds.put(R.id.tvOrderStatus, 14);
        sViewsWithIds.put(R.id.ivWorkerCall, 15);
        sViewsWithIds.put(R.id.ivLocation, 16);
        sViewsWithIds.put(R.id.tvName, 17);
        sViewsWithIds.put(R.id.tvTelNumber, 18);
        sViewsWithIds.put(R.id.tvAddress, 19);
        sViewsWithIds.put(R.id.tvDate, 20);
    }

    private final NestedScrollView scrollView;
    private final TextView orderCodeText;
    private final TextView titleText2;
    private final TextView addressText;
    private final TextView nameText;
    private final View.OnClickListener clickListener;
    // Writes the card selected in the CardPay widget back to the view model
    private InverseBindingListener checkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when CardPay reports a change through the listener attached in executeBindings.
            // With no model, or no pay type LiveData, the choice is dropped. Storing the choice
            // into the observed pay type LiveData sets bit 0x8, so the next pass pushes the same
            // index back into the widget.
            int number = cardPay.getCheckIndex();
            PayViewModel model = OrderDetailBinding.this.model;
            if (model != null) {
                MutableLiveData<Integer> payTypeLive = model.getPayType();
                if (payTypeLive != null) {
                    payTypeLive.setValue(number);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 stand for order info, track status, track time, pay type, task status and
     * countdown, which are local field ids 0 to 5. Bit 0x40 means a new model and 0x80 means a
     * full invalidation. The constructor's call to invalidateAll replaces the initial -1 with
     * 0x80.
     */
    private long dirtyFlags = -1L;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The layout is mapped into 21 slots, and slot 0 is the root NestedScrollView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 gives registration slots 0 to 5 to the LiveData values
        // observed in executeBindings.
        super(bindingComponent, root, 6
                , (ImageView) bindings[16]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[2]
                , (CardPay) bindings[8]
                , (RelativeLayout) bindings[5]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[10]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[18]
        );
        this.qrImage.setTag(null);
        this.payContainer.setTag(null);
        this.cardPay.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.orderCodeText = (TextView) bindings[12];
        this.orderCodeText.setTag(null);
        this.titleText2 = (TextView) bindings[3];
        this.titleText2.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.headerLayout.setTag(null);
        this.itemList.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    /**
     * Each on...Changed handler reacts only to fieldId 0, the id with which a LiveData change is
     * reported. It sets its bit and returns true so that a rebind follows, and it returns false
     * for any other fieldId. This handler is registered for the track time LiveData in slot 2.
     */
    private boolean onAddressChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onOrderInfoChanged(LiveData<OrderInfo> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckIndexChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusTextChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onTaskStatusChanged(LiveData<TaskStatus> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each cast here must match the LiveData type registered in that slot. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onOrderInfoChanged((LiveData<OrderInfo>) object, fieldId);
            case 1:
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 2:
                return onAddressChanged((LiveData<String>) object, fieldId);
            case 3:
                return onCheckIndexChanged((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onTaskStatusChanged((LiveData<TaskStatus>) object, fieldId);
            case 5:
                return onStatusTextChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a LiveData change that arrives
        // during this pass sets its bit again and is handled in the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once so that every group in this pass uses the same instance. A null
        // model yields null texts, index 0 and GONE visibilities.
        OrderDetailViewModel model = this.model;
        String orderCostString;
        int addressVisibility;
        int payTypeIndex;
        int headerVisibility;
        String countdown;
        String postageString;
        String realName;
        String orderCodeString;
        boolean orderCostMissing;
        String icon;
        String trackTime;
        List<Consumable> cutList;
        String trackStatus;
        int titleVisibility;

        // 0xff covers every bit that a change handler, setModel or invalidateAll can set. Each
        // group mask adds 0x40 and 0x80 to the group's own bit; for example, 0xc1 is 0x80 | 0x40 |
        // 0x1. As a result, a new model or a full invalidation refreshes every group.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<OrderInfo> orderInfoLive;
                if (model != null) {
                    orderInfoLive = model.getOrderInfoLive();
                } else {
                    orderInfoLive = null;
                }
                // Registering in slot 0 swaps the observed LiveData for the one from the current
                // model. A null LiveData drops the observation.
                updateLiveDataRegistration(0, orderInfoLive);

                OrderInfo orderInfo = orderInfoLive != null ? orderInfoLive.getValue() : null;

                float postage;
                if (orderInfo != null) {
                    orderCodeString = orderInfo.getOrderCode();
                    orderCostString = orderInfo.getOrderCost();
                    postage = orderInfo.getPostage();
                    cutList = orderInfo.getConsumables();
                } else {
                    // Without order info, the postage is still formatted, from 0.0f, rather than
                    // left empty.
                    postage = 0.0f;
                    cutList = null;
                    orderCodeString = null;
                    orderCostString = null;
                }

                // A null cost is recorded here and replaced before formatting.
                orderCostMissing = orderCostString == null;
                postageString = amountText.getResources().getString(R.string.fmt_cost_float, postage);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (orderCostMissing) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                postageString = null;
                cutList = null;
                orderCodeString = null;
                orderCostString = null;
                orderCostMissing = false;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> trackStatusLive;
                if (model != null) {
                    trackStatusLive = model.getTrackStatusLive();
                } else {
                    trackStatusLive = null;
                }
                updateLiveDataRegistration(1, trackStatusLive);

                trackStatus = trackStatusLive != null ? trackStatusLive.getValue() : null;
            } else {
                trackStatus = null;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> trackTimeLive;
                if (model != null) {
                    trackTimeLive = model.getTrackTimeLive();
                } else {
                    trackTimeLive = null;
                }
                updateLiveDataRegistration(2, trackTimeLive);

                trackTime = trackTimeLive != null ? trackTimeLive.getValue() : null;

                boolean hasTrackTime = trackTime != null;
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (hasTrackTime) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The track time view is shown only while a track time exists. For example, a null
                // time gives GONE, and the 0xc4 block applies it together with the null text.
                addressVisibility = hasTrackTime ? View.VISIBLE : View.GONE;
            } else {
                addressVisibility = 0;
                trackTime = null;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<Integer> payTypeLive;
                if (model != null) {
                    payTypeLive = model.getPayType();
                } else {
                    payTypeLive = null;
                }
                updateLiveDataRegistration(3, payTypeLive);

                // safeUnbox turns a missing pay type into 0, so a null value sets the widget to
                // index 0.
                payTypeIndex = ViewDataBinding.safeUnbox(payTypeLive != null ? payTypeLive.getValue() : null);
            } else {
                payTypeIndex = 0;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<TaskStatus> taskStatusLive;
                if (model != null) {
                    taskStatusLive = model.getTaskStatusLive();
                } else {
                    taskStatusLive = null;
                }
                updateLiveDataRegistration(4, taskStatusLive);

                TaskStatus taskStatus = taskStatusLive != null ? taskStatusLive.getValue() : null;

                boolean haveTaskStatus = taskStatus != null;
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (haveTaskStatus) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                if (taskStatus != null) {
                    icon = taskStatus.getIcon();
                    realName = taskStatus.getRealName();
                } else {
                    icon = null;
                    realName = null;
                }

                // The header is shown only while a TaskStatus exists, and the icon and real name
                // are then taken from it.
                headerVisibility = haveTaskStatus ? View.VISIBLE : View.GONE;
            } else {
                icon = null;
                realName = null;
                headerVisibility = 0;
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> countdownLive;
                if (model != null) {
                    countdownLive = model.getCountdownLive();
                } else {
                    countdownLive = null;
                }
                updateLiveDataRegistration(5, countdownLive);

                countdown = countdownLive != null ? countdownLive.getValue() : null;

                boolean hasCountdown = countdown != null;
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (hasCountdown) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The countdown view is shown only while the countdown text is not null.
                titleVisibility = hasCountdown ? View.VISIBLE : View.GONE;
            } else {
                countdown = null;
                titleVisibility = 0;
            }
        } else {
            // No data bit is set, so these defaults only satisfy definite assignment. Every view
            // write below is guarded by the same mask as the value it uses, so none of these
            // defaults reaches a view.
            countdown = null;
            orderCostMissing = false;
            titleVisibility = 0;
            trackStatus = null;
            addressVisibility = 0;
            cutList = null;
            payTypeIndex = 0;
            trackTime = null;
            icon = null;
            headerVisibility = 0;
            realName = null;
            orderCostString = null;
            postageString = null;
            orderCodeString = null;
        }

        String costString;
        if ((dirtyFlags & 0xc1L) != 0) {
            // For example, an order whose cost is null yields the text "0.00", which is then
            // formatted with fmt_cost and highlighted in feeText.
            String orderCostOrDefault = orderCostMissing ? "0.00" : orderCostString;
            costString = feeText.getResources().getString(R.string.fmt_cost, orderCostOrDefault);
        } else {
            costString = null;
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // The image, name and header visibility share the task status group, so they always
            // change together.
            BindingAdapters.loadImage(this.qrImage, icon, null, AppCompatResources.getDrawable(qrImage.getContext(), R.drawable.default_head), true);
            TextViewBindingAdapter.setText(this.nameText, realName);
            this.headerLayout.setVisibility(headerVisibility);
        }

        // Listeners are attached only on 0x80, which only invalidateAll sets, so a new model keeps
        // the listeners already in place. Both listeners read the model at event time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.payContainer.setOnClickListener(this.clickListener);
            CardPayBinder.setListeners(this.cardPay, null, this.checkListener);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            // After a user's choice, this sets the index that checkListener has just stored.
            this.cardPay.setCheckIndex(payTypeIndex);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.orderCodeText, orderCodeString);
            // The consumables list, which is null when there is no order info, is handed to the
            // RecyclerView through BindingAdapters.
            BindingAdapters.setAdapterItems(this.itemList, cutList);
            SpannableBinding.setHighlightText(this.amountText, postageString, amountText.getResources().getString(R.string.money_unit), 10, null, null, null, null);
            SpannableBinding.setHighlightText(this.feeText, costString, feeText.getResources().getString(R.string.money_unit), 12, null, null, null, null);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, trackStatus);
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, trackTime);
            this.addressText.setVisibility(addressVisibility);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            this.statusText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.statusText, countdown);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x80 falls inside every group mask, so
            // it covers any bits already pending.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setModel(OrderDetailViewModel model) {
        this.model = model;
        synchronized (this) {
            // 0x40 lies in every group mask, so the next pass reads and registers all six LiveData
            // values from the new model but does not re-attach the listeners.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no model, a click on the pay container is ignored.
        OrderDetailViewModel model = this.model;
        if (model != null) {
            model.openStatusPage();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 sets the model, and any other id returns false.
        if (15 == variableId) {
            setModel((OrderDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
