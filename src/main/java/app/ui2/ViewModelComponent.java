package app.ui2;

import androidx.lifecycle.ViewModel;

import app.billing2.BillingViewModel;
import app.mainmenu.MainMenuViewModel;
import app.ui.handlers.SettingsViewModel;
import app.update.UpdateViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.internal.GeneratedComponent;

import support.ProviderEntryPoint;

public final class ViewModelComponent implements ProviderEntryPoint, GeneratedComponent {

	public final DependencyProvider provider0;
	public final DependencyProvider provider1;
	public final DependencyProvider provider2;
	public final DependencyProvider provider3;

	/**
	 * Uses indices 0 to 3 with second argument 1, all tied to appComponent, and they are not
	 * wrapped in DoubleCheck.provider the way AppComponent's are.
	 */
	public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent)
	{
		this.provider0 = new DependencyProvider(appComponent, 0, 1);
		this.provider1 = new DependencyProvider(appComponent, 1, 1);
		this.provider2 = new DependencyProvider(appComponent, 2, 1);
		this.provider3 = new DependencyProvider(appComponent, 3, 1);
	}

	/** The view models by class, as the key set of ActivityComponent names them. */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap()
	{
		Map map = new HashMap();
		map.put(BillingViewModel.class, provider0);
		map.put(MainMenuViewModel.class, provider1);
		map.put(SettingsViewModel.class, provider2);
		map.put(UpdateViewModel.class, provider3);
		return map;
	}

	@Override
	public Map<Class<?>, Object> getHiltViewModelAssistedMap()
	{
		return Collections.emptyMap();
	}
}
