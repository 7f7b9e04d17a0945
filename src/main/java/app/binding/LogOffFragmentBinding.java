/*
 * Shows the model's url in the text view and forwards the button click to next(). setModel, or an
 * update to the observed url LiveData, sets a dirty bit. requestRebind then schedules
 * executeBindings, which moves observation to the current url and writes its value into the text
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.logoff.LogoffViewModel;

/**
 * Binds log_off_fragment: the cancellation terms' address (binding_1) from the model's url and the
 * "next" button (binding_2), which asks the server whether the account may be deleted. Dirty bits:
 * 1 url LiveData, 2 model, 4 full rebind.
 */
public class LogOffFragmentBinding extends ViewDataBinding {
    public final TextView textView;
    public final Button nextButton;
    protected LogoffViewModel model;
    private long dirtyFlags = -1;

    public LogOffFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 views are mapped by tag and none by id, so no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LogOffFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, for the url LiveData.
        super(bindingComponent, root, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.nextButton = (Button) bindings[2];
        this.nextButton.setTag(null);
        this.nextButton.setOnClickListener(v -> {
            // The model is read at click time, so clicks before setModel do nothing.
            LogoffViewModel m = this.model;
            if (m != null) m.next();
        });
        setRootTag(root);
        invalidateAll();
    }

    public LogoffViewModel getModel() {
        return model;
    }

    public void setModel(LogoffViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 15 is the variable id that setVariable accepts for the model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (field id 0) of slot 0 mark the text dirty; others return false
        // and schedule nothing.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((dirty & 7) == 0) return;
        LiveData<String> url = model == null ? null : model.getUrl();
        // Observation moves to the new model's url, or is dropped when the model is null, so an
        // old model's updates stop reaching this view.
        updateLiveDataRegistration(0, url);
        // A null model or url clears the text; getValue is also null until the LiveData is first
        // given a value.
        textView.setText(url == null ? null : url.getValue());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the mask of 7 in executeBindings, so the text binding runs again.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setModel((LogoffViewModel) variable);
            return true;
        }
        return false;
    }
}
