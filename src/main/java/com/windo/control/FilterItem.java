package com.windo.control;

/**
 * One choice of a {@link FilterGroup}. Types: 1 = "all" (selects every type 3 item), 2 = single
 * choice within its group, 3 = item that toggles, 4 = selects just the type 3 items whose category
 * is the same as its own.
 */
public class FilterItem {

    private final String name;
    private boolean selected;
    private final int type;
    private final int category;
    private final Object value;

    public FilterItem(String name, boolean selected, int type, int category) {
        this(name, selected, type, category, name);
    }

    public FilterItem(String name, boolean selected, int type, int category, Object value) {
        this.name = name;
        this.selected = selected;
        this.type = type;
        this.category = category;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    int getCategory() {
        return category;
    }

    public Object getValue() {
        return value;
    }
}
