/*
 * Lists the days of a custom plan, one row per DaysDetails showing the day name. Each row has two
 * tappable areas and a "more" button. Taps on either area go to the listener, which is cast to
 * CustomExercisesOpenListener. The button opens the days_more popup, handled by
 * DaysMenuItemClickListener, which itself reads menuListener. A row animates the first time its
 * position is bound, and the animation's ordering argument depends on whether the list has
 * scrolled yet.
 */
package app.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.DaysDetails;

import app.utils.AppUtils;

import app.discover.ui.CustomExercisesOpenListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DaysPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {
    public List<DaysDetails> days = new ArrayList<>();
    /**
     * Declared as DaysItemListener, but the click handlers cast it to CustomExercisesOpenListener,
     * so any other implementation throws on tap.
     */
    public DaysItemListener listener;
    /**
     * Must be a PlanItemListener for the popup handler to work. While it is null, the "more"
     * button does nothing.
     */
    public DaysPlanAdapter.DaysMenuListener menuListener;
    /**
     * Passed straight to AppUtils.animateItem.
     */
    public int displayMode = 0;
    /**
     * Used as the PopupMenu context.
     */
    public Context ctx;


    // constructor add item to dataList on below line.
    public DaysPlanAdapter(Context context, List<DaysDetails> days, int displayMode) {
        this.days = days;
        this.ctx = context;
        this.displayMode = displayMode;
    }
    @Override
    public int getItemCount() {
        return days.size();
    }
    /**
     * Highest position animated so far. Rows at or below it are not animated again, so scrolling
     * back up does not replay animations. It starts at -1 so that position 0 animates.
     */
    public int lastBoundPosition = -1;
    /**
     * True until the first scroll state change. While true, animateItem gets the row position;
     * afterwards it gets -1.
     */
    public boolean autoScroll = true;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Any scroll state change, even settling to idle, clears autoScroll for good. Nothing sets
        // it back, including replaceDays.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                autoScroll = false;
            }
        });
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DaysViewHolder) {
            DaysViewHolder view = (DaysViewHolder) holder;
            DaysDetails day = days.get(position);
            view.day_name.setText(day.dayName);
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the day from days at click time, using the position captured at bind
                    // time.
                    if (listener != null) {
                        ((CustomExercisesOpenListener) listener).onCustomExercisesAction(v, days.get(position),position);
                    }
                }
            });
            view.lyt_parentd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        ((CustomExercisesOpenListener) listener).onCustomExercisesAction(v, days.get(position),position);
                    }
                }
            });
            view.bt_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (menuListener == null) return;
                    PopupMenu popup = new PopupMenu(ctx, v);
                    // The popup handler gets the day captured at bind time, not one read again at
                    // click time.
                    popup.setOnMenuItemClickListener(new DaysMenuItemClickListener(DaysPlanAdapter.this, v, day));
                    popup.inflate(R.menu.days_more);
                    popup.show();
                }
            });
            // For example, binding positions 0 to 5 animates each of them. Scrolling back to 2
            // then skips the animation, because 2 is not above 5.
            if (position > lastBoundPosition) {
                AppUtils.animateItem(holder.itemView, autoScroll ? position : -1, displayMode);
                lastBoundPosition = position;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_plan, parent, false);
        return new DaysPlanAdapter.DaysViewHolder(v);
    }

    public class DaysViewHolder extends RecyclerView.ViewHolder {
        public TextView day_name;
        public View lyt_parent;
        public View lyt_parentd;
        public ImageButton bt_more;


        public DaysViewHolder(View itemView) {

            super(itemView);
            day_name     =  (TextView) itemView.findViewById(R.id.dayName);
            lyt_parent     =  itemView.findViewById(R.id.lyt_parent);
            lyt_parentd     =  itemView.findViewById(R.id.lyt_parentd);
            bt_more        =  (ImageButton) itemView.findViewById(R.id.more);
        }
    }
    /**
     * Copies into a fresh list so later changes to the argument do not reach the adapter, then
     * redraws every row. lastBoundPosition is not reset, so rows up to the old highest position do
     * not animate again.
     */
    public void replaceDays(LinkedList<DaysDetails> days_details) {
        this.days = new LinkedList<>();
        this.days.addAll(days_details);
        this.notifyDataSetChanged();
    }


    /**
     * Callers cast it to CustomExercisesOpenListener.
     */
    public interface  DaysItemListener {
        /**
         * Receives the tapped view, its day and its adapter position.
         */
        void onCustomExercisesAction(View v, DaysDetails day, int position);
    }

    public interface  DaysMenuListener {
    }
}
