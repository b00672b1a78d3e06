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
    public final ImageView nextBtn;
    public final RelativeLayout container;
    public final TextView nextText;
    public final ImageView openButton;
    public final ImageView wBodyView;
    /**
     * enabled and visible start false and change only through the abstract setters, which the
     * implementation ties to variables 7 and 4.
     */
    public boolean enabled;
    public boolean visible;
    
    static {
        VIEW = 0;
    }
    
    public ViewControlButtonsBinding(View view, ImageView nextBtn, RelativeLayout container, TextView nextText, ImageView openButton, ImageView wBodyView) {
        super(null, view, 0);
        this.nextBtn = nextBtn;
        this.container = container;
        this.nextText = nextText;
        this.openButton = openButton;
        this.wBodyView = wBodyView;
    }
    
    public abstract void setVisible(final boolean visible);
    
    public abstract void setEnabled(final boolean enabled);

    /**
     * The layout's views and variables under the names the predictor service reads: the next and
     * close buttons show while the layer is open (visible), the open button while it is
     * closed; the large-button setting is the enabled variable.
     */
    public ImageView getNextBtn() { return nextBtn; }

    public ImageView getWBodyView() { return wBodyView; }

    public ImageView getOpenButton() { return openButton; }

    public TextView getNextText() { return nextText; }

    public RelativeLayout getPredictionContainer() { return container; }

    public View getFloatingButton() { return getRoot(); }

    public boolean getUseLargeButton() { return enabled; }

    public void setUseLargeButton(final boolean useLargeButton) { setEnabled(useLargeButton); }

    public void setButtonLayerOpen(final boolean open) { setVisible(open); }

    public static ViewControlButtonsBinding inflate(final LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_control_buttons, null, false);
    }
}
