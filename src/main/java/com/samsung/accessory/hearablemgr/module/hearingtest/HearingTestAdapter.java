/*
 * Supplies the hearing-test ViewPager2 with four page fragments, built once in the constructor and
 * looked up by position.
 */
package com.samsung.accessory.hearablemgr.module.hearingtest;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class HearingTestAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> mViewPagerFragments = new ArrayList<>();

    public HearingTestAdapter(HearingTestActivity activity) {
        super(activity);
        // List order fixes the page positions: 0 is the start page, 1 the repeat-test page, 2 step
        // one and 3 step two.
        mViewPagerFragments.add(new HearingTestStartFragment(activity));
        mViewPagerFragments.add(new HearingTestFragment(activity));
        mViewPagerFragments.add(new HearingTestStep1Fragment(activity));
        mViewPagerFragments.add(new HearingTestStep2Fragment(activity));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance made in the constructor instead of building one, so each position
        // always maps to the same object.
        return mViewPagerFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mViewPagerFragments.size();
    }
}
