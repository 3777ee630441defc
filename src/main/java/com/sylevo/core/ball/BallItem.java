package com.sylevo.core.ball;

/**
 * One ball of a number lottery: its number and label, the number it starts from, its group id,
 * the colour it is shown in and whether it is picked.
 */
public class BallItem {

    private final int number;
    private final String label;
    private final int start;
    private final int groupId;
    private int colorRes;
    private boolean selected;

    public BallItem(int number, String label, int start, int groupId) {
        this.number = number;
        this.label = label;
        this.start = start;
        this.groupId = groupId;
    }

    public int getNumber() {
        return number;
    }

    public String getLabel() {
        return label;
    }

    public int getColorRes() {
        return colorRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
