/*
 * Observable view state for a status display: each setter notifies data binding only when the
 * value actually changes, so bound views update once per real change.
 */
package com.mellalia.purihome.model

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable

// The numbers passed to notifyPropertyChanged are data-binding property ids.
class State : BaseObservable() {
    var icon: Drawable? = null
        set(value) {
            // This check skips the notification when the same value is set again.
            if (field != value) {
                field = value
                notifyPropertyChanged(6)
            }
        }

    var value: Status = Status.Start
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(14)
            }
        }

    var tip: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(13)
            }
        }

    var show: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(10)
            }
        }
}
