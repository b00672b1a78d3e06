package app.ui2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import access.ApplicationAccess;
import access.SingletonAccess;

import application.ApplicationEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.components.SingletonComponent;

public final class AppComponent
implements SingletonComponent,
		ApplicationEntryPoint,
		SingletonAccess,
		ApplicationAccess,
		GeneratedComponent
{
	public final AppComponent self = this;
	public final ApplicationContextModule appModule;
	public final Provider provider0;
	public final Provider provider2;
	public final Provider provider1;
	public final Provider provider4;
	public final Provider provider3;
	public final Provider provider5;
	public final Provider provider7;
	public final Provider provider9;
	public final Provider provider8;
	public final Provider provider6;
	public final Provider provider10;

	public AppComponent(ApplicationContextModule contextModule)
	{
		this.appModule = contextModule;
		// The first number matches the field name and the second is 0 for every provider. Fields
		// are assigned out of numeric order, so match them by number, not by position.
		provider0 = DoubleCheck.provider(new DependencyProvider(this, 0, 0));
		provider2 = DoubleCheck.provider(new DependencyProvider(this, 2, 0));
		provider1 = DoubleCheck.provider(new DependencyProvider(this, 1, 0));
		provider4 = DoubleCheck.provider(new DependencyProvider(this, 4, 0));
		provider3 = DoubleCheck.provider(new DependencyProvider(this, 3, 0));
		provider5 = DoubleCheck.provider(new DependencyProvider(this, 5, 0));
		provider7 = DoubleCheck.provider(new DependencyProvider(this, 7, 0));
		provider9 = DoubleCheck.provider(new DependencyProvider(this, 9, 0));
		provider8 = DoubleCheck.provider(new DependencyProvider(this, 8, 0));
		provider6 = DoubleCheck.provider(new DependencyProvider(this, 6, 0));
		provider10 = DoubleCheck.provider(new DependencyProvider(this, 10, 0));
	}

	/** Each activity's retained component; this graph keeps nothing in the saved state. */
	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder()
	{
		return new ActivityRetainedComponentBuilder() {
			@Override
			public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
				return this;
			}

			@Override
			public dagger.hilt.android.components.ActivityRetainedComponent build() {
				return new ActivityRetainedComponent(self);
			}
		};
	}
}
