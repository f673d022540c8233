package com.caltato.qudao.bean;

import java.io.Serializable;

/**
 * 常用语; type 0 = default phrase, 1 = added by the user. Kept locally under "COMMONLIST".
 */
public class CommonBean implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, renaming or retyping fields changes the
     * serialized form and breaks lists already stored under COMMONLIST.
     */
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
