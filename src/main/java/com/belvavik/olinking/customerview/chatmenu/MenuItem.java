/*
 * Plain holder for one menu entry's text and an icon resource id, where -1, the default from the
 * no-argument constructor, stands for no icon.
 */
package com.belvavik.olinking.customerview.chatmenu;

/**
 * 弹出菜单的一项：文字和可选的图标（-1 表示没有图标）
 */
public class MenuItem {
    private int itemResId = -1;
    private String item;

    public MenuItem() {
    }

    public MenuItem(int itemResId, String item) {
        this.itemResId = itemResId;
        this.item = item;
    }

    public int getItemResId() {
        return itemResId;
    }

    public void setItemResId(int itemResId) {
        this.itemResId = itemResId;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
