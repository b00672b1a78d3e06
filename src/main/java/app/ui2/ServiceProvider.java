package app.ui2;

import dagger.internal.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ServiceProvider implements Provider {

    @Override
    public final Object get() {
        // Every call creates a new service instance.
        return new RetainedLifecycleImpl();
    }
}
