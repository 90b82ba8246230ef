/*
 * Shows a plan's days with their completion state, one row per DaysDetails. Each row shows one of
 * three things. A progress bar with a percentage appears when exercises are in progress. A cup
 * icon appears when totalCount is below 1 and breakDayCompleteStatus is not "completed". A check
 * with struck-through name appears when it is completed or when progress exceeds 99%. Binding also
 * updates completedPosition, which is shared across rows and decides which single row is
 * highlighted green. Taps on either row area go to EasyPlanListener.
 */
package app.workout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.DaysDetails;

import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EasyPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {
    public List<DaysDetails> items = new ArrayList<>();
    public EasyPlanListener listener;
    public int displayMode = 0;
    /**
     * Row to highlight, or -1 for none. A finished day sets it to its position plus one, so the
     * next row bound is highlighted. A day in progress sets it to its own position. This relies on
     * rows binding in ascending order, as on first layout. For example, if day 0 is finished, it
     * is set to 1; if day 1 is at 40% it stays 1, and day 1 turns green.
     */
    public int completedPosition = -1;

    // constructor add item to dataList on below line.
    public EasyPlanAdapter(Context context, List<DaysDetails> items, int displayMode) {
        this.items = items;
        this.displayMode = displayMode;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    public int lastBoundPosition = -1;
    public boolean autoScroll = true;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                autoScroll = false;
            }
        });
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EasyPlanAdapter.EasyPlanViewHolder) {
            EasyPlanAdapter.EasyPlanViewHolder view = (EasyPlanAdapter.EasyPlanViewHolder) holder;
            DaysDetails day = items.get(position);
            view.day_name.setText(day.dayName);
            // Holders are recycled, so the strike-through from an earlier bind is cleared first
            // and added back only for finished days.
            view.day_name.setPaintFlags(view.day_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);



            // With nothing completed, the bar and text are zeroed; otherwise a recycled holder
            // would keep old values. Positive counts are filled in below.
            if((Integer.parseInt(day.tempCompletedCount)) < 1){
                view.progressBar.setProgress(0);
                view.progressTxt.setText("0%");
            }
            // tempCompletedCount, totalCount and tempTotalCount must all parse as numbers, and
            // breakDayCompleteStatus must be non-null, or binding throws.
            if ((Integer.parseInt(day.totalCount) < 1) && !(day.breakDayCompleteStatus.equalsIgnoreCase("completed"))) {
                Log.d("sd", day.dayName+"--------<1-----------dayId= >"+ day.dayId+"---------------------------------------totalCount : "+ day.totalCount);

                view.progressBar.setVisibility(View.GONE);
                view.progressTxt.setVisibility(View.GONE);
                view.cup.setVisibility(View.VISIBLE);
                view.check.setVisibility(View.GONE);
            }
            else if ((Integer.parseInt(day.totalCount) < 1 ) && (day.breakDayCompleteStatus.equalsIgnoreCase("completed"))) {

                view.progressBar.setVisibility(View.GONE);
                view.progressTxt.setVisibility(View.GONE);
                view.cup.setVisibility(View.GONE);
                view.check.setVisibility(View.VISIBLE);
                view.day_name.setPaintFlags(view.day_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A completed day with totalCount below 1 also moves the highlight to the next
                // row.
                completedPosition = position + 1;
            }
            else {
                view.progressBar.setVisibility(View.VISIBLE);
                view.progressTxt.setVisibility(View.VISIBLE);
                view.cup.setVisibility(View.GONE);
                view.check.setVisibility(View.GONE);

            }
            // Runs after the visibility branches and can override them. The guard checks
            // totalCount, but the percentage is divided by tempTotalCount.
            if((Integer.parseInt(day.tempCompletedCount)) > 0 && (Integer.parseInt(day.totalCount)) > 0) {
                float progress = (((Float.parseFloat(day.tempCompletedCount)) / (Float.parseFloat(day.tempTotalCount))) * 100);
                // For example, 3 completed of 4 gives 75.0, shown as "75%"; 199 of 200 gives 99.5,
                // which rounds to 100.
                int percentage = Math.round(progress);
                view.progressBar.setProgress(percentage);
                view.progressTxt.setText(percentage + "%");
                // The test uses the unrounded value, so 99.5% counts as done, while exactly 99%
                // stays a progress bar.
                if (progress > 99) {
                    view.progressBar.setVisibility(View.GONE);
                    view.progressTxt.setVisibility(View.GONE);
                    view.cup.setVisibility(View.GONE);
                    view.check.setVisibility(View.VISIBLE);
                    view.day_name.setPaintFlags(view.day_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    completedPosition = position + 1;
                } else {
                    // A day in progress highlights itself.
                    completedPosition = position;
                }

            }
            // The highlighted row gets a green background with white text. Other rows reset both.
            if(completedPosition ==  position){
                view.lyt_parent.setBackgroundColor(Color.parseColor("#698a4c"));
                view.progressTxt.setTextColor(Color.parseColor("#FFFFFF"));
                view.day_name.setTextColor(Color.parseColor("#FFFFFF"));
            } else{
                view.lyt_parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
                view.progressTxt.setTextColor(Color.parseColor("#212121"));
                view.day_name.setTextColor(Color.parseColor("#212121"));
            }
            // Both row areas send the same item and position to the listener. The item is read
            // from items at click time.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, items.get(position), position);
                    }
                }
            });
            view.parent_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, items.get(position), position);
                    }
                }
            });

            // Same first-bind-only animation rule as the other adapters: lastBoundPosition only
            // grows, and autoScroll is cleared by the first scroll state change.
            if (position > lastBoundPosition) {
                AppUtils.animateItem(holder.itemView, autoScroll ? position : -1, displayMode);
                lastBoundPosition = position;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_easy_plan, parent, false);
        return new EasyPlanAdapter.EasyPlanViewHolder(v);
    }
    public class EasyPlanViewHolder extends RecyclerView.ViewHolder {
        public TextView day_name;
        public ProgressBar progressBar;
        public TextView progressTxt;
        public View lyt_parent;
        public View parent_view_details;
        public ImageButton check;
        public ImageButton cup;


        public EasyPlanViewHolder(View itemView) {

            super(itemView);
            day_name     =  (TextView) itemView.findViewById(R.id.dayName);
            check     =  (ImageButton) itemView.findViewById(R.id.bt_checked);
            cup     =  (ImageButton) itemView.findViewById(R.id.bt_cup);
            progressBar     =  (ProgressBar) itemView.findViewById(R.id.progressBar);
            progressTxt     =  (TextView) itemView.findViewById(R.id.txtProgress);
            lyt_parent     =  itemView.findViewById(R.id.lyt_parent);
            parent_view_details     =  itemView.findViewById(R.id.lyt_parentd);
        }
    }

    public interface  EasyPlanListener {
        /**
         * Receives the tapped view, its day and its adapter position.
         */
        void onItemClick(View view, DaysDetails day, int pos);
    }

    /**
     * Copies into a fresh list so later changes to the argument do not reach the adapter, clears
     * the highlight, then redraws every row.
     */
    public void replaceDays(LinkedList<DaysDetails> days_details) {
        // lastBoundPosition and autoScroll are left as they are.
        completedPosition = -1;
        this.items = new LinkedList<>();
        this.items.addAll(days_details);
        this.notifyDataSetChanged();
    }

}
