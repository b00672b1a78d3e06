package app.ui;

import dagger.internal.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class RetainedLifecycleProvider implements Provider {

    @Override
    public final Object get() {
        // Every call creates a new lifecycle instance.
        return new RetainedLifecycleImpl();
    }
}
