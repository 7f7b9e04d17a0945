/*
 * Backs an editable address form through data binding, firing each property's change id only when
 * its value actually changes. Setting province, city or county also rebuilds the display address
 * string. Each of the six text fields' setters recomputes enable, which is true only when all six
 * are non-empty. setInfo loads an AddressInfo through these setters, or clears every field on
 * null, and getInfo packs the current values back into a new AddressInfo.
 */
package com.mellalia.purihome.model.net

import android.text.TextUtils
import androidx.databinding.BaseObservable

// Numbers passed to notifyPropertyChanged are the data-binding property ids.
class ObservableAddress : BaseObservable() {

    var address: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1)
            }
        }

    var enable: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(5)
            }
        }

    /**
     * Plain field with no change notification; setInfo sets it to false when info is null.
     */
    var defaultX: Boolean = false
        get() = field

    var id: String? = null
        get() = field

    var city: String? = null
            get() = field
            set(value) {
                if (field != value) {
                    field = value
                    notifyPropertyChanged(2)
                    // enable is recomputed on every change, so it always reflects the current six
                    // fields.
                    enable = checkState()
                    // Example: with only province "A" and city "B" set, address becomes "A B "
                    // with a trailing space.
                    address = checkAddress()
                }
            }

    var county: String? = null
            get() = field
            set(value) {
                if (field != value) {
                    field = value
                    notifyPropertyChanged(3)
                    enable = checkState()
                    address = checkAddress()
                }
            }

    var name: String? = null
            get() = field
            set(value) {
                if (field != value) {
                    field = value
                    notifyPropertyChanged(7)
                    enable = checkState()
                }
            }

    var province: String? = null
            get() = field
            set(value) {
                if (field != value) {
                    field = value
                    notifyPropertyChanged(9)
                    enable = checkState()
                    address = checkAddress()
                }
            }

    var street: String? = null
            get() = field
            set(value) {
                if (field != value) {
                    field = value
                    notifyPropertyChanged(11)
                    enable = checkState()
                }
            }

    var telephone: String? = null
            get() = field
            set(value) {
                if (field != value) {
                    field = value
                    notifyPropertyChanged(12)
                    enable = checkState()
                }
            }

    fun getInfo(): AddressInfo {
        return AddressInfo(Address(province, city, county, street), defaultX, id, name, telephone)
    }

    /**
     * Appends province, city and county in that order, each followed by one space, skipping nulls;
     * an empty string still adds its space, and street is never included.
     */
    private fun checkAddress(): String {
        val sb = StringBuilder()
        province?.let {
            sb.append(it)
            sb.append(" ")
        }
        city?.let {
            sb.append(it)
            sb.append(" ")
        }
        county?.let {
            sb.append(it)
            sb.append(" ")
        }
        return sb.toString()
    }

    private fun checkState(): Boolean {
        // TextUtils.isEmpty is true for null or zero length, so whitespace-only text counts as
        // filled.
        return !(TextUtils.isEmpty(name) || TextUtils.isEmpty(telephone) || TextUtils.isEmpty(province)
                || TextUtils.isEmpty(city) || TextUtils.isEmpty(street) || TextUtils.isEmpty(county))
    }

    /**
     * Assigns through the setters, so unchanged values fire nothing and enable and address update
     * after each real change; null info clears all fields.
     */
    fun setInfo(info: AddressInfo? = null) {
        city = info?.address?.city
        province = info?.address?.province
        street = info?.address?.street
        county = info?.address?.county
        name = info?.name
        telephone = info?.telephone
        defaultX = info?.defaultX ?: false
        id = info?.id
    }

}
