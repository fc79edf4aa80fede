/*
 * RecyclerView adapter for a list of mode options in which one entry is highlighted, tracked by
 * lastSettingOption. Taps arrive through the holder's click callback. setNextSelected and
 * setPrevSelected move the selection by one with wraparound and post a SetScrollerListEvent for
 * the new entry. updateData swaps the contents in place and resets the index to 0. Selection flags
 * live on the ModeOptionModel objects themselves, and holders read them when bound.
 */
package com.miderex.pictar.screens.settings.modeoptionsrv;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miderex.pictar.R;
import com.miderex.pictar.model.ModeOptionModel;
import com.miderex.pictar.screens.settings.events.SetScrollerListEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ModeOptionsAdapter extends RecyclerView.Adapter<ModeOptionsHolder> {

    /**
     * Used to post list refreshes onto the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<ModeOptionModel> SettingOptionslist;

    public ModeOptionsAdapter(List<ModeOptionModel> SettingOptionslist) {
        this.SettingOptionslist = SettingOptionslist;
        // The list must be non-empty here; the first entry starts selected, matching
        // lastSettingOption's initial 0.
        this.SettingOptionslist.get(0).setSelected(true);
    }

    /**
     * Index of the currently highlighted entry in SettingOptionslist.
     */
    private int lastSettingOption = 0;

    @Override
    public ModeOptionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item, parent, false);
        // By the time this callback runs, the holder has already marked its own item selected and
        // posted the event.
        return new ModeOptionsHolder(view, option -> {
            // NO_POSITION means the holder has no current adapter position, so the tap is ignored.
            if (option == RecyclerView.NO_POSITION) return;
            // Tapping the entry that is already selected leaves its flag set; otherwise the old
            // entry is cleared, e.g. going from 0 to 2 unselects entry 0.
            if (option != lastSettingOption) {
                SettingOptionslist.get(lastSettingOption).setSelected(false);
            }
            // A full rebind redraws both the old and the new entry with their updated flags.
            notifyDataSetChanged();
            lastSettingOption = option;
        });
    }

    interface onClickListener {
        void onClick(int position);
    }

    @Override
    public void onBindViewHolder(ModeOptionsHolder holder, int position) {
        holder.setData(SettingOptionslist.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return SettingOptionslist == null ? 0 : SettingOptionslist.size();
    }

    public void updateData(List<ModeOptionModel> options) {
        // Clears and refills the same list object rather than replacing the reference; options
        // must contain at least one entry for the next line.
        SettingOptionslist.clear();
        SettingOptionslist.addAll(options);
        // A first entry titled "Workshop" starts unhighlighted, and any other first entry starts
        // selected; lastSettingOption becomes 0 in both cases.
        if (Objects.equals(SettingOptionslist.get(0).getTitle(), "Workshop")) {
            SettingOptionslist.get(0).setSelected(false);
        } else {
            SettingOptionslist.get(0).setSelected(true);
        }
        lastSettingOption = 0;
        // Posted so the refresh runs on the main looper, whichever thread calls updateData.
        handler.post(ModeOptionsAdapter.this::notifyDataSetChanged);

    }

    /**
     * Wraps at the end: with 3 entries and index 2 selected, the next index is 0. Returns the new
     * index.
     */
    public int setNextSelected() {
        SettingOptionslist.get(lastSettingOption).setSelected(false);
        // Only the two affected rows are notified, not the whole list.
        notifyItemChanged(lastSettingOption);
        if (lastSettingOption + 1 >= SettingOptionslist.size()) lastSettingOption = 0;
        else lastSettingOption++;
        SettingOptionslist.get(lastSettingOption).setSelected(true);
        notifyItemChanged(lastSettingOption);
        EventBus.getDefault().post(new SetScrollerListEvent(SettingOptionslist.get(lastSettingOption)));
        return lastSettingOption;
    }

    /**
     * Wraps at the start: with 3 entries and index 0 selected, the previous index is 2. Returns
     * the new index.
     */
    public int setPrevSelected() {
        SettingOptionslist.get(lastSettingOption).setSelected(false);
        notifyItemChanged(lastSettingOption);
        if (lastSettingOption - 1 < 0) lastSettingOption = SettingOptionslist.size() - 1;
        else lastSettingOption--;
        SettingOptionslist.get(lastSettingOption).setSelected(true);
        notifyItemChanged(lastSettingOption);
        EventBus.getDefault().post(new SetScrollerListEvent(SettingOptionslist.get(lastSettingOption)));
        return lastSettingOption;
    }
}
