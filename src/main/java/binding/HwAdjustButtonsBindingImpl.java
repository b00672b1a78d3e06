package binding;

import android.view.View;
import android.widget.Button;

/** The binding of layout view_hw_adjust_buttons: its save button, with no variables. */
public final class HwAdjustButtonsBindingImpl extends d0.g_2
{
    public final Button saveButton;

    public HwAdjustButtonsBindingImpl(final View view) {
        super(null, view, 0);
        this.saveButton = (Button) d0.g_2.s0(view, 1, null)[0];
        this.saveButton.setTag(null);
        this.x0(view);
    }

    @Override
    public final void o0() {
    }

    @Override
    public final boolean q0() {
        return false;
    }

    @Override
    public final boolean t0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean y0(final int variableId, final Object value) {
        return false;
    }
}
