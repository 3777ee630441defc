/*
 * Flattens sections into one RecyclerView list in which each section is a header row followed by
 * its items. getItemCount rebuilds the list of header positions and getItemViewType reads it, so
 * the count must be computed before view types are asked for. Binding maps a flat position back to
 * a section and an index within it. Subclasses supply only counts, headers, items and holders.
 */
package com.sylevo.cp365.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.LinkedList;

public abstract class SectionAdapter<CT, CH extends RecyclerView.ViewHolder, PT, PH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected abstract void bindSectionHeader(@NonNull PH holder, @NonNull PT section);

    protected abstract void bindItem(@NonNull CH holder, @NonNull CT item, int position, int index);

    @NonNull
    protected abstract CT getItem(int position, int index);

    @NonNull
    protected abstract PT getSectionHeader(int position);

    @NonNull
    protected abstract CH createItemViewHolder();

    @NonNull
    protected abstract PH createHeaderViewHolder();

    /**
     * Section and item index of the row bound most recently; each bind overwrites them.
     */
    private int currentSection = 0;
    private int currentItemIndex = 0;
    private final LinkedList<Integer> sectionStartPositions = new LinkedList<>();

    protected abstract int getSectionCount();

    protected abstract int getSectionItemCount(int position);

    @Override
    public final int getItemCount() {
        int counter = 0;
        sectionStartPositions.clear();
        // Each section takes its item count plus one header row. Counts 2 and 3 give header
        // positions 0 and 3 and a total of 7.
        for (int i = 0, s = getSectionCount(); i < s; i++) {
            sectionStartPositions.add(counter);
            counter = counter + getSectionItemCount(i) + 1;
        }
        return counter;
    }

    @Override
    public final int getItemViewType(int position) {
        // -1 marks a header row and -2 an item row; onCreateViewHolder uses the same two values.
        return sectionStartPositions.contains(position) ? -1 : -2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case -1:
                currentItemIndex = 0;
                boolean b = false;
                // Walks the section starts until one equals the position; with counts 2 and 3,
                // position 3 gives section 1.
                for (int i = 0, l = getSectionCount(), c = 0; i < l; i++) {
                    if (c == position) {
                        currentSection = i;
                        b = true;
                        break;
                    }
                    c = c + getSectionItemCount(i) + 1;
                }
                if (b) {
                    @SuppressWarnings("unchecked")
                    PH vh = (PH) holder;
                    bindSectionHeader(vh, getSectionHeader(currentSection));
                }
                break;
            case -2:
                for (int i = 0, l = getSectionCount(), c = 0; i < l; i++) {
                    currentSection = i;
                    // position just past the end of this section
                    int next = c + getSectionItemCount(i) + 1;
                    // The first section whose end lies past the position holds it. With counts 2
                    // and 3, position 5 fails section 0 (end 3) and matches section 1 (end 7),
                    // giving index 5-3-1 = 1.
                    if (next > position) {
                        currentItemIndex = position - c - 1;
                        @SuppressWarnings("unchecked")
                        CH vh = (CH) holder;
                        bindItem(vh, getItem(currentSection, currentItemIndex), currentSection, currentItemIndex);
                        break;
                    }
                    c = next;
                }
                break;
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -2:
                return createItemViewHolder();
            case -1:
                return createHeaderViewHolder();
        }
        throw new NullPointerException();
    }
}
