/*
 * Fragment component that keeps the ActivityComponent it was built with and answers view-model
 * factory requests through it.
 */
package app.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

import support.FragmentC;

/**
 * Only keeps the ActivityComponent it was built with. The reference cannot change afterwards.
 */
public final class FragmentComponent
implements L1.GeneratedInjector, P1.GeneratedInjector, FragmentC, GeneratedComponent {

	public final ActivityComponent activityComponent;

	public FragmentComponent(ActivityComponent activityComponent)
	{
		this.activityComponent = activityComponent;
	}

	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
	{
		// Delegates, so fragments see the same view model keys and parent components as their
		// activity.
		return activityComponent.getHiltInternalFactoryFactory();
	}
}
