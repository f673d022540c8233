/*
 * Shows level tiers for either wealth or charm in item_level rows, chosen once by the type passed
 * to the constructor. Each WealthListBean.WealthBean is one tier holding a sub-list of levels. The
 * row shows a gender-dependent title taken from the first level and the span from the first to the
 * last level. Badge image and title background depend only on the row position, not on the bean,
 * so the list order must match the order of the ten drawables.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.WealthListBean;
import com.caltato.qudao.ui.base.MyApp;

import java.util.ArrayList;
import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyHolder> {
    private Context mContext;
    /**
     * Untyped list. Elements must be WealthListBean.WealthBean, or the cast in onBindViewHolder
     * throws.
     */
    public List list = new ArrayList();
    /**
     * Fixed at construction. A value of 0 selects the wealth drawables in onBindViewHolder, and
     * any other value selects the charm drawables.
     */
    private int type;
    /**
     * Replaces the list without notifying, and null becomes an empty list. The caller must refresh
     * the view.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    /**
     * Appends into the stored list, so a list given to setList grows too. Null adds nothing.
     */
    public void addList(List list) {
        List arrayList = list == null ? new ArrayList() : list;
        this.list.addAll(arrayList);
    }

    public LevelAdapter(Context context,int type) {
        this.mContext = context;
        this.type=type;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_level, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView level;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            level = itemView.findViewById(R.id.level);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        WealthListBean.WealthBean wealthBean= (WealthListBean.WealthBean) list.get(position);
        // The boy title is used only when user info is loaded and the logged-in user's gender
        // equals 男. Without user info, or for any other gender, the girl title is used. If user
        // info is loaded but the gender is null, equals is called on null and throws
        // NullPointerException.
        if (MyApp.getInstance().isUserInfo() && MyApp.userInfoBean.getData().getUserGender().equals("男")){
            // Titles come from the tier's first level, so every tier's sub-list must hold at least
            // one entry or get(0) throws.
            holder.name.setText(wealthBean.getList().get(0).getTitleBoy());
        }else {
            holder.name.setText(wealthBean.getList().get(0).getTitleGirl());
        }
        // Shows the first level, a hyphen, then the last level. A tier whose sub-list runs from
        // level 1 to level 5 reads 1-5, and a one-level tier repeats its value, such as 7-7.
        holder.level.setText(wealthBean.getList().get(0).getLevel() + "-" + wealthBean.getList().get(wealthBean.getList().size()-1).getLevel());
        // Position n takes badge n+1, so position 0 gets label1 and position 9 gets label10.
        // Positions 0-3, 4-7 and 8-9 each share one background drawable. For positions 10 and
        // above no branch matches, so neither image nor background is set on that row.
        if (type==0){
            if (position == 0) {
                holder.img.setImageResource(R.drawable.ic_wealth_label1);
                holder.name.setBackgroundResource(R.drawable.radius_100_color9ba_coloreef);
            } else if (position == 1) {
                holder.img.setImageResource(R.drawable.ic_wealth_label2);
                holder.name.setBackgroundResource(R.drawable.radius_100_color9ba_coloreef);
            } else if (position == 2) {
                holder.img.setImageResource(R.drawable.ic_wealth_label3);
                holder.name.setBackgroundResource(R.drawable.radius_100_color9ba_coloreef);
            } else if (position == 3) {
                holder.img.setImageResource(R.drawable.ic_wealth_label4);
                holder.name.setBackgroundResource(R.drawable.radius_100_color9ba_coloreef);
            } else if (position == 4) {
                holder.img.setImageResource(R.drawable.ic_wealth_label5);
                holder.name.setBackgroundResource(R.drawable.radius_100_color882_colorebc);
            } else if (position == 5) {
                holder.img.setImageResource(R.drawable.ic_wealth_label6);
                holder.name.setBackgroundResource(R.drawable.radius_100_color882_colorebc);
            } else if (position == 6) {
                holder.img.setImageResource(R.drawable.ic_wealth_label7);
                holder.name.setBackgroundResource(R.drawable.radius_100_color882_colorebc);
            } else if (position == 7) {
                holder.img.setImageResource(R.drawable.ic_wealth_label8);
                holder.name.setBackgroundResource(R.drawable.radius_100_color882_colorebc);
            } else if (position == 8) {
                holder.img.setImageResource(R.drawable.ic_wealth_label9);
                holder.name.setBackgroundResource(R.drawable.radius_100_colorfda_colorfee);
            } else if (position == 9) {
                holder.img.setImageResource(R.drawable.ic_wealth_label10);
                holder.name.setBackgroundResource(R.drawable.radius_100_colorfda_colorfee);
            }
        }else {
            // Uses the same position mapping and the same three background groups as the wealth
            // branch, but with the charm drawables.
            if (position == 0) {
                holder.img.setImageResource(R.drawable.ic_charm_label1);
                holder.name.setBackgroundResource(R.drawable.radius_100_colore90_colorfdd);
            } else if (position == 1) {
                holder.img.setImageResource(R.drawable.ic_charm_label2);
                holder.name.setBackgroundResource(R.drawable.radius_100_colore90_colorfdd);
            } else if (position == 2) {
                holder.img.setImageResource(R.drawable.ic_charm_label3);
                holder.name.setBackgroundResource(R.drawable.radius_100_colore90_colorfdd);
            } else if (position == 3) {
                holder.img.setImageResource(R.drawable.ic_charm_label4);
                holder.name.setBackgroundResource(R.drawable.radius_100_colore90_colorfdd);
            } else if (position == 4) {
                holder.img.setImageResource(R.drawable.ic_charm_label5);
                holder.name.setBackgroundResource(R.drawable.radius_100_coloraa4_colorda9);
            } else if (position == 5) {
                holder.img.setImageResource(R.drawable.ic_charm_label6);
                holder.name.setBackgroundResource(R.drawable.radius_100_coloraa4_colorda9);
            } else if (position == 6) {
                holder.img.setImageResource(R.drawable.ic_charm_label7);
                holder.name.setBackgroundResource(R.drawable.radius_100_coloraa4_colorda9);
            } else if (position == 7) {
                holder.img.setImageResource(R.drawable.ic_charm_label8);
                holder.name.setBackgroundResource(R.drawable.radius_100_coloraa4_colorda9);
            } else if (position == 8) {
                holder.img.setImageResource(R.drawable.ic_charm_label9);
                holder.name.setBackgroundResource(R.drawable.radius_100_colorf22_colorfff);
            } else if (position == 9) {
                holder.img.setImageResource(R.drawable.ic_charm_label10);
                holder.name.setBackgroundResource(R.drawable.radius_100_colorf22_colorfff);
            }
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
        void onItemClick(View view, int p, String id);

        void onItemCancelBlock(View view, int p, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
