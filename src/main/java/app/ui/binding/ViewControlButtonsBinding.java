package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chibatching.lorrivia.R;

public abstract class ViewControlButtonsBinding extends ViewDataBinding {
    
    public static final int VIEW;
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView label;
    public final ImageView badge;
    public final ImageView arrow;
    /**
     * enabled and visible start false and change only through the abstract setters, which the
     * implementation ties to variables 7 and 4.
     */
    public boolean enabled;
    public boolean visible;
    
    static {
        VIEW = 0;
    }
    
    public ViewControlButtonsBinding(View view, ImageView icon, RelativeLayout container, TextView label, ImageView badge, ImageView arrow) {
        super(null, view, 0);
        this.icon = icon;
        this.container = container;
        this.label = label;
        this.badge = badge;
        this.arrow = arrow;
    }
    
    public abstract void setVisible(final boolean visible);
    
    public abstract void setEnabled(final boolean enabled);

    /**
     * The layout's views and variables under the names the predictor service reads: the next and
     * close buttons show while the layer is open (visible), the open button ("overlay") while it is
     * closed; the large-button setting is the enabled variable.
     */
    public ImageView getNextBtn() { return icon; }

    public ImageView getPrevText() { return arrow; }

    public ImageView getOverlay() { return badge; }

    public TextView getNextText() { return label; }

    public RelativeLayout getPredictionContainer() { return container; }

    public View getFloatingButton() { return getRoot(); }

    public boolean getUseLargeButton() { return enabled; }

    public void setUseLargeButton(final boolean useLargeButton) { setEnabled(useLargeButton); }

    public void setButtonLayerOpen(final boolean open) { setVisible(open); }

    public static ViewControlButtonsBinding inflate(final LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_control_buttons, null, false);
    }
}
