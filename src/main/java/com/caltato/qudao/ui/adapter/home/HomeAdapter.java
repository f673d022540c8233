/*
 * Binds HomePageListBean.DataBean rows to item_home cards showing avatar, nick tinted by VIP
 * level, age, city, signature and a button labelled by friendship. Rows come in through setList,
 * which replaces the list, or addList, which appends to it; neither notifies RecyclerView, so the
 * caller must. Every click goes to the single OnItemClickListener, which is read when the click
 * happens, so it can be set before or after rows are bound. A card click passes only the user id
 * and friend flag, while a button click passes the whole bean.
 */
package com.caltato.qudao.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.HomePageListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home user cards (recommend / newcomer lists). A card click opens the profile; the button greets
 * the user, or opens the chat once the user is a friend.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyHolder> {

    /**
     * Used while binding to load avatars and to resolve the name colour resources.
     */
    private Context mContext;
    /**
     * Read directly by HomeListFragment, which casts each entry to HomePageListBean.DataBean.
     */
    public List list = new ArrayList();
    /**
     * Stays null until setOnItemClickListener is called; clicks are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener;

    public HomeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the rows; a null list becomes empty. The caller refreshes the view.
     */
    public void setList(List<HomePageListBean.DataBean> data) {
        // Swapping null for an empty list keeps getItemCount and addList from dereferencing null.
        if (data == null)
            data = new ArrayList<>();
        // The caller's list is stored as is, so a later addList appends into that same list
        // object.
        this.list = data;
    }

    /**
     * Appends a page to the rows already shown. The caller notifies the inserted range.
     */
    public void addList(List<HomePageListBean.DataBean> data) {
        // Appends into whichever list setList last stored, so that list must support addAll; a
        // null page changes nothing.
        if (data != null)
            list.addAll(data);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the card itself, while parent
        // still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The field is a raw List, so every entry must be a DataBean or this cast throws
        // ClassCastException.
        HomePageListBean.DataBean bean = (HomePageListBean.DataBean) list.get(position);
        ImageUtils.setImage(mContext, bean.getUserAvatar(), holder.img);
        holder.name.setText(bean.getUserNick());
        // Any vipLevel above zero, such as 1, uses vipcolor, while 0 or below falls back to
        // black22.
        holder.name.setTextColor(mContext.getResources().getColor(bean.getVipLevel() > 0 ? R.color.vipcolor : R.color.black22));
        // The age is computed from the birthday and gets the 岁 suffix, giving for example "25岁".
        holder.year.setText(TimeUtils.calculateAge(bean.getUserBirthday()) + "岁");
        // A null or empty city is shown as 未知 instead of a blank field.
        holder.city.setText(StringUtils.isEmpty(bean.getUserCity()) ? "未知" : bean.getUserCity());
        holder.signature.setText(bean.getUserSignature());
        // Friends get a direct-message button, everyone else a greeting button.
        holder.button.setText(bean.isFriend() ? "私信" : "搭讪");

        // The listener is set again on every bind, replacing the one left by the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), bean.getUserId(), bean.isFriend());
            }
        });
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemHello(v, holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each card's views up once at inflation so binding does not repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView name, year, city, signature, button;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            year = itemView.findViewById(R.id.year);
            city = itemView.findViewById(R.id.city);
            signature = itemView.findViewById(R.id.signature);
            button = itemView.findViewById(R.id.button);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String userId, boolean isFriend);

        void onItemHello(View view, int position, HomePageListBean.DataBean data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
