/*
 * Holds the nine pages of the tips pager: seven tips at positions 1 to 7, with position 0
 * repeating position 7 and position 8 repeating position 1. TipsPageChangeListener relies on this
 * layout when it jumps from 0 to size-2 and from size-1 to 1, so the copies must stay at the ends.
 */
package tips;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAddWidgetFragment;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsCustomizedListeningInDifferentApps;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsHealthyUseFragment;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsHowToWearFragment;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsPairingFragment;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsQuickControlForYourEarbuds;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsUseTouchpadFragment;

import java.util.ArrayList;

/**
 * The tip pages in order, with a copy of the last tip before the first and a copy of the first
 * tip after the last, so swiping past either end wraps around.
 */
public class TipsPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public TipsPagerAdapter(TipsAndUserManualActivity activity) {
        super(activity);
        // This copy of the last tip lets a swipe back from the first tip land on it.
        fragments.add(new TipsCustomizedListeningInDifferentApps());
        fragments.add(new TipsHowToWearFragment());
        fragments.add(new TipsUseTouchpadFragment());
        fragments.add(new TipsAddWidgetFragment());
        fragments.add(new TipsPairingFragment());
        fragments.add(new TipsHealthyUseFragment());
        fragments.add(new TipsQuickControlForYourEarbuds());
        // Positions 7 and 8 are the last tip and a copy of the first tip; reordering these breaks
        // the wrap-around.
        fragments.add(new TipsCustomizedListeningInDifferentApps());
        fragments.add(new TipsHowToWearFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance built in the constructor rather than a new fragment, so the two
        // copies are separate objects of the same class.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
