/*
 * Offers a two-level picker of occupations: an industry spinner drives a second spinner of that
 * industry's occupations. Choosing an industry rebuilds the second spinner's list and adapter.
 * Choosing an occupation records both the industry name and the occupation name in the public
 * occupationClass fields. Confirm closes the dialog and forwards only the occupation name, and
 * only once both names are set. The OccupationBean passed in must be non-null with a non-empty
 * occupation list, because onCreate reads it directly.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.OccupationBean;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择职业
 */
public class OccupationDialog extends Dialog {

    private Spinner occupation1;
    private Spinner occupation2;

    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();

    private Context context;
    private OccupationBean occupationBean;
    /**
     * Current positions in the industry and occupation spinners. They index getOccupationList()
     * and that industry's getOccupations() directly.
     */
    private int page1;
    private int page2;
    /**
     * Set on the first rebuild of the occupation spinner, so the initial selection is applied only
     * once.
     */
    private boolean first;
    private TextView back;
    private TextView button;
    /**
     * Both stay null until the occupation spinner reports a selection, which is what the confirm
     * check relies on.
     */
    public String occupationClass1;//职业类别1
    public String occupationClass2;//职业类别2
    private OnSelectListener selectListener;

    public OccupationDialog(Context context, OccupationBean occupationBean) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.occupationBean = occupationBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_occupation);
        back = findViewById(R.id.back);
        button = findViewById(R.id.button);
        occupation1 = findViewById(R.id.occupation1);
        occupation2 = findViewById(R.id.occupation2);
        init();
    }

    /**
     * list1 gets one entry per industry in source order, so spinner position i maps to
     * getOccupationList().get(i).
     */
    private void init() {
        for (int i = 0; i < occupationBean.getOccupationList().size(); i++) {
            list1.add(occupationBean.getOccupationList().get(i).getIndustry());
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(context,
                        R.layout.item_txt,
                        list1);
        adapter.setDropDownViewResource(R.layout.item_city);
        occupation1.setAdapter(adapter);

        occupation1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every industry change rebuilds the occupation spinner for the new position.
                page1 = i;
                updateCities1();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OccupationDialog.this.dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OccupationDialog.this.dismiss();
                // If either name is still empty, the dialog closes with a toast and the listener
                // is not called. On success only occupationClass2 is passed on.
                if (StringUtils.isEmpty(occupationClass1) || StringUtils.isEmpty(occupationClass2)) {
                    ToastUtil.showMessage("未选择完整的城市信息");
                    return;
                }
                if (selectListener != null)
                    selectListener.select(occupationClass2);
            }
        });

        // Starts on page1, which is 0 at this point, i.e. the first industry.
        occupation1.setSelection(page1);
    }

    /**
     * list2 is cleared and refilled in place, then a fresh adapter and a fresh listener are
     * attached each time, replacing the previous ones.
     */
    private void updateCities1() {
        list2.clear();
        for (int i = 0; i < occupationBean.getOccupationList().get(page1).getOccupations().size(); i++) {
            list2.add(occupationBean.getOccupationList().get(page1).getOccupations().get(i));
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(context,
                        R.layout.item_txt,
                        list2);
        adapter.setDropDownViewResource(R.layout.item_city);
        occupation2.setAdapter(adapter);

        occupation2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                page2 = i;
                // Example: with page1 = 1 and the user picking item 0, occupationClass1 becomes
                // the second industry's name and occupationClass2 its first occupation.
                occupationClass1 = occupationBean.getOccupationList().get(page1).getIndustry();
                occupationClass2 = occupationBean.getOccupationList().get(page1).getOccupations().get(page2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Later rebuilds skip setSelection and leave the spinner at its default position for the
        // new adapter.
        if (!first) {
            first = true;
            occupation2.setSelection(page2);
        }
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void select(String occupation);
    }
}
