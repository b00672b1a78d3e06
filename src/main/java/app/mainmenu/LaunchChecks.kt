package app.mainmenu

/** Runs the main menu's billing, battery and glyph data checks and stores their results. */
suspend fun MainMenuViewModel.launchChecks() = runMainMenuChecks(this)
