/*
 * Sends one fixed analytics event, with null extras, each time onSafeClick runs, and does nothing
 * else.
 */
package app.receiver;

import android.view.View;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.widget.SafeClickListener;

public final class LoggingClickListener extends SafeClickListener
{
	@Override
	public final void onSafeClick(View view)
	{
		SamsungAnalyticsUtil.sendEvent("SET0011","SET003",null,null);
	}
}
