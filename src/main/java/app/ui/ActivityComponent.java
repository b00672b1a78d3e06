/*
 * Wires injection for one activity. It keeps the app and retained components, builds a class-name
 * key map of four view models, and gives Hilt a view-model factory whose builder makes each
 * ViewModelComponent from those two parents. The saved state handle and lifecycle passed to that
 * builder are dropped, so they do not affect the component. Fragment builders likewise ignore the
 * fragment and build a FragmentComponent from this activity component.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import access.ActivityC;

import dagger.hilt.internal.GeneratedComponent;

import factory.TaggedPair;

import immutable.ArrayBackedMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;

/**
 * Holds the app and retained components and builds the set of view model keys.
 */
public final class ActivityComponent
implements J1.GeneratedInjector, K1.GeneratedInjector, ActivityEntryPoint, ActivityC, GeneratedComponent {

	/**
	 * Lets the anonymous fragment builder pass this activity component without naming the outer
	 * instance.
	 */
	public final ActivityComponent self = this;
	public final AppComponent appComponent;
	public final ActivityRetainedComponent activityRetainedComponent;

	public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent)
	{
		this.appComponent = appComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	public final TaggedPair viewModelFactories()
	{
		// view model class names, each mapped to TRUE
		Object[] keysAndValues = new Object[8];
		keysAndValues[0] = "app.billing.BillingViewModel";
		keysAndValues[1] = Boolean.TRUE;
		keysAndValues[2] = "app.mainmenu.MainMenuViewModel";
		keysAndValues[3] = Boolean.TRUE;
		keysAndValues[4] = "app.ui.handlers.SettingsViewModel";
		keysAndValues[5] = Boolean.TRUE;
		keysAndValues[6] = "app.update.UpdateViewModel";
		keysAndValues[7] = Boolean.TRUE;
		// The array alternates key and value, so its eight slots hold four entries, which matches
		// the 4 passed here; adding a view model means growing both.
		ArrayBackedMap keys = ArrayBackedMap.create(4, keysAndValues, null);
		Map keyMap = LazyClassKeyMap.of(keys);
		// The 2-tagged pair keeps the app component first and the retained component second;
		// build() below casts them back in that order.
		TaggedPair components = new TaggedPair(2, appComponent, activityRetainedComponent);
		// getHiltInternalFactoryFactory reads the key map with getFirst() and the parent pair with
		// getSecond(), so swapping these arguments breaks its casts.
		return new TaggedPair(13, keyMap, components);
	}

	/**
	 * Hilt's view-model factories for this activity and its fragments: the key set above, and the
	 * parent components of kind 2 that each view model's component is built from.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
	{
		TaggedPair factories = viewModelFactories();
		TaggedPair parents = (TaggedPair) factories.getSecond();
		ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
			@Override
			public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
				// The handle is not stored, so each build() call returns the same kind of
				// component whatever handle was given.
				return this;
			}

			@Override
			public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
				return this;
			}

			@Override
			public dagger.hilt.android.components.ViewModelComponent build() {
				// Every build() makes a new ViewModelComponent, so view models never share one.
				return new ViewModelComponent((AppComponent) parents.getFirst(), (ActivityRetainedComponent) parents.getSecond());
			}
		};
		// The cast is unchecked because the key map was built as a raw Map.
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
				(Map<Class<?>, Boolean>) factories.getFirst(), builder);
	}

	@Override
	public FragmentComponentBuilder fragmentComponentBuilder()
	{
		// Each call returns a fresh builder; fragment() keeps nothing, so build() depends only on
		// this activity component.
		return new FragmentComponentBuilder() {
			@Override
			public FragmentComponentBuilder fragment(Fragment fragment) {
				return this;
			}

			@Override
			public dagger.hilt.android.components.FragmentComponent build() {
				return new FragmentComponent(self);
			}
		};
	}
}
