package com.caltato.qudao.bean;

/**
 * Generic reply {code, message, data}. data is read as text: a token, a file url, or a flag such as "true"/"0".
 */
public class ResultBean extends BaseBean {

    private String data;

    /**
     * Null when the reply carries no data; callers compare or parse the text themselves.
     */
    public String getData() {
        return data;
    }
}
