/*
 * Lets the user pick one payment method from PayMethodsListBean.PayMethodsBean rows in item_pay,
 * with a tick on the selected row. The page field holds the selected position and payType holds
 * that method's code. Both are first taken from the bean flagged as default when its row binds,
 * and both change on each tap. The caller reads the current code through getPayType.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.PayMethodsListBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.MyHolder> {
    private Context mContext;
    public List list = new ArrayList();
    /**
     * A value of -1 means no row is selected yet. Until a default row binds or a row is tapped,
     * payType stays null and getPayType returns null.
     */
    private int page = -1;
    private String payType;
    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    public String getPayType(){
        return payType;
    }

    public PayAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView select;
        ImageView img;
        TextView name;
        TextView label;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.select);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            label = itemView.findViewById(R.id.label);
        }
    }


    @SuppressLint({"NewApi", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        PayMethodsListBean.PayMethodsBean bean= (PayMethodsListBean.PayMethodsBean) list.get(position);
        holder.name.setText(bean.getName());
        ImageUtils.setImage(mContext,bean.getIconUrl(),holder.img);
        // The default flag is used up on first bind. For example, with the default at position 2,
        // binding row 2 sets page to 2 and clears the flag. If the user later taps row 0 and row 2
        // rebinds, row 2 does not take the selection back.
        if (bean.isDefault()){
            page=position;
            payType=bean.getCode();
            bean.setDefault(false);
        }
        // Every bind sets either the selected or the unselected image, so recycled holders always
        // match the current page.
        if (page == position) {
            holder.select.setImageResource(R.drawable.ic_select_true);
            //选中
        } else {
            //未选中
            holder.select.setImageResource(R.drawable.ic_select_false);
        }
        // Selection changes only through this handler. If no listener is set before binding, taps
        // do nothing and the default stays selected.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old row is notified before page changes, so it rebinds with its tick
                    // cleared. Then the new row is notified so it shows the tick.
                    notifyItemChanged(page);
                    page = position;
                    notifyItemChanged(page);
                    payType = bean.getCode();
                    mOnItemClickListener.onItemClick(view, position, bean.getCode());

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewRecycled(@NonNull MyHolder holder) {
        super.onViewRecycled(holder);
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view,int position,String type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
