package support

import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

// Entry points of the app's dependency graph (app/ui) through which Hilt's view-model factories
// of activities and fragments reach the view models.
interface ViewModelC : HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent
interface FragmentC : DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent
