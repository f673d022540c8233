/*
 * Offers a two-level city choice from a CityBean: the province spinner lists province names, and
 * selecting one refills the city spinner. Confirming dismisses the dialog, then checks the
 * selected city string and passes it to OnSelectListener. Back only dismisses. Both spinners use
 * adapters built by newAdapter.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.CityBean;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: province and city spinners over assets city.json; confirming reports the city name.
 */
public class CityDialog extends BaseDialog {

    private Spinner province_spinner;
    private Spinner city_spinner;
    private TextView back;
    private TextView button;

    private Context context;
    /**
     * Province spinner positions map straight into getProvinceList, because the name list is built
     * from that list in the same order.
     */
    private CityBean cityBean;
    /**
     * Stays null unless setSelectListener is called, in which case a confirmed city is dropped.
     */
    private OnSelectListener selectListener;

    /**
     * cityBean must be non-null with a non-empty province list.
     */
    public CityDialog(Context context, CityBean cityBean) {
        // Uses the FullScreenDialog style rather than BaseDialog's default transparent style.
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.cityBean = cityBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city);
        back = findViewById(R.id.back);
        button = findViewById(R.id.button);
        province_spinner = findViewById(R.id.province_spinner);
        city_spinner = findViewById(R.id.city_spinner);
        init();
    }

    private void init() {
        List<String> provinces = new ArrayList<>();
        for (CityBean.Province province : cityBean.getProvinceList()) {
            provinces.add(province.getProvince());
        }
        province_spinner.setAdapter(newAdapter(provinces));
        // The spinner selects its first province on layout, and every province change refills the
        // city spinner with that province's cities.
        province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i is the spinner position and so also the province index; the new adapter
                // discards the previous city choice.
                city_spinner.setAdapter(newAdapter(cityBean.getProvinceList().get(i).getCities()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityDialog.this.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before validating, so an incomplete choice still closes the dialog and
                // shows only the toast.
                CityDialog.this.dismiss();
                // The city spinner is empty until a province has been selected.
                String city = (String) city_spinner.getSelectedItem();
                // A null item, meaning no city is selected, or an empty name stops here and never
                // reaches the listener.
                if (StringUtils.isEmpty(city)) {
                    ToastUtil.showMessage("未选择完整的城市信息");
                    return;
                }
                if (selectListener != null)
                    selectListener.select(city);
            }
        });
    }

    /**
     * item_txt lays out the closed spinner's selected row, and item_city lays out each row of the
     * open drop-down.
     */
    private ArrayAdapter<String> newAdapter(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_txt, list);
        adapter.setDropDownViewResource(R.layout.item_city);
        return adapter;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void select(String hometown);
    }
}
