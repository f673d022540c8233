/*
 * A selectable tag list for one page of a label picker, which reports every selection change to
 * its host together with its page index. The labels travel through the fragment arguments and are
 * bound in loadData. Selecting a new label is blocked once the hosting UserLabelActivity reports
 * that its count has reached MAX_LABEL_NUM. The host can also cap selections or deselect a label
 * by its text.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelsFragment extends BaseFragment implements View.OnClickListener {

    private LabelsView labelsView;

    private int page;
    /**
     * Read back from the arguments in loadData; setLabelData looks up label text by index in this
     * list, so it needs loadData to have run first.
     */
    private List<String> list;

    /**
     * The label list and listener are taken only through this constructor; the list is kept in the
     * arguments, so the fragment the system recreates has it too. Page is echoed back in
     * every ClickListener callback, so the host can tell which tab's selection changed.
     */
    public LabelsFragment(int page, List<String> list, ClickListener clickListener) {
        this.page = page;
        this.clickListener=clickListener;
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("list", new ArrayList<>(list));
        setArguments(arguments);

    }

    public LabelsFragment() {
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_labels, container, false);
    }

    @Override
    public void initView(View view) {
        labelsView = findViewById(R.id.labelsView);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        list = getArguments().getStringArrayList("list");
        Log.e("请求list",list.toString());
        labelsView.setLabels(list);
        labelsView.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
            @Override
            public boolean onIntercept(TextView label, Object data, boolean select, boolean isSelect, int position) {
                // The cast requires the fragment to sit in a UserLabelActivity. Returning true
                // blocks only a new selection while the host's total is at or above MAX_LABEL_NUM,
                // so deselecting is always allowed.
                if (((UserLabelActivity)mContext).getCount()>=UserLabelActivity.MAX_LABEL_NUM&&isSelect){
                    ToastUtil.showMessage("超出最大数量");
                    return true;
                }
                return false;
            }
        });
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (clickListener!=null){
                    // Sends the full current selection of this page, not just the label that
                    // changed.
                    clickListener.click(page,labelsView.getSelectLabelDatas());
                }

            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    public interface ClickListener {
        void click(int page, List<String> labels);
    }

    private ClickListener clickListener;

    /**
     * Does nothing until initView has created labelsView.
     */
    public void setMaxSelect(int max) {
        if (labelsView != null) {
            labelsView.setMaxSelect(max);
        }
    }

    /**
     * Deselects the label whose text matches by removing its index and reapplying the rest. For
     * example, with list [a,b,c], selected [0,2] and string "c", selects becomes [0], so only "a"
     * stays selected.
     */
    public void setLabelData(String string) {
        if (labelsView != null) {
            List<Integer> selects = labelsView.getSelectLabels();
            for (int i = 0; i < selects.size(); i++) {
                if (list.get(selects.get(i)).equals(string)) {
                    selects.remove(i);
                }
            }
            labelsView.setSelects(selects);
        }
    }

}
