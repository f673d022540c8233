/*
 * data is a plain list of Strings, with no nested row class.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class MatchHeadListBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
