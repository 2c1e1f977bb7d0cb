package k7;

/**
 * The Welnetix capsule's action handler; its actions run as WelnetixActionTask.
 */
public final class ActionHolder {
}
