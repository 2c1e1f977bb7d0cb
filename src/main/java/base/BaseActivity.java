package base;

/**
 * The base activity under the name most screens use; see compat.BaseActivity.
 */
public abstract class BaseActivity extends BaseActivity2 {
}
