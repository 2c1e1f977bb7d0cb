package app.dispatch2;

import com.bumptech.glide.e_2;
import com.samsung.accessory.fotaprovider.controller.ConnectionResultCallback;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.ui.PageTextIndicatorView;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

/**
 * Kind 8 turns the tips screen's pager to the page its page indicator's arrows chose. Kind 13 is
 * the update agent's connection to registered earbuds: once it is up, polling for updates starts.
 */
public final class MultiHandler implements PageTextIndicatorView.OnClickListener, ConnectionResultCallback {
    public final int kind;
    public final Object target;

    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPrevClick(int prevPage) {
        if (kind == 8) {
            ((TipsAndUserManualActivity) target).viewPager.c(prevPage, true);
        }
    }

    @Override
    public void onNextClick(int nextPage) {
        if (kind == 8) {
            ((TipsAndUserManualActivity) target).viewPager.c(nextPage, true);
        }
    }

    @Override
    public void onConnected() {
        if (kind == 13) {
            e_2.t0(Application.instance);
        }
    }

    @Override
    public void onError() {
    }
}
