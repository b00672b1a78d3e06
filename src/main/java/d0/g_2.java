package d0;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import binding.DataBinding;

/**
 * androidx.databinding.ViewDataBinding under the short names the app's binding classes use:
 * they override o0, q0, t0 and y0 and call the other members below.
 */
public abstract class g_2 extends DataBinding {

    /** The build's SDK level. */
    public static final int m = Build.VERSION.SDK_INT;

    /** The root view of the binding. */
    protected final View e;

    protected g_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        e = root;
    }

    /** mapBindings: the views of the layout, by their "binding_N" tags and by the ids given. */
    public static Object[] s0(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    public final void x0(View view) {
        setRootTag(view);
    }

    public final void v0() {
        requestRebind();
    }

    public final void Q(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public final boolean z0(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    /** executeBindings */
    public abstract void o0();

    /** hasPendingBindings */
    public abstract boolean q0();

    /** onFieldChange, with the field id before the changed object. */
    public abstract boolean t0(int localFieldId, int fieldId, Object object);

    /** setVariable */
    public abstract boolean y0(int variableId, Object value);

    @Override
    protected final void executeBindings() {
        o0();
    }

    @Override
    public final boolean hasPendingBindings() {
        return q0();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return t0(localFieldId, fieldId, object);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return y0(variableId, value);
    }

    /** The bindings keep their dirty flags to themselves, so this only asks for a new pass. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
