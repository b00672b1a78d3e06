/*
 * Hilt's activity-retained component, built on the app component. It gives out one retained
 * lifecycle, made on first request and then kept. It hands out builders whose build step makes a
 * new ActivityComponent that shares this component's app component and this instance.
 */
package app.ui;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import access.ActivityRetainedC;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent
implements ActivityRetainedC, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    
    /**
     * Inside the anonymous builder below, this means the builder, so self is what passes this
     * component to each ActivityComponent.
     */
    public final ActivityRetainedComponent self = this;
    public final AppComponent appComponent; 
    
    public final Provider retainedLifecycleProvider;

    public ActivityRetainedComponent(AppComponent appComponent)
    {
        this.appComponent = appComponent;
        // RetainedLifecycleProvider builds a new lifecycle on each get. The wrapped provider
        // belongs to this one ActivityRetainedComponent instance.
        retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle()
    {
        // DoubleCheck keeps the first lifecycle it gets, so every later call on this component
        // returns that same instance.
        return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }

    /** The component of each activity created while this retained one lives. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder()
    {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored, so build gives the same kind of component whatever
                // activity was passed.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build call creates a new ActivityComponent, so no two activities share one.
                return new ActivityComponent(appComponent, self);
            }
        };
    }
}
