/*
 * Feeds price choices to a pickerview wheel, showing each entry as its coin price plus the charm
 * level required to pick it.
 */
package com.caltato.qudao.ui.adapter.mine;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.caltato.qudao.bean.ChatPricesListBean;

import java.util.List;

public class WheelAdapter extends ArrayWheelAdapter<ChatPricesListBean.DataBean> {
    private List<ChatPricesListBean.DataBean> mData;

    public WheelAdapter(List<ChatPricesListBean.DataBean> items) {
        super(items);
        mData=items;
    }

    @Override
    public int getItemsCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int index){
        // An index outside the list yields an empty string instead of throwing.
        if (index >= 0 && index < mData.size()) {
            return mData.get(index).getPrice()+"金币（魅力值达到"+mData.get(index).getCharmLevel()+"级可选）";
        }
        return "";
    }
}
