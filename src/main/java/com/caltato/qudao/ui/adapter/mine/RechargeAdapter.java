/*
 * Shows recharge packages as a RecyclerView list in which one row, the one at index page, is drawn
 * highlighted. Each row shows the package's base gold, its price passed through
 * NumberUtils.convertCentsToYuan, an optional tag label and an optional gift-gold line. Clicking a
 * row moves the highlight to it, reports the raw price to the registered listener and redraws
 * every row. setList and setPage do not notify the RecyclerView, so the caller refreshes after
 * using them.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.utils.NumberUtils;
import com.caltato.qudao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.MyHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first package stays highlighted until
     * setPage or a click changes it.
     */
    private int page;
    private Context mContext;
    /**
     * Raw list whose entries must be RechargeListBean.RechargeBean, because onBindViewHolder casts
     * each one.
     */
    public List list = new ArrayList<>();

    public RechargeAdapter(Context context){
        this.mContext = context;
    }

    public void setList(List list){
        // Keeps the caller's list by reference. Null becomes an empty list, so getItemCount
        // returns 0.
        this.list = list == null ? new ArrayList() : list;
    }

    public void setPage(int i){
        // Only records the index. Rows already on screen keep their old look until the adapter is
        // notified.
        page = i;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recharge, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final RechargeListBean.RechargeBean model = (RechargeListBean.RechargeBean) list.get(position);
        holder.goldcoin.setText(model.getBaseGold()+"");
        holder.button.setText(NumberUtils.convertCentsToYuan(model.getPrice()));
        if(position == page){
            holder.rootView.setBackgroundResource(R.drawable.radius_8_line_e28_colorffe_colorffcb);
            holder.content.setTextColor(mContext.getColor(R.color.color_red));
            holder.button.setBackgroundResource(R.drawable.radius_100_colorffcb);
        }else {
            holder.rootView.setBackgroundResource(R.drawable.radius_100_line_colorf3_white);
            holder.content.setTextColor(mContext.getColor(R.color.color_red));
            holder.button.setBackgroundResource(R.drawable.radius_100_white_bg);
        }

        if(!StringUtils.isEmpty(model.getPackageTag())){
            holder.mLabel.setText(model.getPackageTag());
            holder.mLabel.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the label's space, so rows with and without a tag
            // line up the same way.
            holder.mLabel.setVisibility(View.INVISIBLE);
        }
        if(model.getGiftGold()!=0){
            holder.content.setVisibility(View.VISIBLE);
            // For example, a gift gold of 50 shows "VIP多送50金币". Zero hides the line but keeps its
            // space.
            holder.content.setText("VIP多送"+model.getGiftGold()+"金币");
        }else {
            holder.content.setVisibility(View.INVISIBLE);
        }

        //监听
        if (mOnItemClickListener != null) {
            // The click listener is attached only if one was registered before this bind. A
            // listener set later takes effect only after the rows rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time. Updating page before
                    // notifyDataSetChanged makes the rebind draw the new row highlighted and the
                    // old one plain.
                    page = position;
                    // Passes getPrice unconverted, not the text shown on the button.
                    mOnItemClickListener.onItemClick(view, position,model.getPrice());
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

        TextView mLabel;
        TextView goldcoin;
        TextView content;
        TextView button;
        LinearLayout rootView;

        public MyHolder(View view) {
            super(view);
            mLabel = (TextView) view.findViewById(R.id.mLabel);
            goldcoin = (TextView) view.findViewById(R.id.goldcoin);
            content = (TextView) view.findViewById(R.id.content);
            button = (TextView) view.findViewById(R.id.button);
            rootView = (LinearLayout) view.findViewById(R.id.rootView);


        }
    }

    //1.定义接口
    public interface OnItemClickListener {
        void onItemClick(View view,int position,int price);
    }

    private RechargeAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(RechargeAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
