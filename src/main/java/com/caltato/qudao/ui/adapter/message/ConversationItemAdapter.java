package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per answer choice of a question card; a tap reports the position and the choice text.
 */
public class ConversationItemAdapter extends RecyclerView.Adapter<ConversationItemAdapter.MyHolder> {

    private Context mContext;
    /**
     * Starts empty, so no rows are shown before setList.
     */
    private List<String> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ConversationItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is only read (callers pass fixed-size Arrays.asList results); a null list becomes
     * empty. The caller calls notifyDataSetChanged.
     */
    public void setList(List<String> data) {
        if (data == null)
            data = new ArrayList<>();
        this.list = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_text, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The choice text is captured here. A click reports the text of the row as bound, even
        // when the position read at click time is -1.
        String data = list.get(position);
        holder.text.setText(data);
        // The listener is read at click time, so it may be set after the rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView text;

        public MyHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    /**
     * position is the adapter position at click time and may be RecyclerView.NO_POSITION.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
