package binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/** The binding of layout view_hw_adjust_buttons: its save button, with no variables. */
public final class ViewHwAdjustButtonsBindingImpl extends ViewDataBinding
{
    public final Button saveButton;

    public ViewHwAdjustButtonsBindingImpl(final View view) {
        super(null, view, 0);
        this.saveButton = (Button) mapBindings(null, view, 1, null, null)[0];
        this.saveButton.setTag(null);
        this.setRootTag(view);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
