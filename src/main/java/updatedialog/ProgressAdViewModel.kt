package updatedialog

/** The update dialog's view model. */
typealias ProgressAdViewModel = app.update.UpdateViewModel
