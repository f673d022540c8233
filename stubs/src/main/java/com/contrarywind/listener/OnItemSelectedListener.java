// Stand-in for com.contrarywind.listener.OnItemSelectedListener (wheel picker): told the row a scroll settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
