/*
 * Lists CommonBean entries by name and routes taps to a listener with each entry's text, newlines
 * removed. A tap on a row always calls onItemClick, and onItemLongClick is reached by
 * long-pressing a type 0 row or by tapping the next icon, which is hidden on type 1 rows. setList
 * replaces the data and addList appends to it, and neither notifies, so the caller must trigger
 * the redraw.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyHolder> {

    public List list = new ArrayList<>();
    private Context mContext;

    public LanguageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void addList(List list) {
        // A null argument adds nothing. Items go into whichever list is held, and after setList
        // that is the caller's own list object, so the caller's list grows too.
        list = list == null ? new ArrayList<>() : list;
        this.list.addAll(list);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final CommonBean bean = (CommonBean) list.get(position);
        // Stripping newlines keeps the row text and the value passed to listeners identical; e.g.
        // "a\nb" becomes "ab".
        final String content = bean.getName().replace("\n", "");
        // Type 1 rows hide the next icon; every other type shows it, and visibility is set both
        // ways because holders are reused.
        if (bean.getType() == 1) {
            holder.next.setVisibility(View.GONE);
        } else {
            holder.next.setVisibility(View.VISIBLE);
        }
        holder.name.setText(content);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position, content);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (bean.getType() == 0) {
                        mOnItemClickListener.onItemLongClick(view, position, content);
                    }
                    // Returning true consumes the long press for every type, so a type 1 long
                    // press does nothing and no tap callback follows it.
                    return true;
                }
            });
            holder.next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The next icon gives tap access to the long-press callback. Unlike the long
                    // press, it fires for any type, though the icon is visible only when the type
                    // is not 1.
                    mOnItemClickListener.onItemLongClick(view, position, content);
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

        private ImageView next;
        private TextView name;

        public MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            next = itemView.findViewById(R.id.next);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String name);

        void onItemLongClick(View view, int position, String name);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
