package app.ui2;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Depends on the app component only; it holds no activity component.
 */
public final class FragmentComponent
implements screen.GeneratedInjector, dialog.GeneratedInjector, GeneratedComponent {

	public final AppComponent appComponent;

	public FragmentComponent(AppComponent appComponent)
	{
		this.appComponent = appComponent;
	}
}
