/*
 * Lists the points-exchange options of one kind: page 0 loads the cash options with
 * presenter.pointsMoney, and any other page loads the gold options with presenter.pointsGold. Both
 * replies store the bean and refill the shared adapter. On a click, an option with zero money is a
 * gold exchange, confirmed in a dialog and sent through presenter.pointsToGold. Any other option
 * opens ExchangeCashActivity with its id, price and points as string extras. After a gold exchange
 * succeeds, the hosting MineIncomeActivity is told to call getCoin.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.PointsBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.adapter.mine.ExchangeListAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ExchangeListFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Selects which list to load; the no-argument constructor leaves it at 0, the cash list.
     */
    private int page;
    private ExchangeListAdapter exchangeListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Last list reply. It stays null until a list arrives, and item clicks are ignored until then.
     */
    private PointsBean pointsBean;

    public ExchangeListFragment() {
    }

    public ExchangeListFragment(int page) {
        this.page = page;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_exchange_list, container, false);
    }

    @Override
    public void initView(View contentView) {
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void loadData() {
        // The adapter is created here, so loadData must run before initListener, which registers
        // the click listener on it.
        exchangeListAdapter = new ExchangeListAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(exchangeListAdapter);

        if (page == 0) {
            presenter.pointsMoney();
        } else {
            presenter.pointsGold();
        }
    }

    @Override
    public void initListener() {
        exchangeListAdapter.setOnItemClickListener(new ExchangeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PointsBean.DataBean dataBean) {
                if (pointsBean != null) {
                    // Zero money marks a gold option; any non-zero money goes to the cash screen
                    // instead.
                    if (dataBean.getMoney() == 0) {
                        TipDialog tipDialog = new TipDialog(mContext, "温馨提示", "是否兑换金币？", "确定", "取消");
                        tipDialog.setTipListener(new TipDialog.TipListener() {
                            @Override
                            public void sure() {
                                presenter.pointsToGold(dataBean.getId());
                            }

                            @Override
                            public void close() {

                            }
                        });
                        tipDialog.show();
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", dataBean.getId());
                        // Concatenating with "" turns the number into decimal text, which
                        // ExchangeCashActivity parses back with Double.valueOf and formats as
                        // cents to yuan.
                        map.put("price", dataBean.getMoney() + "");
                        map.put("points", dataBean.getPoints() + "");
                        goActivity(ExchangeCashActivity.class,map);
                    }
                }
            }
        });
    }

    @Override
    public void pointsMoney(PointsBean bean) {
        super.pointsMoney(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pointsBean = bean;
                // The whole list is replaced and redrawn with notifyDataSetChanged; the same
                // happens in pointsGold.
                exchangeListAdapter.setList(bean.getData());
                exchangeListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void pointsGold(PointsBean bean) {
        super.pointsGold(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pointsBean = bean;
                exchangeListAdapter.setList(bean.getData());
                exchangeListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void pointsToGold(ResultBean bean) {
        super.pointsToGold(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast requires the host activity to be a MineIncomeActivity, so its coin
                // count can be refreshed after the gold exchange.
                ToastUtil.showMessage("兑换成功");
                ((MineIncomeActivity) getActivity()).getCoin();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
