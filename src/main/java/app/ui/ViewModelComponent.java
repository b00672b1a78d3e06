/*
 * View-model component that maps the four view model classes to providers built against
 * appComponent. ActivityComponent's factory builder makes one on each build call, and
 * getHiltViewModelMap hands back the class-to-provider map from which the view model is obtained.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import app.billing.BillingViewModel;
import app.mainmenu.MainMenuViewModel;
import app.ui.handlers.SettingsViewModel;
import app.update.UpdateViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.internal.GeneratedComponent;

import support.ViewModelC;

public final class ViewModelComponent implements ViewModelC, GeneratedComponent {

	public final DependencyProvider billingViewModelProvider;
	public final DependencyProvider mainMenuViewModelProvider;
	public final DependencyProvider settingsViewModelProvider;
	public final DependencyProvider updateViewModelProvider;

	/**
	 * Uses indices 0 to 3 with second argument 1, all tied to appComponent, and they are not
	 * wrapped in DoubleCheck.provider the way AppComponent's are.
	 */
	public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent)
	{
		// Same indices as AppComponent's first four providers, but with 1 in the second argument
		// where those pass 0.
		this.billingViewModelProvider = new DependencyProvider(appComponent, 0, 1);
		this.mainMenuViewModelProvider = new DependencyProvider(appComponent, 1, 1);
		this.settingsViewModelProvider = new DependencyProvider(appComponent, 2, 1);
		this.updateViewModelProvider = new DependencyProvider(appComponent, 3, 1);
	}

	/** The view models by class, as the key set of ActivityComponent names them. */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap()
	{
		// Built anew on each call, so changes one caller makes to the map never reach another
		// caller's map.
		Map map = new HashMap();
		map.put(BillingViewModel.class, billingViewModelProvider);
		map.put(MainMenuViewModel.class, mainMenuViewModelProvider);
		map.put(SettingsViewModel.class, settingsViewModelProvider);
		map.put(UpdateViewModel.class, updateViewModelProvider);
		return map;
	}

	@Override
	public Map<Class<?>, Object> getHiltViewModelAssistedMap()
	{
		// Empty, so no view model here is served through the assisted path.
		return Collections.emptyMap();
	}
}
