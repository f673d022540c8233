/*
 * Shows chat messages from the Rong IM library as text rows in reverse list order, so the last
 * element of the list appears at the top. Each row shows the same avatar taken from headStr, the
 * message text and its formatted send time. The caller supplies the messages through setList or
 * addList, and RecyclerView binds them in onBindViewHolder. A click reports the row's adapter
 * position to the listener set through setOnItemClickListener.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.TimeUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.MyHolder> {
    public List list = new ArrayList<>();
    private Context mContext;
    /**
     * The image source for every row's avatar, fixed when the adapter is built.
     */
    private String headStr;
    public SystemMessageAdapter(Context context,String headStr) {
        this.mContext = context;
        this.headStr=headStr;
    }

    /**
     * Keeps the given list by reference, and null becomes an empty list. The caller must notify
     * the adapter after the change.
     */
    public void setList(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        this.list = list;
    }

    /**
     * Appends to the current list, and null appends nothing.
     */
    public void addList(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        this.list.addAll(list);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_message, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Any failure during binding, such as a wrong element type, prints a stack trace. The
        // row's views then keep whatever they showed before.
        try {
            // Reads the list back to front: with 5 messages, position 0 shows index 4 and position
            // 4 shows index 0.
            Message message = (Message) list.get(list.size() - position - 1);
            Log.e("消息：",message.getObjectName());
            // Assumes text content, so a message with any other content type throws a
            // ClassCastException, which the catch below handles.
            TextMessage content=(TextMessage)message.getContent();
            Log.e("消息：",content.getContent());
                ImageUtils.setImage(mContext, headStr, holder.headImg1);
                holder.youMessage.setText(content.getContent());
                holder.time.setText(TimeUtils.formatLongToDate(message.getSentTime()));
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener gets the adapter position, not the list index. To find
                            // the message, use list.size() - position - 1.
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    });
                }

        } catch (Exception e) {
            e.printStackTrace();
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

    /**
     * Caches the row's views. Binding fills only the avatar, the incoming text and the time.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView time, mineMessage, youMessage;
        LinearLayout you, chatL;
        ImageView headImg1;
        CardView cardImg1;

        public MyHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);

            you = itemView.findViewById(R.id.you);
            headImg1 = itemView.findViewById(R.id.headImg1);
            cardImg1 = itemView.findViewById(R.id.cardImg1);
            mineMessage = itemView.findViewById(R.id.mineMessage);
            youMessage = itemView.findViewById(R.id.youMessage);
            chatL = itemView.findViewById(R.id.chatL);
        }
    }

    //点击事件
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
