/*
 * Abstract data-binding base that holds typed references to the views of an appraisal detail
 * layout and a protected AppraiseViewModel slot. Subclasses pass the views in through the
 * constructor and implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import appraise.AppraiseViewModel;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class DetailBinding extends ViewDataBinding {
    public final ImageView clearIcon;
    public final TextView dateText;
    public final TextView descriptionText;
    public final ImageView moreIcon;
    protected AppraiseViewModel mViewModel;
    public final RecyclerView photoList;
    public final TextView priceText;
    public final MaterialRatingBar ratingBar;
    public final TextView ratingText;
    public final RecyclerView reviewList;
    public final NestedScrollView scrollContent;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionTwo;
    public final EditText searchInput;
    public final TextView titleText;

    public abstract void setViewModel(AppraiseViewModel appraiseViewModel);

    /**
     * Arguments arrive in this order: search input, clear icon, more icon, the four sections,
     * rating bar, review list then photo list, scroll view, then title, price, description, rating
     * and date text.
     */
    protected DetailBinding(Object obj, View view, int i, EditText editText, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, MaterialRatingBar materialRatingBar, RecyclerView recyclerView, RecyclerView recyclerView2, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // i is passed to ViewDataBinding as its local field count.
        super(obj, view, i);
        this.searchInput = editText;
        this.clearIcon = imageView;
        this.moreIcon = imageView2;
        this.sectionOne = linearLayout;
        this.sectionTwo = linearLayout2;
        this.sectionThree = linearLayout3;
        this.sectionFour = linearLayout4;
        this.ratingBar = materialRatingBar;
        this.reviewList = recyclerView;
        this.photoList = recyclerView2;
        this.scrollContent = nestedScrollView;
        this.titleText = textView;
        this.priceText = textView2;
        this.descriptionText = textView3;
        this.ratingText = textView4;
        this.dateText = textView5;
    }
}
