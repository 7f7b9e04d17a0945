/*
 * Puts a new fragment in the given container in place of the current one, through a single
 * transaction sent with commit rather than commitNow.
 */
package app.location;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentReplacer {
    public static void replace(FragmentManager fragmentManager, Fragment fragment, int containerResId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerResId, fragment);
        fragmentTransaction.commit();
    }
}
