/*
 * Holds one row of a popup list: its title, its code, and whether it is selected. The selected
 * flag is false until setSelected is called.
 */
package com.belsavik.businessbao.beans.baseType;

/**
 * 弹出列表项
 */
public class PopItem {
    private String title;
    private String code;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
