package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemStatusBinding extends d0.g_2 {
    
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
    
    public ItemStatusBinding(View view, ImageView icon, RelativeLayout container, TextView label, ImageView badge, ImageView arrow) {
        super(null, view, 0);
        this.icon = icon;
        this.container = container;
        this.label = label;
        this.badge = badge;
        this.arrow = arrow;
    }
    
    public abstract void setVisible(final boolean visible);
    
    public abstract void setEnabled(final boolean enabled);
}
