package app.base;

import base.BaseActivity;

/**
 * The base activity under the name some screens use; see compat.BaseActivity.
 */
public abstract class CompatActivity extends BaseActivity {
}
