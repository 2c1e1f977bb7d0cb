/*
 * Empty IntentFilter subclass with no added behavior, so it matches like a plain IntentFilter.
 */
package app.bluetooth;

import android.content.IntentFilter;

public final class SwbIntentFilter extends IntentFilter {
}
