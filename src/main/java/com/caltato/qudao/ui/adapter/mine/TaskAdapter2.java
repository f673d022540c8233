/*
 * Renders task rows from item_task2 with an icon, name, description, coin reward and a
 * status-driven action button. The status string picks the button text: "0" gives 去完成 and "1"
 * gives 领取, both on one background, "2" gives 已完成 on another, and anything else gives 未知. A button
 * click routes status "0" to onItemClickGoTask with the task ID and status "1" to onItemClick with
 * the model, and does nothing for other statuses.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.TaskListBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter2 extends RecyclerView.Adapter<TaskAdapter2.MyHolder> {

    private Context mContext;
    public List list = new ArrayList<>();

    public TaskAdapter2(Context context){
        this.mContext = context;
    }

    public void setList(List list){
        // Holds the caller's list object directly, with null replaced by an empty list. No notify
        // happens here.
        this.list = list == null ? new ArrayList() : list;
    }

    public void addList(List list){
        List listAdd = list == null ? new ArrayList() : list;
        // Adds entries to the list currently held, which must allow addAll. The caller refreshes
        // afterwards.
        this.list.addAll(listAdd);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_task2, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The cast requires every entry to be TaskListBean.DailyTasks.
        final TaskListBean.DailyTasks model = (TaskListBean.DailyTasks) list.get(position);
        //图标
        ImageUtils.setImage(mContext,model.getIcon(), holder.img);
        holder.name.setText(model.getTaskName());
        holder.details.setText(model.getTaskDescription());
        // For example, a reward number of 5 appears as "+5金币". Each status branch below calls
        // equals on getStatus, so a null status would throw NullPointerException.
        holder.coin.setText("+"+model.getRewardNumber()+"金币");
        //0 未完成1 已完成未领取2 已完成已领取
        if(model.getStatus().equals("0")){
            holder.button.setText("去完成");
            holder.button.setBackgroundResource(R.drawable.radius_8_colorffa);
        }else if(model.getStatus().equals("1")){
            holder.button.setText("领取");
            holder.button.setBackgroundResource(R.drawable.radius_8_colorffa);
        }else if(model.getStatus().equals("2")){
            holder.button.setText("已完成");
            holder.button.setBackgroundResource(R.drawable.radius_8_colorcc);
        }else {
            holder.button.setText("未知");
        }
        //监听
        if (mOnItemClickListener != null) {
            // The handler goes on the button only, and only when a listener was already registered
            // at bind time. Rows bound earlier pick up a new listener after a rebind.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model's status is checked when the click happens, not when the row was
                    // bound, so a status changed in between decides the callback.
                    if(model.getStatus().equals("0")){
                        mOnItemClickListener.onItemClickGoTask(view,position,model.getTaskId());
                    }else if(model.getStatus().equals("1")){
                        // Status "1" hands over the whole DailyTasks model. For "2" or an unknown
                        // value, nothing is called.
                        mOnItemClickListener.onItemClick(view, position,model);
                    }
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
        // One view type for every position, so holders are freely reused.
        return super.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(MyHolder holder) {
        super.onViewRecycled(holder);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView name;
        TextView details;
        TextView coin;
        TextView button;

        public MyHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            details = (TextView) view.findViewById(R.id.details);
            coin = (TextView) view.findViewById(R.id.coin);
            button = (TextView) view.findViewById(R.id.button);
        }
    }

    //1.定义接口
    public interface OnItemClickListener {
        void onItemClick(View view,int position, TaskListBean.DailyTasks taskListBean);
        void onItemClickGoTask(View view,int position,String taskId);
    }

    private TaskAdapter2.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(TaskAdapter2.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
