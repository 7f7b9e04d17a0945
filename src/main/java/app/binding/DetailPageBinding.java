/*
 * Abstract data-binding base for an order-detail screen. It holds final references to the screen's
 * image, text, list and layout views plus a CardPay widget. It leaves setModel to a subclass that
 * stores an OrderDetailViewModel in model and drives the view updates.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalia.purihome.widgets.CardPay;

import app.order.detail.OrderDetailViewModel;

public abstract class DetailPageBinding extends ViewDataBinding {
    public final ImageView logo;
    public final ImageView bannerImage;
    public final ImageView qrImage;
    public final ImageView shareImage;
    public final LinearLayout payContainer;
    public final CardPay cardPay;
    public final RelativeLayout headerLayout;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView noteText;
    public final TextView feeText;
    public final TextView totalText;
    /**
     * Stays null until a subclass's setModel assigns it; it is protected so the concrete binding
     * can read it while binding views.
     */
    protected OrderDetailViewModel model;

    /**
     * Each view reference is assigned once and never changes. numBindings tells ViewDataBinding
     * how many observable slots the subclass registers, and obj is passed through untouched.
     */
    protected DetailPageBinding(Object obj, View root, int numBindings,
                                ImageView logo,
                                ImageView bannerImage,
                                ImageView qrImage,
                                ImageView shareImage,
                                LinearLayout payContainer,
                                CardPay cardPay,
                                RelativeLayout headerLayout,
                                RecyclerView itemList,
                                TextView titleText,
                                TextView subtitleText,
                                TextView amountText,
                                TextView dateText,
                                TextView statusText,
                                TextView noteText,
                                TextView feeText,
                                TextView totalText) {
        super(obj, root, numBindings);
        this.logo = logo;
        this.bannerImage = bannerImage;
        this.qrImage = qrImage;
        this.shareImage = shareImage;
        this.payContainer = payContainer;
        this.cardPay = cardPay;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.feeText = feeText;
        this.totalText = totalText;
    }

    /**
     * Implementations store the model and schedule the view updates that depend on it.
     */
    public abstract void setModel(OrderDetailViewModel model);
}
