/*
 * Dispatches a view click to one of three actions, chosen by the type fixed at construction;
 * target holds the object that action casts and works on. Type 0 flips a TermsChinaPresenter's
 * switch. Type 1 moves a ViewPager2 to the page of the tab that was clicked. Every other type
 * starts an age-verification check on an AskParentActivity at most once per delay window. If the
 * type and target do not match, the first click fails with a ClassCastException, not the
 * constructor.
 */
package app.notification;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.model.view.ViewPagerAppBarView;
import com.samsung.accessory.hearablemgr.module.setupwizard.AskParentActivity;

import java.util.ArrayList;

import o.K0_2;
import o.N0_2;
import Z2.f_2;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MultiClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                TermsChinaPresenter termsChinaPresenter = (TermsChinaPresenter) obj;
                CompoundButton switchCompat = termsChinaPresenter.switchView;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            case 1:
                N0_2 appBarIndicator = (N0_2) obj;
                K0_2 itemClickListener = appBarIndicator.u;
                if (itemClickListener != null) {
                    ArrayList tabs = appBarIndicator.t;
                    // The page index is the clicked view's position in tabs, and nothing happens
                    // when the listener in u is null or no ViewPager2 is found.
                    int index = tabs.indexOf(view);
                    ViewPager2 viewpager = ((ViewPagerAppBarView) ((f_2) itemClickListener).t).getViewpager();
                    if (viewpager != null) {
                        viewpager.setCurrentItem(index, true);
                        return;
                    }
                    return;
                }
                return;
            default:
                String[] personalDataKeys = AskParentActivity.personalDataKeys;
                AskParentActivity askParentActivity = (AskParentActivity) obj;
                long currentTimeMillis = System.currentTimeMillis();
                // Throttle: with delayMillis 1000 and lastRequestTime 5000, a click at 5600 is
                // ignored and one at 6000 runs. The timestamp is saved before checkAgeVerification
                // is called.
                if (currentTimeMillis - askParentActivity.lastRequestTime >= askParentActivity.delayMillis) {
                    askParentActivity.lastRequestTime = currentTimeMillis;
                    askParentActivity.checkAgeVerification();
                    return;
                }
                return;
        }
    }
}
