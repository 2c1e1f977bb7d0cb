package base;

import androidx.appcompat.widget.Toolbar;

import app.res.IdRes;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The base activity under the name some screens use; see compat.BaseActivity.
 */
public abstract class ToolbarActivity extends BaseActivity {

    public Toolbar getToolbar() {
        return findViewById(IdRes.toolbar);
    }

    public CollapsingToolbarLayout getCollapsingToolbar() {
        return findViewById(IdRes.collapsing_app_bar);
    }
}
