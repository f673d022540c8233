// Stand-in for com.contrarywind.adapter.WheelAdapter (wheel picker): the rows a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    Object getItem(int index);
}
