// Stand-in for com.donkingliang.labels.LabelsView: shows string labels as TextViews in wrapping rows,
// with multi-select (optionally capped) and click/select listeners.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public interface OnSelectChangeIntercept {
        /** Returning true keeps the label's old state. */
        boolean onIntercept(TextView label, Object data, boolean oldSelect, boolean newSelect, int position);
    }

    private static final int[][] SELECTED_STATES = {{android.R.attr.state_selected}, {}};

    private final List<String> labels = new ArrayList<>();
    /** 0 means no limit. */
    private int maxSelect;
    private final int spacing;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;
    private OnSelectChangeIntercept intercept;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * The styling attributes the library reads from XML are ignored here. Padding, spacing,
     * colours and the rounded background are fixed in code instead.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /** Replaces all labels; the selection is cleared. */
    public void setLabels(List<String> list) {
        labels.clear();
        labels.addAll(list);
        removeAllViews();
        int padH = spacing + spacing / 2;
        int padV = spacing / 2;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setPadding(padH, padV, padH, padV);
            label.setTextColor(new ColorStateList(SELECTED_STATES, new int[]{Color.WHITE, Color.DKGRAY}));
            StateListDrawable background = new StateListDrawable();
            background.addState(SELECTED_STATES[0], roundRect(0xFFFF6F91));
            background.addState(SELECTED_STATES[1], roundRect(0xFFEEEEEE));
            label.setBackground(background);
            final int position = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelTap((TextView) v, position);
                }
            });
            addView(label);
        }
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(spacing * 2);
        return drawable;
    }

    private void onLabelTap(TextView label, int position) {
        Object data = labels.get(position);
        boolean oldSelect = label.isSelected();
        boolean newSelect = !oldSelect;
        boolean allowed = !newSelect || maxSelect <= 0 || getSelectLabels().size() < maxSelect;
        if (allowed && (intercept == null || !intercept.onIntercept(label, data, oldSelect, newSelect, position))) {
            setSelect(position, newSelect);
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, data, position);
        }
    }

    private void setSelect(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() == select) {
            return;
        }
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labels.get(position), select, position);
        }
    }

    /** Positions of the selected labels in label order; the list is a copy the caller may change. */
    public List<Integer> getSelectLabels() {
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selects.add(i);
            }
        }
        return selects;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        for (int position : getSelectLabels()) {
            datas.add((T) labels.get(position));
        }
        return datas;
    }

    /** Selects exactly these positions; each label whose state changes is reported to the select listener. */
    public void setSelects(List<Integer> selects) {
        for (int i = 0; i < getChildCount(); i++) {
            setSelect(i, selects.contains(i));
        }
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public void setOnSelectChangeIntercept(OnSelectChangeIntercept intercept) {
        this.intercept = intercept;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxRight = bounded ? widthSize - getPaddingRight() : Integer.MAX_VALUE;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            usedWidth = Math.max(usedWidth, x);
            x += spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
