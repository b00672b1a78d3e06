package app.ui2;

import access.LifecycleAccess;
import access.RetainedAccess;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponent
implements RetainedAccess, LifecycleAccess, GeneratedComponent {
    
    public final ActivityComponent self = this;
    public final AppComponent appComponent; 
    
    public final Provider provider;

    public ActivityComponent(AppComponent appComponent)
    {
        this.appComponent = appComponent;
        // ServiceProvider builds a new service on each get. The wrapped provider belongs to this
        // one ActivityComponent instance.
        provider = DoubleCheck.provider(new ServiceProvider());
    }
}
