package app.ui.handlers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.SettingsRepository

/** The settings screen's view model, holding the settings repository. */
class SettingsViewModel(application: Application, val settingsRepository: SettingsRepository) :
    AndroidViewModel(application)
