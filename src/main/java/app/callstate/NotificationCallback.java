/*
 * Empty interface in the call-state package; it declares no methods.
 */
package app.callstate;

public interface NotificationCallback {
}
