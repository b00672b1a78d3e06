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
     * mUseLargeButton and mButtonLayerOpen start false and change only through the abstract
     * setters, which the implementation ties to variables 7 and 4.
     */
    public boolean mUseLargeButton;
    public boolean mButtonLayerOpen;
    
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
    
    public abstract void setButtonLayerOpen(final boolean buttonLayerOpen);
    
    public abstract void setUseLargeButton(final boolean useLargeButton);

    /**
     * The container, the root and the large-button setting under the names the predictor reads;
     * the next and close buttons show while the layer is open, the open button while it
     * is closed.
     */
    public RelativeLayout getPredictionContainer() { return container; }

    public View getFloatingButton() { return getRoot(); }

    public boolean getUseLargeButton() { return mUseLargeButton; }

    public static ViewControlButtonsBinding inflate(final LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_control_buttons, null, false);
    }
}
