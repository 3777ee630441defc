/*
 * Each call to show() builds one check box per item of every group. It keeps three parallel lists
 * (box, item, group) so that a tap at index i finds all three. A tap changes the FilterItem flags
 * through the type rules in onItemTapped, then copies every flag back onto the boxes; the boxes
 * never set the flags themselves. shownState snapshots the flags at show time so that cancel can
 * roll them back, while OK keeps them and calls back 0.
 */
package com.windo.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import java.util.ArrayList;

/**
 * Lets the user pick items of one or more {@link FilterGroup}s. The items' selected flags change as
 * the user taps; OK keeps them and calls back id 0, cancel (or back) restores the flags they had
 * when the popup was shown. The groups may change between shows: each show builds the views anew.
 */
public class FilterPopup extends BaseDialog implements View.OnClickListener {

    private final ArrayList<FilterGroup> groups;
    private final FilterCallback callback;
    private final LinearLayout groupsLayout;
    /**
     * Entry i of boxes, boxItems and boxGroups all belong to the same item, and buildViews refills
     * the three lists together.
     */
    private final ArrayList<CheckBox> boxes = new ArrayList<>();
    private final ArrayList<FilterItem> boxItems = new ArrayList<>();
    private final ArrayList<FilterGroup> boxGroups = new ArrayList<>();
    /**
     * Holds each item's selected flag from the last show, indexed like boxItems, and stays null
     * until the first show.
     */
    private boolean[] shownState;
    /**
     * True while refreshBoxes sets check states, so the change events that this causes are not
     * taken as taps.
     */
    private boolean updating;
    private int groupTitleVisibility = View.VISIBLE;

    public FilterPopup(Context context, ArrayList<FilterGroup> groups, String title, FilterCallback callback) {
        super(context);
        this.groups = groups;
        this.callback = callback;
        inflateLayout(R.layout.windo_filter_popup);
        setContentView(getContentLayout());
        ((TextView) findViewById(R.id.windo_filter_title)).setText(title);
        groupsLayout = (LinearLayout) findViewById(R.id.windo_filter_groups);
        findViewById(R.id.windo_filter_ok).setOnClickListener(this);
        findViewById(R.id.windo_filter_cancel).setOnClickListener(this);
    }

    /** As above; the groups' titles take groupTitleVisibility (View.VISIBLE, INVISIBLE or GONE). */
    public FilterPopup(Context context, ArrayList<FilterGroup> groups, String title, FilterCallback callback, int groupTitleVisibility) {
        this(context, groups, title, callback);
        this.groupTitleVisibility = groupTitleVisibility;
    }

    @Override
    public void show() {
        // The views are rebuilt before showing, so groups or items changed since the last show
        // appear, and the snapshot matches the current flags.
        buildViews();
        super.show();
    }

    private void buildViews() {
        // Clearing first keeps the three lists the same length as the boxes now shown.
        groupsLayout.removeAllViews();
        boxes.clear();
        boxItems.clear();
        boxGroups.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (FilterGroup group : groups) {
            View groupView = inflater.inflate(R.layout.windo_filter_group, groupsLayout, false);
            TextView groupTitle = (TextView) groupView.findViewById(R.id.windo_filter_group_title);
            groupTitle.setText(group.getTitle());
            groupTitle.setVisibility(groupTitleVisibility);
            GridLayout grid = (GridLayout) groupView.findViewById(R.id.windo_filter_group_items);
            for (FilterItem item : group.getItems()) {
                CheckBox box = (CheckBox) inflater.inflate(R.layout.windo_filter_item, grid, false);
                box.setText(item.getName());
                grid.addView(box);
                boxes.add(box);
                boxItems.add(item);
                boxGroups.add(group);
            }
            groupsLayout.addView(groupView);
        }
        // The snapshot is taken after every box exists and before any tap listener is attached.
        shownState = new boolean[boxItems.size()];
        for (int i = 0; i < boxItems.size(); i++) {
            shownState[i] = boxItems.get(i).isSelected();
        }
        // The boxes are synced before the listeners are added, so these setChecked calls reach no
        // listener.
        refreshBoxes();
        for (int i = 0; i < boxes.size(); i++) {
            // The index is fixed per box, so the listener can find its item and group in the
            // parallel lists.
            final int index = i;
            boxes.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!updating) {
                        onItemTapped(index);
                    }
                }
            });
        }
    }

    private void onItemTapped(int index) {
        FilterItem tapped = boxItems.get(index);
        FilterGroup group = boxGroups.get(index);
        ArrayList<FilterItem> items = group.getItems();
        // Take a group of [all(1), A(3, cat 1), B(3, cat 2), C(4, cat 1)]. Tapping all selects
        // all, A and B. Tapping C selects C and A only. Starting from C and A, tapping B in a
        // multi-choice group selects all, A and B and clears C.
        switch (tapped.getType()) {
            case 1:
                for (FilterItem item : items) {
                    // Selects each type 1 and type 3 item and clears the rest, including the type
                    // 2 and type 4 items.
                    item.setSelected(item.getType() == 1 || item.getType() == 3);
                }
                break;
            case 4:
                for (FilterItem item : items) {
                    // Among the type 4 items, only the tapped one stays selected, and type 1 and
                    // type 2 items are cleared.
                    item.setSelected(item == tapped
                            || (item.getType() == 3 && item.getCategory() == tapped.getCategory()));
                }
                break;
            case 3:
                if (group.isMultiChoice()) {
                    tapped.setSelected(!tapped.isSelected());
                    // all is computed after the toggle, so it counts the tapped item's new state;
                    // the tapped item is type 3, so the set is never empty.
                    boolean all = true;
                    for (FilterItem item : items) {
                        if (item.getType() == 3 && !item.isSelected()) {
                            all = false;
                        }
                    }
                    // The type 1 items follow whether every type 3 item is on, and each type 4
                    // item is cleared.
                    for (FilterItem item : items) {
                        if (item.getType() == 1) {
                            item.setSelected(all);
                        } else if (item.getType() == 4) {
                            item.setSelected(false);
                        }
                    }
                    break;
                }
                // single choice: fall through
            default:
                // This case covers type 3 in a single-choice group, type 2 and any other type:
                // only the tapped item stays selected in its group.
                for (FilterItem item : items) {
                    item.setSelected(item == tapped);
                }
                break;
        }
        // Every box is resynced because a tap can change other boxes in the group. For example,
        // tapping the already chosen item of a single-choice group unchecks its box, but the rules
        // keep that item selected, and this puts the check back.
        refreshBoxes();
    }

    private void refreshBoxes() {
        // The updating flag makes the listeners ignore the change events that these setChecked
        // calls fire.
        updating = true;
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setChecked(boxItems.get(i).isSelected());
        }
        updating = false;
    }

    @Override
    public void cancel() {
        // cancel runs for the cancel button, for back and for an outside touch, and it relies on
        // show having filled shownState first.
        for (int i = 0; i < boxItems.size(); i++) {
            boxItems.get(i).setSelected(shownState[i]);
        }
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.windo_filter_ok) {
            // Unlike cancel, dismiss keeps the flags as tapped; the callback gets no data and
            // reads the choice from the items.
            dismiss();
            callback.onCallback(0);
        } else {
            cancel();
        }
    }
}
