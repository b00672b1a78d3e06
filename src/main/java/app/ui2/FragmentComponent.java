package app.ui2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

import support.ModuleEntryPoint;

/**
 * Only keeps the ViewModelComponent it was built with. The reference cannot change afterwards.
 */
public final class FragmentComponent
implements L1.GeneratedInjector, P1.GeneratedInjector, ModuleEntryPoint, GeneratedComponent {

	public final ViewModelComponent viewModelComponent;

	public FragmentComponent(ViewModelComponent viewModelComponent)
	{
		this.viewModelComponent = viewModelComponent;
	}

	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
	{
		return viewModelComponent.getHiltInternalFactoryFactory();
	}
}
