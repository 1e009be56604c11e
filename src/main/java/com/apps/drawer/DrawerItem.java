/*
 * Holds the data for one drawer row: a title, a count, a selected flag, an icon resource and a tag
 * colour string. DrawerAdapter reads these to choose the normal or selected layout and fill it.
 */
package com.apps.drawer;

import android.support.v4.app.Fragment;

public class DrawerItem {
    // id
    private int id = 0;
    // 표시용 문자열
    private String title = "";
    // 표시할 카운트
    private int count = 0;
    // 선택 유무를 나타내는 플래그
    private boolean selected = false;
    // 이미지의 리소스 id
    private int iconRes = 0;
    // Tag 색상 문자열 (Color.parseColor 로 해석됨)
    private String tagColor = null;
    private Fragment fragment = null;

    /**
     * Leaves iconRes at 0 and tagColor null, so DrawerAdapter hides the tag colour and sets no
     * icon.
     */
    public DrawerItem(int id, String title, Fragment fragment, int count) {
        super();
        this.id = id;
        this.title = title;
        this.count = count;
        this.fragment = fragment;
    }

    /**
     * DrawerAdapter parses tagColor with Color.parseColor, so it must be a colour string that
     * method accepts.
     */
    public DrawerItem(int id, String title, Fragment fragment, int count, int iconRes, String tagColor) {
        super();
        this.id = id;
        this.title = title;
        this.count = count;
        this.iconRes = iconRes;
        this.fragment = fragment;
        this.tagColor = tagColor;
    }

    /**
     * iconRes stays 0, so this row gets no icon.
     */
    public DrawerItem(int id, String title, Fragment fragment, int count, String tagColor) {
        super();
        this.id = id;
        this.title = title;
        this.count = count;
        this.tagColor = tagColor;
        this.fragment = fragment;
    }

    /**
     * The fragment stays null and the count stays 0; a row built with true uses the selected
     * layout and shows only its title.
     */
    public DrawerItem(int id, String title, boolean selected) {
        super();
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTagColor() {
        return tagColor;
    }
}
