/*
 * Adds a right-hand gap, converted from dp to pixels, after each item in a horizontal list except
 * the last one.
 */
package com.caltato.qudao.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.utils.PixelUtils;

/**
 * 横向列表的条目间距：除最后一项外，每项右侧留 space（dp）
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalSpaceItemDecoration(Context context, int space) {
        this.space = PixelUtils.dip2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION views, such as items being removed, get no gap. Example: with 5 items,
        // positions 0 to 3 get space and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
