// Stand-in for wheelview (com.contrarywind:wheelview), which is not served to this build.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
