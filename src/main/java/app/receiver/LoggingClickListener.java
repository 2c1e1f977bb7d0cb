package app.receiver;

import android.view.View;

import analytics.Analytics;
import app.widget.SafeClickListener;

/**
 * Only logs an analytics event. It does no navigation.
 */
public final class LoggingClickListener extends SafeClickListener
{
	@Override
	public final void onSafeClick(View view)
	{
		Analytics.logEvent("SET0011","SET003",null,null);
	}
}
