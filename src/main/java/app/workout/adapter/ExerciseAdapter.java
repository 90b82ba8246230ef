/*
 * Binds a list of ExerciseDetails to rows inflated from item_drag, showing each exercise's name,
 * icon, and either a minutes:seconds time or an "x" reps count, chosen by displayId. The adapter
 * keeps the caller's list object itself, both in the constructor and in setExercises, so changes
 * made to that list elsewhere appear once the adapter is notified. Taps on the row, the close
 * button and the video button go to whichever of the three public listener fields is set when the
 * tap happens. removeExercise deletes rows whose getExDetailsId matches and then rebinds every
 * row.
 */
package app.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.ExerciseDao;
import app.utils.AppUtils;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.ExerciseDetails;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list; getItemCount calls size on it, so it must not be null.
     */
    public List<ExerciseDetails> exercises = new ArrayList<>();
    public Context context;
    /**
     * Each listener may stay null, and the matching tap is then ignored. They are read when the
     * tap happens, so a listener assigned after binding still receives clicks.
     */
    public OnItemClickListener itemClickListener;
    public OnItemCloseListener itemCloseListener;
    public OnVideoClickListener videoClickListener;

    public ExerciseAdapter(Context context, List<ExerciseDetails> items) {
        exercises = items;
        this.context = context;
        new ExerciseDao(context);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds nothing but ExerciseViewHolder, so this check passes for every
        // row here.
        if (holder instanceof ExerciseViewHolder) {
            ExerciseViewHolder view = (ExerciseViewHolder) holder;
            ExerciseDetails exercise = exercises.get(position);
            view.name.setText(exercise.menuName);

            //load exercise image
            AppUtils.loadImage(context, view.image, exercise.menuIcon);

            //timer display
            if (exercise.displayId.equalsIgnoreCase("1")) {
                // timePerset must parse as an integer or this throws. Whole hours are dropped:
                // "3725" gives minutes 2 and sec 5, so "2:05".
                int seconds = Integer.parseInt(exercise.timePerset) % 3600;
                int minutes = seconds / 60;
                // Taking timePerset modulo 60 gives the same value as seconds % 60, because 3600
                // is a multiple of 60.
                int sec = Integer.parseInt(exercise.timePerset) % 60;
                // Zero minutes are padded to "00", so 45 shows "00:45"; other minute counts are
                // not padded, so 125 shows "2:05".
                if(minutes==0){
                    view.displayType.setText("0" + minutes +  ":" + String.format("%02d", sec));
                    }
                else{
                    view.displayType.setText( minutes +  ":" + String.format("%02d", sec));
                }
            } else {
                // Reached for any displayId other than "1" (case ignored). Reps follows an x, so
                // 12 shows "x12". A null displayId throws before either branch runs.
                view.displayType.setText("x" + exercise.reps);
            }

            view.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The click reads the list at the bind-time position, so it depends on the
                        // rows being rebound after every change to the list.
                        itemClickListener.onItemClick(v, exercises.get(position), position);
                    }
                }
            });

            view.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCloseListener != null) {
                        itemCloseListener.onItemClose(v, exercises.get(position), position);
                    }
                }
            });

            view.videoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoClickListener != null) {
                        videoClickListener.onVideoClick(v, exercises.get(position), position);
                    }
                }
            });

            // Returning false leaves the touch unconsumed, so the button's own handling and its
            // parents still receive the event.
            view.moveButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    }

                    return false;
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(view.getContext()).inflate(R.layout.item_drag, view, false);
        RecyclerView.ViewHolder vh = new ExerciseViewHolder(v);
        return vh;
    }

    /**
     * Items match on getExDetailsId through equals, so each item in the list needs a non-null id.
     */
    public void removeExercise(ExerciseDetails exercise) {
        for (int i = 0; i < exercises.size(); i++) {
            if (  exercises.get(i).getExDetailsId().equals(exercise.getExDetailsId())) {
                exercises.remove(i);
                notifyItemRangeRemoved(i, 1);
                // The full data-set notice after the range notice rebinds every row, which
                // refreshes the positions captured by the click handlers.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up each child view once when the row is inflated, so a bind only sets values.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder  {
        public ImageView image;
        public TextView name;
        public ImageButton moveButton;
        public View parent;
        public TextView displayType;
        public ImageButton closeButton;
        public ImageButton videoButton;

        public ExerciseViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            moveButton = (ImageButton) view.findViewById(R.id.bt_move);
            parent = view.findViewById(R.id.lyt_parent);
            displayType = (TextView) view.findViewById(R.id.display_type);
            closeButton = (ImageButton) view.findViewById(R.id.bt_close);
            videoButton = (ImageButton) view.findViewById(R.id.bt_video);
        }

    }


    /**
     * Keeps the caller's list object, as the constructor does.
     */
    public void setExercises(LinkedList<ExerciseDetails> exercises) {
        this.exercises = exercises;
        notifyDataSetChanged();
    }


    /**
     * pos is the position at bind time, and exercise is the item at that position when clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ExerciseDetails exercise, int pos);
    }

    /**
     * Fired by the video button; pos and exercise follow the same rules as OnItemClickListener.
     */
    public interface OnVideoClickListener {
        void onVideoClick(View view, ExerciseDetails exercise, int pos);
    }

    /**
     * Fired by the close button. The adapter does not drop the item on its own; removeExercise
     * must be called for that.
     */
    public interface OnItemCloseListener {
        void onItemClose(View view, ExerciseDetails exercise, int pos);
    }
}
