/*
 * Root of the app's component graph. It keeps the application context module and eleven providers,
 * each a DependencyProvider wrapped by Dagger's DoubleCheck.provider, so each dependency is made
 * at most once and only on its first get. retainedComponentBuilder hands out builders whose build
 * wraps this same instance in a new ActivityRetainedComponent, so the retained, activity and
 * view-model components below all share these singletons.
 */
package app.ui;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import access.ApplicationAccess;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import application.ApplicationEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.components.SingletonComponent;

public final class AppComponent
implements SingletonComponent,
		ApplicationEntryPoint,
		HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		ApplicationAccess,
		GeneratedComponent
{
	/**
	 * Lets the anonymous builder below pass this component on, since inside that builder this
	 * means the builder itself.
	 */
	public final AppComponent self = this;
	public final ApplicationContextModule appModule;
	/**
	 * Providers are final and set only in the constructor, so all of them exist before any builder
	 * is handed out.
	 */
	public final Provider timberTreesProvider;
	public final Provider purchaseStateProvider;
	public final Provider purchaseRepositoryProvider;
	public final Provider glyphDatabaseProvider;
	public final Provider glyphRepositoryProvider;
	public final Provider settingsRepositoryProvider;
	public final Provider localGlyphRepositoryProvider;
	public final Provider glyphApiProvider;
	public final Provider remoteDataSourceProvider;
	public final Provider glyphDataUpdateUseCaseProvider;
	public final Provider firebaseAnalyticsProvider;

	public AppComponent(ApplicationContextModule contextModule)
	{
		this.appModule = contextModule;
		// The first number is the index DependencyProvider builds for that field and the second is
		// 0 for every provider. Fields are assigned out of numeric order, so match them by number,
		// not by position.
		timberTreesProvider = DoubleCheck.provider(new DependencyProvider(this, 0, 0));
		purchaseStateProvider = DoubleCheck.provider(new DependencyProvider(this, 2, 0));
		purchaseRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 1, 0));
		glyphDatabaseProvider = DoubleCheck.provider(new DependencyProvider(this, 4, 0));
		glyphRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 3, 0));
		settingsRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 5, 0));
		localGlyphRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 7, 0));
		glyphApiProvider = DoubleCheck.provider(new DependencyProvider(this, 9, 0));
		remoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 8, 0));
		glyphDataUpdateUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 6, 0));
		// Index 10 is the highest, so the eleven providers cover 0 through 10 with none skipped or
		// repeated.
		firebaseAnalyticsProvider = DoubleCheck.provider(new DependencyProvider(this, 10, 0));
	}

	/** Each activity's retained component; this graph keeps nothing in the saved state. */
	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder()
	{
		return new ActivityRetainedComponentBuilder() {
			@Override
			public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
				// The holder is not stored, so calling this or not makes no difference to what
				// build returns.
				return this;
			}

			@Override
			public dagger.hilt.android.components.ActivityRetainedComponent build() {
				// Each call makes a new retained component and nothing is cached, so two builds
				// give two objects over the same singleton graph.
				return new ActivityRetainedComponent(self);
			}
		};
	}
}
