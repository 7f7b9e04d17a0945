// Stand-in for wheelview (com.contrarywind:wheelview), which is not served to this build: the
// items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
