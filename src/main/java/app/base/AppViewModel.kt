package app.base

import android.app.Application

/**
 * Adds no members to app.base.BaseViewModel.
 */
class AppViewModel(app: Application) : BaseViewModel(app)
