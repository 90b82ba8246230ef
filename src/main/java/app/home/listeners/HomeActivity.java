/*
 * Home screen of the workout. onCreate inflates the layout, creates the data service and the DAOs,
 * and sets up the toolbar, the drawer and a rating prompt. Drawer taps come back here through
 * DrawerNavListener. Five click handlers each store a routine id, a type label and a day id in the
 * ID_STORAGE preferences, then start ExercisesList. The options menu handles home, Rate and Share,
 * and reportClick opens the reports screen.
 */
package app.home.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.simple.yoga.home.Workout.R;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.navigation.NavigationView;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.reports.ReportsActivity;

import app.dao.ExerciseDao;
import app.dao.RoutineDao;
import app.dao.SettingsDao;
import app.ui.listener.DataService;
import app.utils.AppUtils;

public class HomeActivity extends AppCompatActivity {

	public ActionBar actionBar;
	public Toolbar toolbar;
	public DataService dataService;
	public SettingsDao settingsDao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_card);

		dataService = AppUtils.getClient().create(DataService.class);
		new ExerciseDao(getApplicationContext());
		settingsDao = new SettingsDao(getApplicationContext());
		new RoutineDao(getApplicationContext());

		settingsDao.hasSettings();

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		// No up arrow is shown; the drawer toggle created below puts its own indicator on the
		// toolbar.
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setTitle("ABS HOME WORKOUT");

		AppUtils.setupActivity(this);

		AppUtils.loadImage(this, findViewById(R.id.image_1), R.drawable.abs0);

		AppUtils.loadImage(this, findViewById(R.id.image_3), R.drawable.bg_image);

		AppUtils.loadImage(this, findViewById(R.id.image_2), R.drawable.bg_image);

		AppUtils.loadImage(this, findViewById(R.id.image_2a), R.drawable.bg_image);


		AppUtils.loadImage(this, findViewById(R.id.image_1a), R.drawable.bg_image);

		NavigationView navigationView = findViewById(R.id.nav_view);
		final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		// The toolbar is passed so the toggle draws the drawer icon on it; the two strings
		// describe the open and close actions for accessibility.
		HomeDrawerToggle drawerToggle = new HomeDrawerToggle(this, this, drawerLayout,
				toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);

		// Sync the toggle's indicator with the current drawer state
		drawerToggle.syncState();
		navigationView.setNavigationItemSelectedListener(new DrawerNavListener(this, drawerLayout));

		// The prompt is built and shown on every onCreate, with a threshold of 3 and a session
		// count of 7; the form callback ignores the submitted text.
		new RatingDialog.Builder(this).threshold(3f).session(7)
				.onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
			@Override
			public void onFormSubmitted(String requestFeature) {

			}
		}).build().show();

	}



	/**
	 * Each of the five handlers writes routineId, type and dayId to the private ID_STORAGE
	 * preferences, then starts ExercisesList. apply updates the in-memory preferences at once and
	 * writes to disk later, so the values are already visible in this process when the new
	 * activity starts.
	 */
	public void beInShapeClick(View v){

		Intent intent = new Intent(HomeActivity.this, ExercisesList.class);

		SharedPreferences prefs = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("routineId", "1486");
		editor.putString("type", "Stay In Shape");
		editor.putString("dayId", "2087");
		editor.apply();

		startActivity(intent);

	}

	/**
	 * All five handlers share the same keys, so the most recently tapped routine overwrites the
	 * values stored before it.
	 */
	public void absBeginnerClick(View v){

		Intent intent = new Intent(HomeActivity.this, ExercisesList.class);

		SharedPreferences prefs = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("routineId", "1476");
		editor.putString("type", "Abs beginner");
		editor.putString("dayId", "2075");
		editor.apply();

		startActivity(intent);

	}

	public void immBoosterClick(View v){

		Intent intent = new Intent(HomeActivity.this, ExercisesList.class);

		SharedPreferences prefs = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("routineId", "1485");
		editor.putString("type", "Immunity Booster");
		editor.putString("dayId", "2086");
		editor.apply();

		startActivity(intent);

	}

	public void absInterClick(View v){

		Intent intent = new Intent(HomeActivity.this, ExercisesList.class);

		SharedPreferences prefs = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("routineId", "1480");
		editor.putString("type", "ABS INTERMEDIATE");
		editor.putString("dayId", "2079");
		editor.apply();

		startActivity(intent);

	}

	public void absAdvanceClick(View v){

		Intent intent = new Intent(HomeActivity.this, ExercisesList.class);

		SharedPreferences prefs = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("routineId", "1481");
		editor.putString("type", "ABS ADVANCE");
		editor.putString("dayId", "2080");
		editor.apply();

		startActivity(intent);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_basic, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {

			// android.R.id.home is the action bar's home button; it closes this screen.
			finish();

		} else if (item.getTitle().equals("Rate")) {

			// Rate and Share are matched by exact title text, so renaming either menu item breaks
			// its branch.
			Toast.makeText(this.getApplicationContext(), " Scroll up to leave us 5 \u2b50  star rating.",
					Toast.LENGTH_LONG).show();

			Context context = this.getApplicationContext();

			String appPackageName = context.getPackageName();
			try {
				// The market scheme opens the store app; if no app handles it,
				// ActivityNotFoundException leads to the store's web page below.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + appPackageName));
				// NEW_TASK is required because the intent is started from the application context
				// rather than an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://play.google.com/store/apps/details?id=" + appPackageName));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}

		} else if (item.getTitle().equals("Share")) {

			Toast.makeText(this.getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
			// A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
			// accepts text; the message ends with the store page for this package.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);

			sendIntent.setType("text/plain");

			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Abs Home Workout");
			String shareMessage = "Hi! Check out this Abs Home Workout App \n\n";
			shareMessage = shareMessage + "Android:\n" + Uri.parse("https://play.google.com/store/apps/details?id=" +getPackageName());
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(sendIntent, "Share via"));

		}

		// The superclass result is returned even after Rate or Share has been handled.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The view is never read, which lets DrawerNavListener call this with null.
	 */
	public void reportClick(View v){
		Intent intent = new Intent(HomeActivity.this, ReportsActivity.class);
		startActivity(intent);

	}


}
