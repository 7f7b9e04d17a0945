/*
 * Holds typed references to the views of the item_express_record layout. inflate builds the layout
 * and then delegates to bind, which looks up a TimelineView and three TextViews under the root and
 * fails at once if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalia.common.views.TimelineView;
import com.mellalia.purihome.R;

public final class ItemExpressRecordBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final TimelineView timeLine;

    public final TextView tvDate;

    public final TextView tvProgress;

    public final TextView tvStatus;

    private ItemExpressRecordBinding(LinearLayout rootView, TimelineView timeLine,
            TextView tvDate, TextView tvProgress, TextView tvStatus) {
        this.rootView = rootView;
        this.timeLine = timeLine;
        this.tvDate = tvDate;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemExpressRecordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind needs, while parent still
        // supplies layout parameters; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_express_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemExpressRecordBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id it searched
        // for, so the code after the block can name the missing view; only a full set of four
        // views reaches the return.
        missingId: {
            id = R.id.timeLine;
            TimelineView timeLine = (TimelineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeLine == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ItemExpressRecordBinding((LinearLayout) rootView, timeLine, tvDate,
                    tvProgress, tvStatus);
        }
        // For example, if tvProgress is absent, id is R.id.tvProgress at this point and the
        // message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
