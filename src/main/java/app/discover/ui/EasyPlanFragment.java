/*
 * Builds a card screen listing the days of routine 1557 and a button showing that routine's
 * completion percentage. onCreateView creates the DAOs, list and adapter; onResume reuses daysDao,
 * adapter and progressButton to reload the rows and the percentage, so it needs onCreateView to
 * have run first.
 */
package app.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;
import app.workout.adapter.EasyPlanAdapter;
import app.dao.DaysDao;
import app.dao.ExerciseDao;
import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.DaysDetails;

import java.util.LinkedList;

/**
 * Shows the days stored under "1557" with a progress label. Row clicks go to EasyPlanDayClickListener,
 * which reloads with the same key.
 */
public class EasyPlanFragment extends CardFragment {

    public EasyPlanAdapter adapter;
    public ImageView titleBackground;

    public RecyclerView recyclerView;
    public LinkedList<DaysDetails> days = new LinkedList<DaysDetails>();
    public DaysDao daysDao;
    public ExerciseDao exerciseDao;
    public Button progressButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_easy_plan, container, false);
        cardView = (CardView) view.findViewById(R.id.cardView);
        // cardView comes from CardFragment; its maximum elevation becomes four times the current
        // one, so an elevation of 2 allows up to 8.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 4.0F);

        daysDao = new DaysDao(requireContext());
        exerciseDao = new ExerciseDao(requireContext());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        titleBackground = (ImageView) view.findViewById(R.id.image_title_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressButton = (Button) view.findViewById(R.id.pregress_brief);
        Double percent = daysDao.getCompletionPercent("1557");
        // String concatenation prints the Double as is, so a value of 50 reads Progress: 50.0%,
        // and a null would read Progress: null%.
        progressButton.setText("Progress: " + percent + "%");

        days = daysDao.getDaysByRoutine("1557");
        recyclerView.setHasFixedSize(true);
        // The cache is sized to the list at creation. Reloads in onResume do not resize it.
        recyclerView.setItemViewCacheSize(days.size());

        AppUtils.loadImage(getActivity(), titleBackground, "yoga_workout_easy");
        AppUtils.setSystemBarColor(getActivity(), R.color.grey_400);

        adapter = new EasyPlanAdapter(getActivity(), days, 0);
        recyclerView.setAdapter(adapter);

        adapter.listener = new EasyPlanDayClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fresh list replaces days and is handed to the adapter, so changes saved while the
        // fragment was paused show on return.
        days = daysDao.getDaysByRoutine("1557");
        adapter.replaceDays(days);
        // Repeats the label step from onCreateView with the same routine key.
        Double percent = daysDao.getCompletionPercent("1557");
        progressButton.setText("Progress: " + percent + "%");
    }
}
