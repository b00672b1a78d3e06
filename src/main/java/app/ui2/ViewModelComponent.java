package app.ui2;

import access.ComponentAccess;

import dagger.hilt.internal.GeneratedComponent;

import factory.TaggedPair;

import immutable.ArrayBackedMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import support.ComponentEntryPoint;

/**
 * Holds the app and activity components and builds the set of view model keys.
 */
public final class ViewModelComponent
implements J1.GeneratedInjector, K1.GeneratedInjector, ComponentEntryPoint, ComponentAccess, GeneratedComponent {

	public final ViewModelComponent self = this;
	public final AppComponent appComponent;
	public final ActivityComponent activityComponent;

	public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent)
	{
		this.appComponent = appComponent;
		this.activityComponent = activityComponent;
	}

	public final TaggedPair viewModelFactories()
	{
		// view model class names, each mapped to TRUE
		Object[] keysAndValues = new Object[8];
		keysAndValues[0] = "K1.j";
		Boolean enabled = Boolean.TRUE;
		keysAndValues[1] = enabled;
		keysAndValues[2] = "L1.p";
		keysAndValues[3] = enabled;
		keysAndValues[4] = "J1.p";
		keysAndValues[5] = enabled;
		keysAndValues[6] = "P1.f";
		keysAndValues[7] = enabled;
		// 4 is the number of pairs. Keys sit at even indexes and values at odd ones, so a new key
		// grows the array by two and raises this count.
		ArrayBackedMap keys = ArrayBackedMap.create(4, keysAndValues, null);
		Map keyMap = LazyClassKeyMap.of(keys);
		ActivityComponent activityComponent = this.activityComponent;
		AppComponent appComponent = this.appComponent;
		TaggedPair components = new TaggedPair(2, appComponent, activityComponent);
		return new TaggedPair(13, keyMap, components);
	}
}
