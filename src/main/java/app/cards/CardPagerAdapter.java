/*
 * Supplies a view pager with four card pages built once in the constructor and held in a list
 * whose index is the page position. The pager asks for pages through getItem. After it creates or
 * restores a page, instantiateItem writes the instance it returned back into the list, so
 * getCardView reads the card of the page the pager really holds. Call getCardView for a position
 * only after the pager has instantiated that page.
 */
package app.cards;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.discover.ui.CardFragment;
import app.discover.ui.CustomExerciseFragment;
import app.discover.ui.EasyPlanFragment;
import app.discover.ui.HardPlanFragment;
import app.discover.ui.NormalPlanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come in a fixed order: easy plan, normal plan, hard plan, custom exercise. A position is
 * an index into that list.
 */
public class CardPagerAdapter extends FragmentStatePagerAdapter {

    public List<CardFragment> fragments;
    public float elevation;

    public CardPagerAdapter(FragmentManager fm, float elevation) {
        super(fm);
        fragments = new ArrayList<>();
        this.elevation = elevation;

        EasyPlanFragment easyPlanFragment = new EasyPlanFragment();
        NormalPlanFragment normalPlanFragment = new NormalPlanFragment();
        HardPlanFragment hardPlanFragment = new HardPlanFragment();
        CustomExerciseFragment customExerciseFragment = new CustomExerciseFragment();

        fragments.add(easyPlanFragment);
        fragments.add(normalPlanFragment);
        fragments.add(hardPlanFragment);
        fragments.add(customExerciseFragment);
    }


    @Override
    public int getCount() {
        // Four, as long as no caller changes the public list, because nothing in this class adds
        // or removes entries after construction.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor or stored by instantiateItem; a position
        // outside 0 to 3 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super can hand back a fragment restored from saved state instead of the one in the list,
        // for example after the activity is recreated, so the cast result replaces the list entry.
        Object fragObj = super.instantiateItem(container, position);
        // keep the list pointing at the instance the pager actually shows
        fragments.set(position, (CardFragment) fragObj);
        return fragObj;
    }

    public CardView getCardView(int position) {
        // Reads the cardView field of whichever fragment instantiateItem last stored at this
        // position.
        return fragments.get(position).cardView;
    }

}
