/*
 * Single-choice list of text options with a check mark on the selected row. The selected index is
 * kept in page, which starts at 0, so the first row is preselected. A tap stores the tapped index,
 * tells the listener and redraws every row so the mark moves.
 */
package com.caltato.qudao.ui.adapter.commentary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyHolder> {

    /**
     * Option label strings; each one is cast to String on bind.
     */
    public List list = new ArrayList();
    private Context mContext;
    /**
     * Index of the selected row, compared with each row's position when it is bound.
     */
    private int page = 0;

    public ReportAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //数据
    public void setList(List list) {
        // Null becomes an empty list; nothing is notified here, so callers refresh the adapter
        // afterwards.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list =list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        ReportAdapter.MyHolder vh = new ReportAdapter.MyHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
         String name = (String) list.get(position);
         holder.name.setText(name);

         // After row 2 is tapped, page is 2, so row 2 shows ic_select_true and every other row
         // shows ic_select_false.
         if(page==position){
             holder.select.setImageResource(R.drawable.ic_select_true);
         }else{
             holder.select.setImageResource(R.drawable.ic_select_false);
         }


        // The selection changes only through this click, so if no listener is set before binding,
        // the mark stays on row 0.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored before the listener runs, so the listener sees the
                    // updated state.
                    page=position;
                    mOnItemClickListener.onItemClick(v, position);
                    // A full redraw is needed because the previously selected row must lose its
                    // mark as well.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void onViewRecycled(MyHolder holder) {
        super.onViewRecycled(holder);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView select;
        TextView name;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.select);
            name = itemView.findViewById(R.id.name);
        }
    }


    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    private ReportAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(ReportAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
