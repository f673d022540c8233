/*
 * Detects the soft keyboard by watching layout passes of the activity's content view, and also
 * offers static helpers to show or hide it. The constructor registers a global layout listener,
 * and every layout pass runs handleLayoutChange. When the hidden height jumps by more than 200 px,
 * that method reports show or hide to the listener set through setOnKeyboardVisibilityListener.
 */
package com.caltato.qudao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    private Activity mActivity;
    private View mRootView;
    /**
     * Holds the last hidden height that crossed the threshold. It is updated even when no listener
     * is set, so changes before a listener is attached are not replayed.
     */
    private int mPreviousHeightDiff = 0;
    private OnKeyboardVisibilityListener mListener;

    public KeyboardUtil(Activity activity) {
        mActivity = activity;
        mRootView = activity.findViewById(android.R.id.content);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleLayoutChange();
            }
        });
    }

    private void handleLayoutChange() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = mRootView.getRootView().getHeight();
        // Root view height minus the visible frame height. Example: a 2400 px root and a 1600 px
        // frame give 800, a jump of 800 from 0, so onKeyboardShow(800) fires. A later 2300 px
        // frame gives 100, a jump of 700, so onKeyboardHide fires and 100 is stored.
        int keypadHeight = screenHeight - (r.bottom - r.top);

        if (Math.abs(keypadHeight - mPreviousHeightDiff) > 200) { // 200px为键盘显示的阈值
            if (keypadHeight > 200) {
                if (mListener != null) {
                    mListener.onKeyboardShow(keypadHeight);
                }
            } else {
                if (mListener != null) {
                    mListener.onKeyboardHide();
                }
            }
            mPreviousHeightDiff = keypadHeight;
        }
    }

    public void setOnKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        mListener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow(int keyboardHeight);
        void onKeyboardHide();
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // showSoftInput acts on the focused view, so the view takes focus first.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the window token is used, so any view attached to the window works.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
