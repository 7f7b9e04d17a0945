/*
 * Plain view binding for the item_log_title layout. inflate creates the view tree, and bind looks
 * up five required children by id. It returns a binding holding them with the LinearLayout root,
 * or throws when any child is absent. There is no observable state, so callers use the public view
 * fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalia.purihome.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLogTitleBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootLayout;
    public final CardView addCard;
    public final RecyclerView logList;
    public final TextView dayText;
    public final TextView monthText;
    public final TextView weekText;

    private ItemLogTitleBinding(LinearLayout root,
                                CardView addCard,
                                RecyclerView logList,
                                TextView dayText,
                                TextView monthText,
                                TextView weekText) {
        this.rootLayout = root;
        this.addCard = addCard;
        this.logList = logList;
        this.dayText = dayText;
        this.monthText = monthText;
        this.weekText = weekText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching, so bind receives the layout root itself, then adds it to parent
     * only when asked. Passing attachToParent true with a null parent throws NullPointerException.
     */
    public static ItemLogTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_log_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks the children in a fixed order: addCard, rvLog, tvDay, tvMonth, tvWeek. The first
     * missing one throws NullPointerException naming its resource, so a layout lacking both tvDay
     * and tvMonth fails on tvDay. root must itself be a LinearLayout, or the final cast throws
     * ClassCastException.
     */
    public static ItemLogTitleBinding bind(View root) {
        CardView addCard = (CardView) ViewBindings.findChildViewById(root, R.id.addCard);
        if (addCard != null) {
            RecyclerView logList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvLog);
            if (logList != null) {
                TextView dayText = (TextView) ViewBindings.findChildViewById(root, R.id.tvDay);
                if (dayText != null) {
                    TextView monthText = (TextView) ViewBindings.findChildViewById(root, R.id.tvMonth);
                    if (monthText != null) {
                        TextView weekText = (TextView) ViewBindings.findChildViewById(root, R.id.tvWeek);
                        if (weekText != null) {
                            return new ItemLogTitleBinding((LinearLayout) root, addCard, logList, dayText, monthText, weekText);
                        }
                        String missingId = root.getResources().getResourceName(R.id.tvWeek);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    String missingId = root.getResources().getResourceName(R.id.tvMonth);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                String missingId = root.getResources().getResourceName(R.id.tvDay);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            String missingId = root.getResources().getResourceName(R.id.rvLog);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        String missingId = root.getResources().getResourceName(R.id.addCard);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
