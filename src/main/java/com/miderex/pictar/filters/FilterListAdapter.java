/*
 * RecyclerView adapter that binds each FilterViewItem to a FilterViewHolder and passes screen
 * orientation changes on to the items. The list is held by reference, so edits made through
 * getFilterList show on the next bind, and it must be set before the adapter is asked for its
 * count. On an orientation change every item gets the new orientation and the start and end
 * angles, and then a full refresh makes each holder rebind and animate.
 */
package com.miderex.pictar.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.R;
import com.miderex.pictar.utils.ScreenOrientation;

import java.util.List;

import javax.inject.Inject;

public class FilterListAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    private List<FilterViewItem> filterList;
    private ScreenOrientation orientation;

    public ScreenOrientation getOrientation() {
        return orientation;
    }

    @Inject
    public FilterListAdapter() {
    }

    /**
     * Stores the orientation only, without touching items or refreshing; a later three-argument
     * call with the same value is then ignored.
     */
    public void setOrientation(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public List<FilterViewItem> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterViewItem> filterList) {
        this.filterList = filterList;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_item_in_recycleview, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.setData(filterList.get(position));
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public void setOrientation(float fromOrientation, float toOrientation, ScreenOrientation newOrientation) {
        // Calls with an unchanged orientation do nothing, so holders are not animated again.
        if (orientation != newOrientation) {
            orientation = newOrientation;
            rotateEverything(orientation, fromOrientation, toOrientation);
        }
    }

    private void rotateEverything(ScreenOrientation newOrientation, float fromOrientation, float toOrientation) {
        for (int i = 0; i < filterList.size(); i++) {
            filterList.get(i).setOrientation(newOrientation);
            filterList.get(i).setFromAngle(fromOrientation);
            filterList.get(i).setToAngle(toOrientation);
        }
        notifyDataSetChanged();
    }
}
