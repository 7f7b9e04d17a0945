/*
 * Subclasses BaseViewModel with the given Application and adds no state or behavior of its own.
 */
package app.base2

import android.app.Application
import app.base3.BaseViewModel

class SimpleViewModel(application: Application) : BaseViewModel(application)
