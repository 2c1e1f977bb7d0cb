package base;

/**
 * The base activity under the name some screens use; see compat.BaseActivity.
 */
public abstract class ToolbarActivity extends BaseActivity {
}
