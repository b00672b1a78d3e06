package app.ui2;

import dagger.hilt.internal.GeneratedComponent;

import support.ProviderEntryPoint;

public final class ActivityProviders implements ProviderEntryPoint, GeneratedComponent {

	public final DependencyProvider provider0;
	public final DependencyProvider provider1;
	public final DependencyProvider provider2;
	public final DependencyProvider provider3;

	/**
	 * Uses indices 0 to 3 with second argument 1, all tied to appComponent, and they are not
	 * wrapped in CachedProvider the way AppComponent's are.
	 */
	public ActivityProviders(AppComponent appComponent, ActivityComponent activityComponent)
	{
		this.provider0 = new DependencyProvider(appComponent, 0, 1);
		this.provider1 = new DependencyProvider(appComponent, 1, 1);
		this.provider2 = new DependencyProvider(appComponent, 2, 1);
		this.provider3 = new DependencyProvider(appComponent, 3, 1);
	}
}
