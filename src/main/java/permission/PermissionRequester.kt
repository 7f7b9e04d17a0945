/*
 * Skips the system prompt when every permission is already held. Otherwise it attaches a headless
 * RequestFragment, asks through it, and returns the fragment's subject cut to one value. The
 * fragment removes itself once it has answered.
 */
package permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions; emits true once when all are granted, else false.
 */
class PermissionRequester private constructor(private val activity: FragmentActivity, private val manager: FragmentManager) {

    constructor(activity: FragmentActivity) : this(activity, activity.supportFragmentManager)
    constructor(fragment: Fragment) : this(fragment.requireActivity(), fragment.childFragmentManager)

    fun request(vararg permissions: String): Observable<Boolean> {
        // An empty permission list also passes this check, because all() over nothing is true.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val fragment = RequestFragment()
        // Committed now so the fragment is attached before requestPermissions, which needs a host.
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        fragment.requestPermissions(arrayOf(*permissions), 42)
        // A PublishSubject replays nothing, so the caller must subscribe before the answer
        // arrives. take(1) completes after that single value.
        return fragment.result.take(1)
    }

    class RequestFragment : Fragment() {
        val result: PublishSubject<Boolean> = PublishSubject.create()

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty grantResults, which means the request was interrupted, counts as denied.
            result.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG = "permission_requester"
    }
}
