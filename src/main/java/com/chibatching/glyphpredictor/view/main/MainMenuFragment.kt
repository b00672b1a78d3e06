package com.chibatching.glyphpredictor.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.mainmenu.DefaultViewModelFactoryProvider
import app.mainmenu.FragmentArgumentsProvider
import app.mainmenu.LiveDataObserverLambda
import app.mainmenu.MainMenuLambda
import app.mainmenu.MainMenuViewModel
import app.mainmenu.ViewModelStoreProvider
import app.ui.binding.FragmentMainMenuBindingImpl
import app.ui.handlers.NavDestinationListener
import com.chibatching.glyphpredictor.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The main menu: a list of cards built by MainMenuLambda from the checks of MainMenuViewModel,
 * which run each time this destination shows and rebuild the list once all three are known.
 */
class MainMenuFragment : Fragment(), GeneratedComponentManager<Any> {
    lateinit var binding: FragmentMainMenuBindingImpl

    private val owner = lazy(LazyThreadSafetyMode.NONE) { FragmentArgumentsProvider(0, this)() as ViewModelStoreOwner }

    val viewModelDelegate: Lazy<MainMenuViewModel> = ViewModelLazy(
        MainMenuViewModel::class,
        { ViewModelStoreProvider(owner, 0)() as ViewModelStore },
        { DefaultViewModelFactoryProvider(this, owner, 0)() as ViewModelProvider.Factory },
        { ViewModelStoreProvider(owner, 1)() as CreationExtras },
    )

    val viewModel: MainMenuViewModel get() = viewModelDelegate.value

    private val componentManager by lazy { FragmentComponentManager(this) }

    private val destinationListener = NavDestinationListener(this, 1)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_menu, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        MainMenuLambda(this, 0)(null)

        val checked = MediatorLiveData<Boolean>()
        checked.addSource(viewModel.billingStatus) { LiveDataObserverLambda(viewModel, checked, 0)(it) }
        checked.addSource(viewModel.dozeWhitelistStatus) { LiveDataObserverLambda(viewModel, checked, 1)(it) }
        checked.addSource(viewModel.glyphDataStatus) { LiveDataObserverLambda(viewModel, checked, 2)(it) }
        checked.observe(viewLifecycleOwner) { binding.recyclerView.requestModelBuild() }

        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }
}
