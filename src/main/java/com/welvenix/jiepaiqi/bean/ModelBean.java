/*
 * Only the selected flag changes after construction, through setSelected. This lets one list of
 * signatures move its highlight while each name and beat count stay fixed.
 */
package com.welvenix.jiepaiqi.bean;

/**
 * One time signature: its name ("4/4") and its beats per bar.
 */
public class ModelBean {
    private boolean selected;
    private String name;
    private int count;

    public ModelBean(boolean selected, String name, int count) {
        this.selected = selected;
        this.name = name;
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
