package app.base

import android.app.Application
import app.base2.BaseViewModel

/**
 * Adds no members to app.base2.BaseViewModel.
 */
class AppViewModel(app: Application) : BaseViewModel(app)
