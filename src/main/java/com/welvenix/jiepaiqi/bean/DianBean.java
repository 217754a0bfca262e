package com.welvenix.jiepaiqi.bean;

/**
 * One beat dot; selected means it is lit.
 */
public class DianBean {
    private int type;
    private boolean selected;

    public DianBean(int type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
