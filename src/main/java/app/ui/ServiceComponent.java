/*
 * Service-level injection component that holds only the app component it was created with.
 */
package app.ui;

import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponent
implements screen.GeneratedInjector, dialog.GeneratedInjector, GeneratedComponent {

	public final AppComponent appComponent;

	public ServiceComponent(AppComponent appComponent)
	{
		this.appComponent = appComponent;
	}
}
