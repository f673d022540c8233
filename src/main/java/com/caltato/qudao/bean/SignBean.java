/*
 * Bundles four views of one signature entry (a container layout, a background image, a content
 * text and a time text) so they can be passed and updated as a single object.
 */
package com.caltato.qudao.bean;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 签名背景
 */

public class SignBean {

    private LinearLayout signL;
    private ImageView signBg;
    private TextView content;
    private TextView time;

    /**
     * All four views are supplied at once and none is checked for null. A null argument only shows
     * up later, when a caller uses the matching getter's result.
     */
    public SignBean(LinearLayout signL, ImageView signBg, TextView content, TextView time) {
        this.signL = signL;
        this.signBg = signBg;
        this.content = content;
        this.time = time;
    }

    public LinearLayout getSignL() {
        return signL;
    }

    public void setSignL(LinearLayout signL) {
        this.signL = signL;
    }

    public ImageView getSignBg() {
        return signBg;
    }

    public void setSignBg(ImageView signBg) {
        this.signBg = signBg;
    }

    public TextView getContent() {
        return content;
    }

    public void setContent(TextView content) {
        this.content = content;
    }

    public TextView getTime() {
        return time;
    }

    public void setTime(TextView time) {
        this.time = time;
    }
}
