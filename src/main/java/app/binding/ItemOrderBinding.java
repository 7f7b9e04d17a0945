/*
 * Looks up each child view of an inflated item_order layout by id and keeps them in final fields,
 * with the footer wrapped in its own FooterBinding. bind checks the ids in a fixed order inside a
 * labeled block, and the first view not found breaks out of it. The id variable then still names
 * that view, so the thrown exception reports which one is absent. inflate never attaches during
 * inflation and adds the root to the parent itself when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;

public final class ItemOrderBinding implements ViewBinding {

    private final LinearLayout root;

    public final LinearLayout llAction;

    public final LinearLayout llConsumable;

    /**
     * Holds the nested binding for the footer view, not the view itself.
     */
    public final FooterBinding llFooter;

    public final TextView tvAction1;

    public final TextView tvAction2;

    public final TextView tvConst;

    public final TextView tvCount;

    public final TextView tvDate;

    public final TextView tvPostage;

    public final TextView tvRemain;

    public final TextView tvStatus;

    private ItemOrderBinding(LinearLayout rootView, LinearLayout llAction,
            LinearLayout llConsumable, FooterBinding footer,
            TextView tvAction1, TextView tvAction2, TextView tvConst,
            TextView tvCount, TextView tvDate, TextView tvPostage,
            TextView tvRemain, TextView tvStatus) {
        this.root = rootView;
        this.llAction = llAction;
        this.llConsumable = llConsumable;
        this.llFooter = footer;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.tvConst = tvConst;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvPostage = tvPostage;
        this.tvRemain = tvRemain;
        this.tvStatus = tvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the item root; the parent, when given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderBinding bind(View rootView) {
        // Declared outside the block so it survives the break and names the view that was not
        // found.
        int id;
        // Each lookup sets id before searching and breaks on null; reaching the return means all
        // eleven views were found.
        missingId: {
            id = R.id.llAction;
            // A view found under this id but of another type makes the cast throw
            // ClassCastException rather than reach the missing-id message.
            LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.llConsumable;
            LinearLayout llConsumable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llConsumable == null) {
                break missingId;
            }

            id = R.id.llFooter;
            View llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }
            // Bound before the remaining lookups; any exception from FooterBinding.bind propagates
            // directly instead of through the missing-id message.
            FooterBinding footer = FooterBinding.bind(llFooter);

            id = R.id.tvAction1;
            TextView tvAction1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAction1 == null) {
                break missingId;
            }

            id = R.id.tvAction2;
            TextView tvAction2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAction2 == null) {
                break missingId;
            }

            id = R.id.tvConst;
            TextView tvConst = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConst == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvPostage;
            TextView tvPostage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPostage == null) {
                break missingId;
            }

            id = R.id.tvRemain;
            TextView tvRemain = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemain == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type throws ClassCastException.
            return new ItemOrderBinding((LinearLayout) rootView, llAction, llConsumable, footer,
                    tvAction1, tvAction2, tvConst, tvCount, tvDate, tvPostage, tvRemain, tvStatus);
        }
        // Example: if tvDate is absent, id still holds R.id.tvDate, and the message ends with that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
