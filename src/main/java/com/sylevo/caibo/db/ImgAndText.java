package com.sylevo.caibo.db;

/**
 * An icon and a title, one entry of a menu popup.
 */
public class ImgAndText {

    public Integer icon;
    public String title;

    public ImgAndText(Integer icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
