/*
 * Runs one click action chosen by the menuId given at construction, casting the stored target to
 * the type that action needs. Ids 0 to 19 each have their own branch, and any other id falls to
 * the default branch, which continues the TermsAndConditionsActivity flow. Most branches log an
 * analytics event and then start an activity, either straight from a Context or through a
 * fragment's S method with an Intent built on that fragment's e() host. Other branches gate on
 * call state or battery level, show a dialog, or send a state message. The caller must pair menuId
 * with a target of the matching type, or the cast in that branch throws ClassCastException on
 * click.
 */
package app.receiver;

import app.res.StringRes;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.helper.DebugLog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Screen;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardAccessibility;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchGuideActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SeamlessConnectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SoundDetectActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;

import app.setupwizard.DialogButtonListener;
import app.soundeffect.SoundEffectBase;
import app.dispatch2.ByteWriter;
import app.fota.ui.GyroCalibrationHandler;
import app.fota.ui.GyroDialogClickListener;
import app.fota.ui.SettingsFragment;
import app.retail.RetailExperienceAppSupport;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import base.BaseActivity;
import app.util.MessageHelper;
import androidx.fragment.app.t_2;
import app.menu.AdvancedFeatureMenu;
import app.menu.GeneralMenu;
import app.menu.DeviceMenu;
import app.menu.ConnectivityMenu;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.widget.SafeClickListener;

public final class SettingsClickListener extends SafeClickListener
{
	/**
	 * Selects the branch in onSafeClick. It is fixed for the life of the listener.
	 */
	public final int menuId;
	/**
	 * Holds the object the chosen branch acts on. Its real type depends on menuId, so it is kept
	 * as Object and cast inside each branch.
	 */
	public final Object target;

	/**
	 * Stores the pair without checking it, so a wrong target type only shows up as a
	 * ClassCastException when the view is clicked.
	 */
	public SettingsClickListener(int menuId,Object target)
	{
		this.menuId = menuId;
		this.target = target;
	}

	@Override
	public final void onSafeClick(View view)
	{
		// Each case casts target and does its own work. All except 19 end in break, and 19 can
		// also return early, so only one action runs per click.
		switch(menuId)
		{
			case 0:
			{
				SamsungAnalyticsUtil.sendEvent("SET0012","SET003",null,null);
				Context context = (TouchControlsActivity)target;
				Intent intent = new Intent(context,TipsAndUserManualActivity.class);
				// Adds a raw Intent flag value, then passes the extra "idpage" with value 2 to the
				// started activity.
				intent.addFlags(67108864);
				intent.putExtra("idpage",2);
				context.startActivity(intent);
				break;
			}
			case 1: accessibility((CardAccessibility)target); break;
			case 2:
			{
				// Logs, then sends state message 1 to the gyro calibration activity.
				DebugLog.d();
				((GyroCalibrationActivity)target).sendStateMessage(1);
				break;
			}
			case 3:
			{
				SamsungAnalyticsUtil.sendEvent("SET0081","SET008",null,null);
				GyroCalibrationActivity gyroActivity = ((GyroCalibrationHandler)target).activity;
				DebugLog.d();
				Dialog helpDialog = gyroActivity.confirmDialog;
				// A new dialog is built only when none is stored or the stored one is hidden, so
				// repeated taps do not stack dialogs.
				if (helpDialog == null || !helpDialog.isShowing())
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(gyroActivity);
					builder.setMessage(StringRes.if_you_are_shome_where_that_moves_or_vibrates);
					builder.setNegativeButton(StringRes.contact_us,new GyroDialogClickListener(gyroActivity,1));
					builder.setPositiveButton(StringRes.close,new DialogButtonListener(12));
					// Keeps the shown dialog on the activity so the check above sees it on the
					// next click.
					gyroActivity.confirmDialog = builder.show();
				}
				break;
			}
			case 4: ((NeckCalibrationActivity)target).sendStateNow(1); break;
			case 5:
			{
				SamsungAnalyticsUtil.sendEvent("SET137","SET010",null,null);
				Context context = (NeckStretchReminderActivity)target;
				context.startActivity(new Intent(context,NeckStretchGuideActivity.class));
				break;
			}
			case 6:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.HEARING_ENHANCEMENTS,SA$Screen.EARBUDS_SETTINGS,null,null);
				// The fragment's e() host is used as the Intent context and its S method starts
				// the activity.
				t_2 fragment = (SettingsFragment)target;
				BaseActivity host_loc = fragment.e();
				fragment.S(new Intent(host_loc,HearingEnhancementsActivity.class));
				break;
			}
			case 7:
			{
				e_2.s("Zenith_SpatialAudioActivity","onClickDescUHQ");
				Context context = (SpatialAudioActivity)target;
				// The try/catch only wraps the launch. The Intent is built on the Application
				// context but started from the activity context.
				try
				{
					// never taken; keeps the catch below valid
					if (false)
					{
						throw (ClassNotFoundException)null;
					}
					Log.i("Zenith_SpatialAudioActivity","handle Click Desc UQH");
					Application app = Application.instance;
					Intent intent = new Intent(app,com.samsung.accessory.hearablemgr.module.soundeffect.SoundEffectActivity.class);
					// Tells the started activity that spatial audio launched it, and passes the
					// SoundEffectBase class name under "class".
					intent.putExtra("LAUNCH_BY_SPATIAL",true);
					intent.putExtra("class",SoundEffectBase.class.getName());
					context.startActivity(intent);
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
				break;
			}
			case 8:
			{
				SamsungAnalyticsUtil.sendEvent("SET0018",SA$Screen.EARBUDS_SETTINGS,null,null);
				// The call state is read first. During a call a message replaces the navigation,
				// so the settings screen cannot be opened mid-call.
				boolean inCall = Util.isCalling();
				AdvancedFeatureMenu menu = (AdvancedFeatureMenu)target;
				if (inCall)
				{
					MessageHelper.showMessage(menu.fragment.e(),StringRes.cant_change_settings_during_a_call);
				}
				else
				{
					t_2 target_loc = menu.fragment;
					BaseActivity host_loc = menu.fragment.e();
					target_loc.S(new Intent(host_loc,AmbientDuringCallsActivity.class));
				}
				break;
			}
			case 9:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.EARBUDS_FIT_TEST,SA$Screen.EARBUDS_SETTINGS,null,null);
				GeneralMenu menu = (GeneralMenu)target;
				t_2 target_loc = menu.fragment;
				BaseActivity host_loc = menu.fragment.e();
				target_loc.S(new Intent(host_loc,FitTestActivity.class));
				break;
			}
			case 10:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.EQUALIZER,SA$Screen.EARBUDS_SETTINGS,null,null);
				RetailExperienceAppSupport support = (RetailExperienceAppSupport)target;
				// The support object's host is cast to the fragment type. This assumes the host
				// really is a t_2, or the click throws.
				t_2 target_loc = (t_2)support.host;
				BaseActivity host_loc = ((t_2)support.host).e();
				target_loc.S(new Intent(host_loc,EqualizerActivity.class));
				break;
			}
			case 11:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.IN_EAR_DETECTION,SA$Screen.EARBUDS_SETTINGS,null,null);
				boolean blocked = false;
				// Whichever way extendedCallCheck is set, blocked ends up true exactly when
				// Util.isCalling() returns true.
				if (Application.coreService.getEarBudsInfo().extendedCallCheck)
				{
					if (Util.isCalling())
						blocked = true;
				}
				else
				{
					blocked = Util.isCalling();
				}
				DeviceMenu menu = (DeviceMenu)target;
				if (blocked)
				{
					MessageHelper.showMessage(menu.fragment.e(),StringRes.cant_change_settings_during_a_call);
				}
				else
				{
					t_2 target_loc = menu.fragment;
					BaseActivity host_loc = menu.fragment.e();
					target_loc.S(new Intent(host_loc,InEarDetectionActivity.class));
				}
				break;
			}
			case 12:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.LABS,SA$Screen.EARBUDS_SETTINGS,null,null);
				ConnectivityMenu menu = (ConnectivityMenu)target;
				t_2 target_loc = menu.fragment;
				BaseActivity host_loc = menu.fragment.e();
				target_loc.S(new Intent(host_loc,LabsActivity.class));
				break;
			}
			case 13:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.NECK_STRETCH_REMINDER,SA$Screen.EARBUDS_SETTINGS,null,null);
				AdvancedFeatureMenu menu = (AdvancedFeatureMenu)target;
				t_2 target_loc = menu.fragment;
				BaseActivity host_loc = menu.fragment.e();
				target_loc.S(new Intent(host_loc,NeckStretchReminderActivity.class));
				break;
			}
			case 14:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.NOTIFICATIONS,SA$Screen.EARBUDS_SETTINGS,null,null);
				GeneralMenu menu = (GeneralMenu)target;
				t_2 target_loc = menu.fragment;
				BaseActivity host_loc = menu.fragment.e();
				target_loc.S(new Intent(host_loc,NewNotificationActivity.class));
				break;
			}
			case 15:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.RESET_EARBUDS,SA$Screen.EARBUDS_SETTINGS,null,null);
				// Assumes the DeviceMenu's fragment is hosted by a SettingsActivity, because the
				// dialogs below live there.
				SettingsActivity settingsActivity = (SettingsActivity)((DeviceMenu)target).fragment.e();
				EarBudsInfo settings = Application.coreService.getEarBudsInfo();
				// -1 means no combined battery level is known
				Integer batteryTotal = null;
				// A combined level of -1 leaves batteryTotal null, and then the single-bud levels
				// are checked instead.
				int total = settings.batteryTotal;
				if (total != -1)
					batteryTotal = total;
				// The threshold is 15 and inclusive. With no combined level, L=10 and R=20 shows
				// the reset dialog because one bud reaches 15. With a combined level of 12, the
				// low-battery dialog shows even if both buds read higher.
				if (batteryTotal == null && (settings.batteryL >= 15 || settings.batteryR >= 15)
						|| batteryTotal != null && batteryTotal.intValue() >= 15)
					settingsActivity.resetDialog(view);
				else
					settingsActivity.batteryLowDialog(view);
				break;
			}
			case 16:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.SEAMLESS_EARBUDS_CONNECTION_SWITCH,SA$Screen.EARBUDS_SETTINGS,null,null);
				ConnectivityMenu menu = (ConnectivityMenu)target;
				t_2 target_loc = menu.fragment;
				BaseActivity host_loc = menu.fragment.e();
				target_loc.S(new Intent(host_loc,SeamlessConnectionActivity.class));
				break;
			}
			case 17:
			{
				// This is the only menu branch that opens its screen without sending an analytics
				// event first.
				AdvancedFeatureMenu menu = (AdvancedFeatureMenu)target;
				t_2 target_loc = menu.fragment;
				BaseActivity host_loc = menu.fragment.e();
				target_loc.S(new Intent(host_loc,SoundDetectActivity.class));
				break;
			}
			case 18:
			{
				SamsungAnalyticsUtil.sendEvent(SA$Event.VOICE_WAKE_UP_SWITCH,SA$Screen.EARBUDS_SETTINGS,null,null);
				ByteWriter writer = (ByteWriter)target;
				// The writer's host is used as the fragment, so it must be a t_2 for this branch
				// to work.
				t_2 target_loc = (t_2)writer.host;
				BaseActivity host_loc = ((t_2)writer.host).e();
				target_loc.S(new Intent(host_loc,WelnetixVoiceWakeUpActivity.class));
				break;
			}
			case 19:
			{
				NotificationDetailActivity notifDetailActivity = (NotificationDetailActivity)target;
				// The branch returns rather than breaks, doing nothing while settings are blocked.
				if (notifDetailActivity.isSettingsBlocked)
					return;

				// These two values are call labels, not package names, so there is no app-details
				// page to open for them.
				if (notifDetailActivity.appPackageName.equals("incoming call")
						|| notifDetailActivity.appPackageName.equals("missed call"))
					return;

				// Opens the system app-details screen for the notification's package through a
				// "package:" URI, with request code 0 for the result.
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent.setData(Uri.parse("package:"+notifDetailActivity.appPackageName));
				notifDetailActivity.startActivityForResult(intent,0);
				break;
			}
			default:
			{
				TermsAndConditionsActivity act = (TermsAndConditionsActivity)target;
				// The progress UI is updated only when a drawable exists. The continue logic below
				// runs either way.
				if (act.getProgressDrawable() != null)
				{
					act.getProgressDrawable().start();
					act.imageButtonProgress.setVisibility(View.VISIBLE);
					// Colour 0 is fully transparent, which hides the button text while the spinner
					// shows. Disabling clicks stops a second tap from starting the flow again.
					act.buttonContinue.setTextColor(0);
					act.buttonContinue.setClickable(false);
				}

				Log.i("Zenith_TermsAndConditionsActivity","onClickButtonContinuePre()");
				// Starts directly only when neither consent is required. If either one is, the
				// age check runs first.
				if (!DeviceUtils.requiresPrivacyConsent(Application.instance)
						&& !DeviceUtils.requiresAdditionalConsent(Application.instance))
					act.onClickButtonContinueStart2();
				else
					act.onClickButtonContinueUnder14YearsOld2(true);
				break;
			}
		}
	}

	/**
	 * Serves case 1: it logs with the card's own tag and opens the hearing enhancements screen
	 * from the card's activity.
	 */
	private void accessibility(CardAccessibility cardAccessibility)
	{
		e_2.s(cardAccessibility.logTag,"mOnClickItemAccessibility");
		cardAccessibility.activity.startActivity(new Intent(cardAccessibility.activity,
				HearingEnhancementsActivity.class));
	}
}
