/*
 * Builds the hard-plan screen. onCreateView inflates the layout and creates the two DAOs with the
 * fragment's context. It reads the days and completion percent of routine "1559", binds the days
 * through an EasyPlanAdapter and routes taps on a day to a HardPlanDayClickListener. onResume uses
 * daysDao, adapter and progressButton, so it depends on onCreateView having run first.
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

import app.dao.DaysDao;
import app.dao.ExerciseDao;
import app.utils.AppUtils;
import app.workout.adapter.EasyPlanAdapter;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.DaysDetails;

import java.util.LinkedList;

/**
 * Lists the days of routine "1559" with its completion percentage, and reloads both in onResume.
 */
public class HardPlanFragment extends CardFragment {

    public RecyclerView recyclerView;
    public ImageView titleBackground;
    public DaysDao daysDao;
    public ExerciseDao exerciseDao;
    public LinkedList<DaysDetails> days = new LinkedList<>();

    public EasyPlanAdapter adapter;
    public Button progressButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hard_plan, container, false);

        cardView = (CardView)view.findViewById(R.id.cardView);
        // The maximum elevation is four times the current one; for example, an elevation of 2
        // gives a maximum of 8.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 4.0F);
        daysDao = new DaysDao(requireContext());
        exerciseDao = new ExerciseDao(requireContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        titleBackground = (ImageView) view.findViewById(R.id.image_title_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressButton = (Button) view.findViewById(R.id.pregress_brief);

        // The text uses the Double's string form, so a value of 50 shows as "Progress: 50.0%".
        Double progress = daysDao.getCompletionPercent("1559");
        progressButton.setText("Progress: " + progress + "%");

        days = daysDao.getDaysByRoutine("1559");

        recyclerView.setHasFixedSize(true);


        // Keeps one cached view per day so rows are not rebuilt while scrolling. The size is set
        // only here, not in onResume.
        recyclerView.setItemViewCacheSize(days.size());

        AppUtils.loadImage(getActivity(),titleBackground,"yoga_workout_hard");
        AppUtils.setSystemBarColor(getActivity(),R.color.grey_400);

        // The adapter gets the same list object held in days. A later replaceDays call swaps in
        // the list from onResume.
        adapter = new EasyPlanAdapter(getActivity(),days, 0);
        recyclerView.setAdapter(adapter);
        // The listener is a public adapter field set after construction. The handler gets this
        // fragment.
        adapter.listener = new HardPlanDayClickListener(this);

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreateView, so on first display both queries
        // run twice. After that, each return to this screen picks up changes made elsewhere.
        this.days = daysDao.getDaysByRoutine("1559");
        adapter.replaceDays(days);
        Double progress = daysDao.getCompletionPercent("1559");
        progressButton.setText("Progress: " + progress + "%");
    }
}
