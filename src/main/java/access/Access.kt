package access

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager

// Entry points of the app's dependency graph (app/ui), through which Hilt's managers reach the
// components: the retained component builds the activity component, and that one the fragment
// component.
interface ApplicationAccess
interface ActivityRetainedC : ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponent
interface ActivityC : FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent
