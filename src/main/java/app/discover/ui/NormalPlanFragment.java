/*
 * Shows the normal plan: a list of the days of routine "1558" and a button labelled with that
 * routine's completion percentage. onCreateView builds the DAOs, loads the days, sets up the
 * adapter and installs NormalPlanDayClickListener, which later reads this fragment's public
 * fields. onResume reloads the days and the percentage, so it relies on onCreateView having run
 * first.
 */
package app.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.DaysDetails;

import java.util.LinkedList;

import app.dao.DaysDao;
import app.dao.ExerciseDao;
import app.utils.AppUtils;
import app.workout.adapter.EasyPlanAdapter;

/**
 * Shows the days of routine "1558" in a list and that routine's completion percentage on the
 * progress button.
 */
public class NormalPlanFragment extends CardFragment {

  /**
   * Starts empty and is replaced by each load from daysDao. NormalPlanDayClickListener also
   * replaces it after a break-day toggle.
   */
  public LinkedList<DaysDetails> days = new LinkedList<DaysDetails>();
  public DaysDao daysDao;
  public RecyclerView recyclerView;
  public EasyPlanAdapter adapter;
  public ImageView titleBackground;
  public ExerciseDao exerciseDao;
  public Button progressButton;

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState
  ) {
    View view =
        inflater.inflate(R.layout.fragment_normal_plan, container,
            false);

    cardView = view.findViewById(R.id.cardView);
    // Allows the card's elevation to grow to four times its starting value, e.g. 2dp up to 8dp.
    cardView.setMaxCardElevation(cardView.getCardElevation()
        * 4.0F);

    // Both DAOs are created here before any query below and before the click listener can use
    // them.
    daysDao = new DaysDao(requireContext());
    exerciseDao = new ExerciseDao(requireContext());

    recyclerView = view.findViewById(R.id.recyclerView);
    titleBackground = view.findViewById(R.id.image_title_bg);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    progressButton = view.findViewById(R.id.pregress_brief);
    // The Double is joined into the text as is, e.g. 50.0 shows as "Progress: 50.0%".
    Double percent = daysDao.getCompletionPercent("1558");
    progressButton.setText("Progress: " + percent + "%");

    days = daysDao.getDaysByRoutine("1558");


    recyclerView.setHasFixedSize(true);
    // Keeps one cached view per day, so rows scrolled out of sight are not rebound.
    recyclerView.setItemViewCacheSize(days.size());
    AppUtils.loadImage(getActivity(), titleBackground, "yoga_workout_normal");
    AppUtils.setSystemBarColor(getActivity(), R.color.grey_400);

    // The adapter gets the same list object that is held in days.
    adapter = new EasyPlanAdapter(getActivity(), days, 0);
    recyclerView.setAdapter(adapter);

    // The listener is set after the adapter is attached; it needs daysDao, exerciseDao and
    // adapter, which all exist by now.
    adapter.listener = new NormalPlanDayClickListener(this);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reloads on every resume, so progress made on another screen shows on return; this runs after
    // onCreateView has set the adapter and button.
    days = daysDao.getDaysByRoutine("1558");
    adapter.replaceDays(days);
    Double percent = daysDao.getCompletionPercent("1558");
    progressButton.setText("Progress: " + percent + "%");


  }

}
