package clicks;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;

import app.soundeffect.AppInfo;
import app.soundeffect.BrimeRenAppListAdapter;

/**
 * A click on the row at position. Type 1 opens the sound settings of the routine in that row of
 * a BrimeRenAppListAdapter.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final int type;
    public final Object target;

    public PositionClickListener(int position, int type, Object target) {
        this.position = position;
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BrimeRenAppListAdapter adapter = (BrimeRenAppListAdapter) target;
        AppInfo appInfo = (AppInfo) adapter.appNames.get(position);
        Intent intent = new Intent(adapter.context, BrimeRenDetailActivity.class);
        intent.putExtra("routine_id", appInfo.label);
        adapter.context.startActivity(intent);
    }
}
