/*
 * Lists intimacy levels with their threshold and reward text, and styles each row by comparing the
 * user's value from setPrivilege against this row's threshold and its neighbours'. Rows are read
 * as ordered by rising threshold, since the choice looks at the next and previous entries. A row
 * is unlocked once the next level's threshold is also reached, and it is the current level when
 * its own threshold is reached but the next is not. It shows as the next level when only the
 * previous threshold is reached, and as locked when even that one is missed.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class IntimacyAdapter extends RecyclerView.Adapter<IntimacyAdapter.MyHolder> {

    public List list = new ArrayList<>();
    /**
     * The user's intimacy value; it stays 0 until setPrivilege is called.
     */
    private int privilege;
    private Context mContext;

    public IntimacyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setPrivilege(int privilege) {
        // Only stored, without notifying; rows pick the value up when they next bind, so set it
        // before the data is shown or follow it with a notify.
        this.privilege = privilege;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_intimacy, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int i) {
        IntimacyListBean.IntimacyBean bean = (IntimacyListBean.IntimacyBean) list.get(i);
        holder.levelImg.setText(bean.getLevel());
        holder.levelTv.setText("LV." + bean.getLevel());
        // Shows the user's value over this row's threshold, e.g. 150/200.
        holder.intimacy.setText("亲密度达到" + privilege + "/" + bean.getPrivilegeValue());
        // The permission clause, with its leading full-width comma, is appended only when the
        // permission is non-empty.
        holder.label.setText("获得“" + bean.getTitle() + "”标签" + (StringUtils.isEmpty(bean.getPermission()) ? "" : "，" + bean.getPermission()));

        // Past this row's threshold: if the next threshold is also passed, the row is unlocked;
        // otherwise this is the current level. The last row has no next threshold, so it is the
        // current level.
        if (privilege > bean.getPrivilegeValue()) {
            // The size check keeps list.get(i + 1) in range. With thresholds 0, 100, 200 and value
            // 150, row 0 is unlocked because 150 reaches 100, and row 1 is current because 150
            // misses 200.
            if (list.size() > i + 1 && privilege >= ((IntimacyListBean.IntimacyBean) list.get(i + 1)).getPrivilegeValue()) {
                holder.biao.setVisibility(View.VISIBLE);
                holder.biao.setText("已解锁");
                holder.biao.setTextColor(mContext.getResources().getColor(R.color.colorad5));
                holder.biao.setBackgroundResource(R.drawable.radius_4_ffe9);
                holder.rootView.setBackgroundResource(R.drawable.ic_intimacy_bg1);
                holder.chat.setImageResource(R.drawable.ic_intimacy_chat1);
            } else {
                holder.biao.setVisibility(View.VISIBLE);
                holder.biao.setText("当前等级");
                holder.biao.setTextColor(mContext.getResources().getColor(R.color.colorca0));
                holder.biao.setBackgroundResource(R.drawable.radius_4_ffd0);
                holder.rootView.setBackgroundResource(R.drawable.ic_intimacy_bg2);
                holder.chat.setImageResource(R.drawable.ic_intimacy_chat2);
            }
        } else if (privilege == bean.getPrivilegeValue()) {
            holder.biao.setVisibility(View.VISIBLE);
            holder.biao.setText("当前等级");
            holder.biao.setTextColor(mContext.getResources().getColor(R.color.colorca0));
            holder.biao.setBackgroundResource(R.drawable.radius_4_ffd0);
            holder.rootView.setBackgroundResource(R.drawable.ic_intimacy_bg2);
            holder.chat.setImageResource(R.drawable.ic_intimacy_chat2);
        } else {
            // Below this row's threshold. With thresholds 0, 100, 200, 300 and value 150, row 2
            // has its previous threshold of 100 reached and gets the next-level tag, while row 3
            // has its previous threshold of 200 unreached, so its tag is hidden and the locked
            // images are shown.
            if (privilege < bean.getPrivilegeValue() && i > 0) {
                if (privilege < ((IntimacyListBean.IntimacyBean) list.get(i - 1)).getPrivilegeValue()) {
                    holder.biao.setVisibility(View.GONE);
                    holder.rootView.setBackgroundResource(R.drawable.ic_intimacy_bg3);
                    holder.chat.setImageResource(R.drawable.ic_intimacy_chat4);
                } else {
                    holder.biao.setVisibility(View.VISIBLE);
                    holder.biao.setText("下一等级");
                    holder.biao.setTextColor(mContext.getResources().getColor(R.color.color837));
                    holder.biao.setBackgroundResource(R.drawable.radius_4_fff8);
                    holder.rootView.setBackgroundResource(R.drawable.ic_intimacy_bg4);
                    holder.chat.setImageResource(R.drawable.ic_intimacy_chat3);
                }
            }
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

        private RelativeLayout rootView;
        private ImageView chat;
        private TextView levelImg, levelTv, intimacy, label, biao;

        public MyHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            chat = itemView.findViewById(R.id.chat);
            levelImg = itemView.findViewById(R.id.levelImg);
            levelTv = itemView.findViewById(R.id.levelTv);
            intimacy = itemView.findViewById(R.id.intimacy);
            label = itemView.findViewById(R.id.label);
            biao = itemView.findViewById(R.id.biao);
        }
    }
}
