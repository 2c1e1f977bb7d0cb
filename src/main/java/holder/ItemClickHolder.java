package holder;

import android.view.View;

import app.fota.service.UpdateCallback;
import app.res.IdRes;

import com.samsung.accessory.hearablemgr.module.galdafen.GaldaFenActivity;

/**
 * Carries a finished update check back to the about screen: the progress bar is hidden and the
 * update state shown again.
 */
public final class ItemClickHolder implements UpdateCallback {
    public final GaldaFenActivity activity;

    public ItemClickHolder(GaldaFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.findViewById(IdRes.progress_app_update).setVisibility(View.INVISIBLE);
        activity.refreshUpdateState();
    }
}
