/*
 * Lists menu exercises with an icon and a name, coloring in red the part of the name that matches
 * searchQuery, ignoring case. Tapping a row, when the listener is set, opens a dialog on the
 * AllMenuExercisesList activity reached through an ExerciseCallbackListener. That dialog shows the
 * exercise and either its duration section or its reps section. Its value views are stored in
 * fields of the activity, and its plus, minus, cancel and submit buttons get listeners built from
 * that activity. Dismissing the dialog by any route runs DialogDismissResetListener.
 */
package app.workout.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.model.MenuExerciseDetails;

import app.utils.AppUtils;

import app.custommenu.listeners.AddExerciseConfirmListener;
import app.custommenu.listeners.DecrementRepsClickListener;
import app.custommenu.listeners.DialogDismissClickListener;
import app.custommenu.listeners.DialogDismissResetListener;
import app.custommenu.listeners.ExerciseCallbackListener;
import app.custommenu.listeners.ExerciseCountDecrementListener;
import app.custommenu.listeners.ExerciseCountIncrementListener;
import app.custommenu.listeners.IncrementRepsClickListener;
import app.custommenu.listeners.RepsDecrementLongClickListener;
import app.custommenu.listeners.RepsDecrementTouchListener;
import app.custommenu.listeners.RepsIncrementLongClickListener;
import app.custommenu.listeners.RepsIncrementTouchListener;
import app.custommenu.listeners.TimeDecrementLongClickListener;
import app.custommenu.listeners.TimeDecrementTouchListener;
import app.custommenu.listeners.TimeIncrementLongClickListener;
import app.custommenu.listeners.TimeIncrementTouchListener;

import java.util.ArrayList;
import java.util.List;

public class MenuExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor; the adapter does not copy it.
     */
    public List<MenuExerciseDetails> items = new ArrayList<>();
    public Context ctx;
    public MenuExerciseAdapter.MenuExerciseListener listener;
    public int displayMode = 0;
    /**
     * Set by the caller; null turns off highlighting. Matching ignores case.
     */
    public String searchQuery;


    // constructor add item to dataList on below line.
    public MenuExerciseAdapter(Context context, List<MenuExerciseDetails> items, int displayMode) {
        this.items = items;
        this.ctx = context;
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
        if (holder instanceof MenuExerciseAdapter.MenuViewHolder) {
            MenuExerciseAdapter.MenuViewHolder view = (MenuExerciseAdapter.MenuViewHolder) holder;

            MenuExerciseDetails exercise = items.get(position);
            view.name.setText(exercise.menuName);

            String menuIconUrl = exercise.menuIcon;
            // Keeps only the part after the last '/'. With no '/', lastIndexOf gives -1, so the
            // whole string stays.
            menuIconUrl = menuIconUrl.substring(menuIconUrl.lastIndexOf('/') + 1);
            // Strips the last extension only when the first dot is not at index 0. For example,
            // "icons/x.y.png" becomes "x.y", while ".hidden" stays as it is.
            if (menuIconUrl.indexOf(".") > 0) {
                menuIconUrl = menuIconUrl.substring(0, menuIconUrl.lastIndexOf("."));
            }

            // The row loads the bare name, whereas the dialog below passes the full menuIcon
            // value.
            AppUtils.loadImage(ctx, view.image, menuIconUrl);
            String fullString = exercise.getMenuName().toLowerCase();
            String substring = null;
            int startPos = 0;
            int endPos = 0;
            if (fullString != null) {
                substring = searchQuery;
                if (substring != null) {
                    substring = substring.toLowerCase();
                    if (fullString.contains(substring)) {
                        substring = searchQuery.toLowerCase();
                        // For example, name "Push Up" with query "UP" finds "up" at index 5 of
                        // "push up", giving the span 5 to 7 over "Up".
                        startPos = fullString.indexOf(substring);
                        endPos = startPos + searchQuery.length();

                        // highlight the matching part of the name
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(view.name.getText());
                        int color = Color.RED;
                        spannable.setSpan(new ForegroundColorSpan(color), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        view.name.setText(spannable);
                    }
                }
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        MenuExerciseDetails selected = items.get(position);
                        // Throws ClassCastException unless the listener is an
                        // ExerciseCallbackListener.
                        ExerciseCallbackListener callback = (ExerciseCallbackListener) listener;
                        // The keyboard is hidden before the dialog opens.
                        callback.activity.hideKeyboard();
                        AllMenuExercisesList activity = callback.activity;
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_add_menu_exercise);
                        dialog.setCancelable(true);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                        ImageView exerciseImage = dialog.findViewById(R.id.exerciseImageId);
                        TextView exerciseTitle = dialog.findViewById(R.id.exerciseTitle);
                        LinearLayout durationSection = dialog.findViewById(R.id.duration_section);
                        LinearLayout repsSection = dialog.findViewById(R.id.reps_section);
                        TextView timeValue = dialog.findViewById(R.id.timevalue);
                        // A displayId equal to "2", ignoring case, shows the reps section; any
                        // other value shows the duration section. Only one of the two is visible
                        // at a time.
                        if (selected.displayId.equalsIgnoreCase("2")) {
                            durationSection.setVisibility(View.GONE);
                            repsSection.setVisibility(View.VISIBLE);
                        } else {
                            durationSection.setVisibility(View.VISIBLE);
                            repsSection.setVisibility(View.GONE);
                        }
                        AppUtils.loadImage(activity.getApplicationContext(), exerciseImage, selected.menuIcon);
                        exerciseTitle.setText(selected.menuName);

                        // These activity fields are set again each time a dialog opens, so they
                        // always point at the newest dialog's views.
                        activity.timeValueView = dialog.findViewById(R.id.timevalue);
                        ((ImageButton) dialog.findViewById(R.id.timeminus)).setOnClickListener(new ExerciseCountDecrementListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.timeplus)).setOnClickListener(new ExerciseCountIncrementListener(activity));
                        // Each plus or minus button gets a click, a long-click and a touch
                        // listener, all built from the same activity.
                        activity.repsValueView = dialog.findViewById(R.id.repsvalue);
                        ((ImageButton) dialog.findViewById(R.id.repsminus)).setOnClickListener(new DecrementRepsClickListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.repsplus)).setOnClickListener(new IncrementRepsClickListener(activity));
                        ((AppCompatButton) dialog.findViewById(R.id.bt_cancel)).setOnClickListener(new DialogDismissClickListener(activity, dialog));
                        ((ImageButton) dialog.findViewById(R.id.timeplus)).setOnLongClickListener(new TimeIncrementLongClickListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.timeplus)).setOnTouchListener(new TimeIncrementTouchListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.timeminus)).setOnLongClickListener(new TimeDecrementLongClickListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.timeminus)).setOnTouchListener(new TimeDecrementTouchListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.repsplus)).setOnLongClickListener(new RepsIncrementLongClickListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.repsplus)).setOnTouchListener(new RepsIncrementTouchListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.repsminus)).setOnLongClickListener(new RepsDecrementLongClickListener(activity));
                        ((ImageButton) dialog.findViewById(R.id.repsminus)).setOnTouchListener(new RepsDecrementTouchListener(activity));
                        ((AppCompatButton) dialog.findViewById(R.id.bt_submit)).setOnClickListener(
                                new AddExerciseConfirmListener(activity, timeValue, selected, dialog, durationSection, repsSection));

                        // show runs before the attributes are applied and before the dismiss
                        // listener is set.
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);
                        // The dialog is cancelable, so a back press or an outside tap also counts
                        // as a dismiss and runs the reset.
                        dialog.setOnDismissListener(new DialogDismissResetListener(activity));
                    }
                }
            });
            // Animates each position only the first time it is bound. The ordering argument is the
            // position until the first scroll state change, then -1.
            if (position > lastBoundPosition) {
                AppUtils.animateItem(holder.itemView, autoScroll ? position : -1, displayMode);
                lastBoundPosition = position;
            }
        }

    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list, parent, false);
        return new MenuExerciseAdapter.MenuViewHolder(v);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;
        public View lyt_parent;

        public MenuViewHolder(View itemView) {

            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            lyt_parent = itemView.findViewById(R.id.lyt_parent);

        }
    }

    /**
     * Declares no methods; the adapter only checks it for null and casts it to
     * ExerciseCallbackListener.
     */
    public interface MenuExerciseListener {
    }

}
