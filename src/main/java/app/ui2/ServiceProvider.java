package app.ui2;

import providers.Provider;

import support.InAppReviewServiceImpl;

public final class ServiceProvider implements Provider {

    @Override
    public final Object get() {
        // Every call creates a new service instance.
        return new InAppReviewServiceImpl();
    }
}
