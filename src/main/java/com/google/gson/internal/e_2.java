/*
 * Bundles many unrelated callbacks into one class: each method casts the delegate to the type it
 * needs, and methods j, q and x also branch on kind. The two-argument constructor stores a
 * delegate the caller already holds. The int constructor builds a default delegate for some kinds,
 * and the EditText constructor attaches a text watcher and an editable factory, then stores the
 * helper as the delegate. An instance works only for the methods whose cast matches its delegate;
 * any other method that casts fails with a ClassCastException. P and n write their results back
 * into the delegate or its fields, while most other methods only read it.
 */
package com.google.gson.internal;

import Mb.C_2;

import Z2.t_2;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.y_2;
import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlSeekBar;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlUtil;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import app.bluetooth.helper.DeviceUtils;

import g.w_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;
import l2.i0_2;

import logging.AppLog;

import app.log.Logger2;

import app.callstate.NotificationManager2;

import o.n1;

import app.res.ColorIds;
import app.res.ColorRes;
import res.PluralsRes;
import app.res.StringRes;
import app.res.StyleIds;

import widgetbase.WidgetSettingBaseActivity;

import com.samsung.accessory.hearablemgr.common.util.Util;

import widget.SeekBarListener;

import u4.B_2;
import u4.x_2;

import zenith.widget.WidgetUtil;

/**
 * One instance serves whichever of these interfaces its creator registers it with, and kind
 * together with the delegate's runtime type decides what each method does.
 */
public class e_2 implements ObjectConstructor<Object>, SeekBarListener, NoiseControlSeekBar.NoiseControlMoveLineListener, n.g_2, l8.b_2, j2.c_2, J9.a_2, i0_2, m1.b_2, K4.a_2, sb.k_2, u4.s_2, u4.a_2,
        B_2, app.popup.DropdownListPopup.ItemSelectedListener {
    /**
     * Set once in every constructor, so an instance keeps one behavior; j, q, x and the int
     * constructor switch on it, and the EditText constructor fixes it at 22.
     */
    public final int kind;
    /**
     * Left non-final because P replaces it with the merged entity after reading field 25; the int
     * constructor leaves it null for kind 21.
     */
    public Object delegate;

    /**
     * Nothing here checks that kind and the delegate's type agree, so the caller must pair them.
     */
    public e_2(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * @param neckMotionEventType 0;FAIL, 1;SUCCESS, 2;ZERO_PERCENTAGE, 3;FIFTY_PERCENTAGE, 4;FORCE_STOP
     */
    @Override
    public void b(int neckMotionEventType) {
        // The code is logged before the switch, so unknown codes that fall to default still leave
        // a log line.
        Logger2.logValue("onNeckMotionModeEvent : ","Zenith_NeckCalibrationActivity", neckMotionEventType);
        // The delegate must be a NeckCalibrationActivity, or the cast throws.
        NeckCalibrationActivity neckCalibrationActivity = (NeckCalibrationActivity) delegate;
        switch (neckMotionEventType) {
            case 0: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","NeckMotionEventType.FAIL");

                int resultCodeNone = NeckCalibrationActivity.resultCodeNone;
                // On failure, state 7 is sent first, then the progress animation is paused, and
                // then the failure prompt is spoken.
                neckCalibrationActivity.sendStateNow(7);
                neckCalibrationActivity.pauseProgressAnimator();
                NeckCalibrationActivity.startTTS(neckCalibrationActivity,
                        neckCalibrationActivity.appContext.getString(
                                StringRes.neck_earbud_calibration_description_07));
                break;
            }
            case 1: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","NeckMotionEventType.SUCCESS");

                NeckCalibrationActivity.playChime2(neckCalibrationActivity);
                // Unlike the front-calibration success in p, which sends state 6 at once, this
                // success waits 500 ms after the chime.
                neckCalibrationActivity.sendStateDelayed(500L,6);
                break;
            }
            case 2: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","NeckMotionEventType.ZERO_PERCENTAGE");

                // Progress is animated to 50 and guidance is spoken; the neck fifty-percent case
                // below does not animate, but chimes and sends state 9 after 500 ms.
                NeckCalibrationActivity.animateProgress(neckCalibrationActivity, 50);
                NeckCalibrationActivity.startTTS(neckCalibrationActivity,
                        neckCalibrationActivity.appContext.getString(
                                StringRes.neck_earbud_calibration_description_05));
                break;
            }
            case 3: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","NeckMotionEventType.FIFTY_PERCENTAGE");

                NeckCalibrationActivity.playChime2(neckCalibrationActivity);
                neckCalibrationActivity.sendStateDelayed(500L,9);
                break;
            }
            case 4: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","NeckMotionEventType.FORCE_STOP");

                // A forced stop is only logged; no state is sent and no animation is paused.
                break;
            }
            default:
                break;
        }
    }

    /**
     * @param frontCalibrationEventType 0;FAIL, 1;SUCCESS, 2;ZERO_PERCENTAGE, 3;FIFTY_PERCENTAGE, 4;FORCE_STOP
     */
    @Override
    public void p(int frontCalibrationEventType) {
        Logger2.logValue("onFrontCalibrationEvent : ", "Zenith_NeckCalibrationActivity", frontCalibrationEventType);
        NeckCalibrationActivity neckCalibrationActivity = (NeckCalibrationActivity) delegate;
        switch (frontCalibrationEventType) {
            case 0: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","FrontCalibrationEventType.FAIL");

                int resultCodeNone = NeckCalibrationActivity.resultCodeNone;
                // Front failure follows the same order as the neck failure in b, sending 7,
                // pausing and then speaking, but with a different prompt.
                neckCalibrationActivity.sendStateNow(7);
                neckCalibrationActivity.pauseProgressAnimator();
                NeckCalibrationActivity.startTTS(neckCalibrationActivity,
                        neckCalibrationActivity.appContext.getString(
                                StringRes.neck_earbud_calibration_description_03));
                break;
            }
            case 1: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","FrontCalibrationEventType.SUCCESS");

                NeckCalibrationActivity.playChime2(neckCalibrationActivity);

                // State 6 is sent without delay, right after the chime starts.
                neckCalibrationActivity.sendStateNow(6);
                break;
            }
            case 2: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","FrontCalibrationEventType.ZERO_PERCENTAGE");

                NeckCalibrationActivity.animateProgress(neckCalibrationActivity, 50);
                // The count 10 both selects the plural form and fills the number placeholder, so
                // changing one without the other makes the text disagree.
                NeckCalibrationActivity.startTTS(neckCalibrationActivity, neckCalibrationActivity.getResources().getQuantityString(
                        PluralsRes.neck_earbud_calibration_description_02,
                        10,
                        Integer.valueOf(10)));
                break;
            }
            case 3: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","FrontCalibrationEventType.FIFTY_PERCENTAGE");

                // Front calibration at fifty percent only animates progress to 100; it sends no
                // state message.
                NeckCalibrationActivity.animateProgress(neckCalibrationActivity, 100);
                break;
            }
            case 4: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity","FrontCalibrationEventType.FORCE_STOP");

                break;
            }
            default:
                break;
        }
    }

    /**
     * Accepts the call and does nothing.
     */
    @Override
    public void c() {
    }

    @Override
    public void onStartTrackingTouch(SeslSeekBar seekBar) {
        La.i_2.f(seekBar, "seekBar");
    }

    @Override
    public void g() {
        // Only logs; no state changes here.
        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "onCalibrationStartGuide");
    }

    @Override
    public void onStopTrackingTouch(SeslSeekBar seekBar) {
        La.i_2.f(seekBar, "seekBar");
    }

    @Override
    public void A(int param, Object exception) {
        // Codes missing from the table, such as 9, leave the message empty but are still logged
        // and forwarded to the receiver.
        String message = "";
        switch (param) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 are logged as errors with the second argument as the throwable, so for
        // them it must be a Throwable or null, or the cast throws.
        if (param == 6 || param == 7 || param == 8) {
            Log.e("ProfileInstaller", message, (Throwable) exception);
        } else {
            Log.d("ProfileInstaller", message);
        }

        ((ProfileInstallReceiver) delegate).setResultCode(param);
    }

    @Override
    public Object B(m1.a_2 input) {
        // Passes the input straight to the delegate's p and returns that result unchanged.
        return ((Ka.k_2) delegate).p(input);
    }

    @Override
    public int C(View child) {
        // The layout params must be RecyclerView.LayoutParams; the result is a_2.O for the child
        // plus its right margin, the mirror of f, which subtracts the left margin.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        ((androidx.recyclerview.widget.a_2) delegate).getClass();
        return androidx.recyclerview.widget.a_2.O(child) + params.rightMargin;
    }

    public boolean D(w.i_2 recycler, i0.i_2 state, D9.a_2 chunk, boolean z) {
        G.h children = (G.h) delegate;
        // Calls D on every child from 0 to v-1 even after one returns true, because the call comes
        // before the || test; children returning false, true, false give three calls and true.
        int limit = children.v;
        // Without this return a do-while with no children would still run once on slot 0.
        if (limit <= 0) {
            return false;
        }
        boolean broken = false;
        int i = 0;
        do {
            if (((f0.e_2) children.t[i]).D(recycler, state, chunk, z) || broken) {
                broken = true;
            }
        } while (++i < limit);

        return broken;
    }

    public void E(D9.a_2 chunk) {
        G.h children = (G.h) delegate;
        // Walks from the last index down, so removing slot i with k does not shift children not
        // yet visited.
        for (int i = children.v - 1; -1 < i; i--) {
            // Children whose w.t is 0 are removed.
            if (((f0.e_2) children.t[i]).w.t == 0) {
                children.k(i);
            }
        }
    }

    @Override
    public Object construct() {
        // The delegate must be a reflective Constructor taking no parameters; each call builds a
        // new instance.
        Constructor<?> constructor = (Constructor<?>) delegate;
        try {
            // A null varargs array means no arguments, which matches a no-parameter constructor.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The target exception is used as the cause, so callers see what the constructor
            // itself threw, not the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // Access failures get their own message because they arise from reflection access
            // rules, not from the constructor's code.
            throw new RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson " + "2.9.1" + "). "
                            + "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using "
                            + "ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
    }

    public AccessibilityNodeInfoCompat G(int id) {
        // Gives no node for any id.
        return null;
    }

    @Override
    public void onArrivedLineToTarget(int i, int i2) {
        CardNoiseControls cardNoiseControls = (CardNoiseControls) delegate;
        // Both indexes are mapped to states before use; only the mapped end state picks which
        // views change.
        int startIndex = NoiseControlUtil.indexToState(i);
        int endIndex = NoiseControlUtil.indexToState(i2);

        com.bumptech.glide.e_2.s("Zenith_CardNoiseControls", "playActivateAnimation() startIndex : " + startIndex + ", endIndex : " + endIndex);
        // Only end indexes 0 to 2 change the views; any other index does nothing. clearTextStyle runs
        // before the chosen label is styled, so the new color and weight are not reset again.
        if (endIndex == 0) {
            // Swaps the deactivate view for the activate view of the chosen state and starts it
            // with e(); onMoveStart does the reverse by hiding all activate views.
            cardNoiseControls.mItemViewHolder.deactivateOffLeft.setVisibility(4);
            cardNoiseControls.mItemViewHolder.activateOffLeft.setVisibility(0);
            cardNoiseControls.mItemViewHolder.activateOffLeft.e();
            cardNoiseControls.clearTextStyle();
            cardNoiseControls.mItemViewHolder.noiseControlOffText.setTextColor(ContextCompat.getColorStateList(Application.instance, ColorRes.selector_primary_color));
            cardNoiseControls.mItemViewHolder.noiseControlOffText.setTextAppearance(StyleIds.FontSemiBold);
            return;
        }
        else if (endIndex == 1) {
            cardNoiseControls.mItemViewHolder.deactivateNoiseReduction.setVisibility(4);
            cardNoiseControls.mItemViewHolder.activateNoiseReduction.setVisibility(0);
            cardNoiseControls.clearTextStyle();
            cardNoiseControls.mItemViewHolder.activateNoiseReduction.e();
            cardNoiseControls.mItemViewHolder.noiseControlNoiseReductionText.setTextColor(ContextCompat.getColorStateList(Application.instance, ColorRes.selector_primary_color));
            cardNoiseControls.mItemViewHolder.noiseControlNoiseReductionText.setTextAppearance(StyleIds.FontSemiBold);

        }
        else if (endIndex == 2) {
            cardNoiseControls.mItemViewHolder.deactivateAmbientSound.setVisibility(4);
            cardNoiseControls.mItemViewHolder.activateAmbientSound.setVisibility(0);
            cardNoiseControls.clearTextStyle();
            cardNoiseControls.mItemViewHolder.activateAmbientSound.e();
            cardNoiseControls.mItemViewHolder.noiseControlAmbientSoundText.setTextColor(ContextCompat.getColorStateList(Application.instance, ColorRes.selector_primary_color));
            cardNoiseControls.mItemViewHolder.noiseControlAmbientSoundText.setTextAppearance(StyleIds.FontSemiBold);
        }
    }

    public AccessibilityNodeInfoCompat I(int id) {
        // Gives no node for any id, like G.
        return null;
    }

    @Override
    public void onProgressChanged(SeslSeekBar seekBar, int i) {

        La.i_2.f(seekBar, "seekBar");
        // Positions are scaled by ten, so position 7 stores transparency 70 and shows the label
        // "70%"; the setting is updated before the label and the style are applied.
        Object[] objArr = {i * 10};


        ((WidgetSettingBaseActivity) delegate).getWidgetSetting().setTransparency(i * 10);

        ((WidgetSettingBaseActivity) delegate).getTransparencyText().setText(String.format(Util.getLocale(), "%d%%", Arrays.copyOf(objArr, 1)));

        ((WidgetSettingBaseActivity) delegate).applyStyle();
        ((WidgetSettingBaseActivity) delegate).getApplicationContext();
        // The shadow is applied last, with the unavailable flag computed from the setting that has
        // just been updated.
        WidgetUtil.applyTextShadow(((WidgetSettingBaseActivity) delegate).getPreviewContainer(), WidgetUtil.isWidgetUnavailable(((WidgetSettingBaseActivity) delegate).getWidgetSetting()));
    }

    @Override
    public boolean j(n.i_2 menu, MenuItem item) {
        // Kind 6 never handles the item, kind 17 treats the delegate as an ActionMenuView, and
        // every other kind treats it as a Toolbar.
        switch (kind) {
            case 6:
                return false;
            case 17: {
                // Without this listener the item is reported as unhandled.
                o.p_2 listener = ((ActionMenuView) delegate).T;
                if (listener == null) {
                    return false;
                }
                Toolbar toolbar = (Toolbar) ((com.bumptech.glide.g_2) listener).u;
                boolean handled = false;
                // Each entry in the toolbar's list is asked in turn, and the first one whose p()
                // returns true stops the loop.
                Iterator iterator = ((CopyOnWriteArrayList) toolbar.c0.w).iterator();
                while (iterator.hasNext()) {
                    if (((androidx.fragment.app.B_2) iterator.next()).a.p()) {
                        handled = true;
                        break;
                    }
                }
                // The e0 listener is tried only when no entry handled the item; it forwards the
                // item to the window callback's onMenuItemSelected with feature id 0.
                if (!handled) {
                    n1 itemClickListener = toolbar.e0;
                    handled = itemClickListener != null
                            && ((w_2) ((com.bumptech.glide.g_2) itemClickListener).u).c.onMenuItemSelected(0, item);
                }
                return handled;
            }
            default: {
                // Returns false when the toolbar has no k0 callback.
                n.g_2 callback = ((Toolbar) delegate).k0;
                return callback != null && callback.j(menu, item);
            }
        }
    }

    @Override
    public void q(n.i_2 menu) {
        // Branches on the same kinds as j: 6 for the w_2 delegate, 17 for ActionMenuView, and the
        // rest for Toolbar.
        switch (kind) {
            case 6: {
                w_2 actionBar = (w_2) delegate;
                // If the overflow menu is showing, the panel is closed; otherwise it is opened
                // only when onPreparePanel accepts it, and both calls pass the same feature id,
                // 108.
                boolean menuShowing = actionBar.b.isOverflowMenuShowing();
                Window.Callback callback = actionBar.c;
                if (menuShowing) {
                    callback.onPanelClosed(108, menu);
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu);
                }
                return;
            }
            case 17: {
                // Forwards to O only when one is set.
                n.g_2 callback = ((ActionMenuView) delegate).O;
                if (callback != null) {
                    callback.q(menu);
                }
                return;
            }
            default: {
                Toolbar toolbar = (Toolbar) delegate;
                // c0.N() runs when there is no presenter or its l() returns false, and the k0
                // callback is notified after it.
                o.m_2 presenter = toolbar.t.M;
                if (presenter == null || !presenter.l()) {
                    toolbar.c0.N();
                }
                n.g_2 callback = toolbar.k0;
                if (callback != null) {
                    callback.q(menu);
                }
                return;
            }
        }
    }

    public boolean J() {
        Context context = (Context) ((l2.c_2) delegate).e;
        // A missing setting reads as 0, so only a stored value of exactly 1 returns true; the e
        // field of the delegate must be a Context.
        int errorLogAgreeSetting = Settings.System.getInt(context.getContentResolver(), "samsung_errorlog_agree", 0);
        return errorLogAgreeSetting == 1;
    }

    public void K() {
        NewNotificationActivity activity = (NewNotificationActivity) delegate;
        // Returns early once the activity is finishing or destroyed, so no UI work is queued on
        // it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The flag is cleared before the UI-thread task is posted, so that task sees it as false.
        activity.isRetrieving = false;
        activity.runOnUiThread(new androidx.fragment.app.n_2(21, activity));
        // The field is read again and null-checked before each use, and the dialog is dismissed
        // only while it is showing.
        if (activity.retrieveDialog != null) {
            Dialog retrieveDialog = activity.retrieveDialog;
            La.i_2.c(retrieveDialog);
            if (retrieveDialog.isShowing()) {
                Log.i("Zenith_NotificationActivity", "retrieveDialog = isShowing() && not null -> dismiss");
                Dialog retrieveDialog2 = activity.retrieveDialog;
                La.i_2.c(retrieveDialog2);
                retrieveDialog2.dismiss();
            }
        }
        // The manager's cache is cleared whether or not a dialog was showing.
        NotificationManager2.getInstance(activity).cache = null;
    }

    public boolean L(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public void M(RecyclerView.ViewHolder viewHolder, O2.j_2 preLayoutInfo, O2.j_2 postLayoutInfo) {
        // The holder is queued on the animator's f list at alpha 0 with bit 8 set in p when there
        // is no pre-layout info or the position did not change; otherwise g animates from the pre
        // to the post coordinates.
        RecyclerView recyclerView = (RecyclerView) delegate;
        recyclerView.getClass();
        // q(false) is called on the holder before any animation is chosen, as in N.
        viewHolder.q(false);
        // The first branch casts this animator to DefaultItemAnimator, so any other animator type
        // throws there.
        RecyclerView.ItemAnimator itemAnimator = (RecyclerView.ItemAnimator) recyclerView.i0;
        itemAnimator.getClass();

        boolean needsCommit;
        // Example: pre (10,20) and post (10,20) take the queue branch, while pre (10,20) and post
        // (10,40) call g(holder, 10, 20, 10, 40).
        if (preLayoutInfo == null || ((preLayoutInfo.a == postLayoutInfo.a && preLayoutInfo.b == postLayoutInfo.b))) {
            DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
            defaultItemAnimator.l(viewHolder);
            viewHolder.itemView.setAlpha(0.0f);
            defaultItemAnimator.f.add(viewHolder);
            needsCommit = true;

            // The bit in p is set once; the test keeps an already set bit as it is.
            if ((defaultItemAnimator.p & 8) == 0) {
                defaultItemAnimator.p |= 8;
            }
        }
        else {
            needsCommit = itemAnimator.g(viewHolder, preLayoutInfo.a, preLayoutInfo.b, postLayoutInfo.a, postLayoutInfo.b);
        }
        // p0 runs only when the queue branch was taken or g reported work.
        if (needsCommit) {
            recyclerView.p0();
        }
    }

    public void N(RecyclerView.ViewHolder viewHolder, O2.j_2 preLayoutInfo, O2.j_2 postLayoutinfo) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        // Before any animation is chosen, the holder goes through v.l and then j.
        recyclerView.v.l(viewHolder);
        recyclerView.j(viewHolder);
        viewHolder.q(false);
        RecyclerView.ItemAnimator itemAnimator = (RecyclerView.ItemAnimator) recyclerView.i0;
        itemAnimator.getClass();
        int preLeft = preLayoutInfo.a;
        int preTop = preLayoutInfo.b;
        View itemView = viewHolder.itemView;
        // Missing post-layout info falls back to the view's current left and top.
        int postLeft = postLayoutinfo == null ? itemView.getLeft() : postLayoutinfo.a;
        int postTop = postLayoutinfo == null ? itemView.getTop() : postLayoutinfo.b;
        boolean needsCommit;
        // When k() is true or the view did not move, the holder is queued on list e, q grows to
        // the largest bottom seen, and bit 1 of p is set.
        if (viewHolder.k() || preLeft == postLeft && preTop == postTop) {
            DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
            defaultItemAnimator.l(viewHolder);
            defaultItemAnimator.e.add(viewHolder);
            if (itemView.getBottom() > defaultItemAnimator.q) {
                defaultItemAnimator.q = itemView.getBottom();
            }
            needsCommit = true;
            if ((defaultItemAnimator.p & 1) == 0) {
                defaultItemAnimator.p |= 1;
            }
        }
        else {
            // The view is laid out at the post position with its current size before g runs; pre
            // (0,0), post (0,100) and height 50 give top 100 and bottom 150.
            itemView.layout(postLeft, postTop, postLeft + itemView.getWidth(), postTop + itemView.getHeight());
            needsCommit = itemAnimator.g(viewHolder, preLeft, preTop, postLeft, postTop);
        }
        if (needsCommit) {
            recyclerView.p0();
        }
    }

    public void O() {
        // The index advances only when a child is kept; a removed child shifts the next one into
        // slot i, so that slot is checked again.
        int i = 0;
        while (true) {
            G.h children = (G.h) delegate;
            if (i >= children.v) {
                return;
            }
            f0.e_2 child = (f0.e_2) children.t[i];
            if (!child.v.isAttached) {
                // A detached child is removed first and then gets Q.
                children.k(i);
                child.Q();
            }
            else {
                i++;
                // An attached child stays and gets O.
                child.O();
            }
        }
    }

    public int P(r3.a_2 reader) {
        // A non-zero status from b(24) ends the read at once with that status.
        int status = reader.b(24);
        if (status != 0) {
            return status;
        }
        int result = reader.n();
        // A result of 8 from n() counts as success with no fields read.
        if (result == 8) {
            return 0;
        }
        if (result != 0) {
            return result;
        }

        // Reading continues while result stays 0; field 1 ends it with 0, and an IOException from
        // d() becomes field -1, which falls to the last branch and returns 2.
        int field = -1;
        do {
            try {
                field = reader.d();
            } catch (IOException e) {
                AppLog.error(e.toString());
                field = -1;
            }
            if (field == 1) {
                reader.h();
                return 0;
            } else if (field == 0) {
                // For field 0 the second h() value is stored in reader.d_2.
                reader.h();
                field = reader.h();
                if (result != 0) {
                    return result;
                }
                reader.d_2 = field;
            } else if (field == 11) {
                // The parsed value of reader.i is not kept, but a non-numeric value throws a
                // NumberFormatException out of P.
                result = reader.f(field);
                Integer.parseInt(reader.i);
            } else if (field == 14) {
                // Field 14 is read by a new u6.e_2 through E0, and its status becomes result.
                result = new u6.e_2(17, false).E0(reader);
            } else if (field == 39 || field == 46) {
                // Fields 39 and 46 share one reader call, m().
                result = reader.m();
            } else if (field == 25) {
                // Each entry of field 25 is merged into the entity held by this instance
                u6.e_2 entity = (u6.e_2) this.delegate;
                // Consecutive field-25 entries are read until d() returns another id or fails;
                // this branch never changes result, so the outer loop goes on.
                int entry = -1;
                while (true) {
                    try {
                        entry = reader.d();
                    } catch (IOException e) {
                        AppLog.error(e.toString());
                        entry = -1;
                    }
                    if (entry != 25) {
                        break;
                    }
                    // Each entry gets a new reader.g, so C0 combines the entity only with that
                    // entry's data.
                    reader.g = new Nb.d(20);
                    int entryResult = reader.b(25);
                    if (entryResult == 0) {
                        entryResult = reader.n();
                        if (entryResult == 8) {
                            entryResult = 0;
                        } else if (entryResult == 0) {
                            int entryField = -1;
                            do {
                                try {
                                    entryField = reader.d();
                                } catch (IOException e) {
                                    AppLog.error(e.toString());
                                    entryField = -1;
                                }
                                // Field 1 ends the entry successfully, 39 and 46 are read, and any
                                // other field sets 2, which ends the entry as a failure.
                                if (entryField == 1) {
                                    reader.h();
                                    break;
                                }
                                if (entryField == 39) {
                                    entryResult = reader.k();
                                } else if (entryField == 46) {
                                    entryResult = reader.m();
                                } else {
                                    entryResult = 2;
                                }
                            } while (entryResult == 0);
                        }
                    }
                    // One failed entry drops everything merged so far, and null is stored in the
                    // delegate.
                    if (entryResult != 0) {
                        entity = null;
                        break;
                    }
                    entity = u6.e_2.C0(entity, reader.g);
                }
                // Later calls that read the delegate see the merged entity, or null after a
                // failure.
                this.delegate = entity;
            } else if (field == 26) {
                // Field 26 is read by a new r3.g_2.
                result = new r3.g_2().a(reader);
            } else {
                // Any field not listed ends the read with status 2.
                result = 2;
            }
        } while (result == 0);
        return result;
    }

    @Override
    public int y() {
        // Reads the left padding of the layout manager delegate.
        return ((androidx.recyclerview.widget.a_2) delegate).getPaddingLeft();
    }

    /**
     * Scaling is skipped when either index maps to state 2 with the feature supported, or to state
     * 0 without it. onEscapedLineFromCenter uses the same skip rules with the reverse values, so
     * change both together.
     */
    @Override
    public void onArrivedLineToCenter(int i, int i2) {
        // The version check is repeated on each call, as in onEscapedLineFromCenter.
        boolean featureSupported = DeviceUtils.isVersionAtLeast(80000);
        CardNoiseControls cardNoiseControls = (CardNoiseControls) delegate;

        if (featureSupported) {
            // Example: with support, a move between mapped states 1 and 2 returns here without
            // scaling.
            if (NoiseControlUtil.indexToState(i) == 2 || NoiseControlUtil.indexToState(i2) == 2) return;
            cardNoiseControls.setAnimationDeactivateOff(1.0f, 0.5f,1.0f, 0.90f, 100);
        } else {
            if (NoiseControlUtil.indexToState(i) == 0 || NoiseControlUtil.indexToState(i2) == 0) return;
            cardNoiseControls.setAnimationDeactivateOff(1.0f, 0.5f,1.0f, 0.90f, 100);
        }

    }

    @Override
    public void onMoveStart(int i, int i2) {
        CardNoiseControls cardNoiseControls = (CardNoiseControls) delegate;

        // The states are mapped only for the log lines and to choose which deactivate view starts.
        int startIndex = NoiseControlUtil.indexToState(i);
        int endIndex = NoiseControlUtil.indexToState(i2);

        com.bumptech.glide.e_2.s("Zenith_CardNoiseControls", "onMoveStart() prevState : " + startIndex + ", nextState : " + endIndex);
        // All activate views are hidden and the labels are reset.
        cardNoiseControls.mItemViewHolder.activateOffLeft.setVisibility(4);
        cardNoiseControls.mItemViewHolder.activateNoiseReduction.setVisibility(4);
        cardNoiseControls.mItemViewHolder.activateAmbientSound.setVisibility(4);
        cardNoiseControls.clearTextStyle();
        com.bumptech.glide.e_2.s("Zenith_CardNoiseControls", "playDeactivateAnimation() startIndex : " + startIndex + ", endIndex : " + endIndex);
        // Only the start state's deactivate view is shown and started; mapped states other than 0
        // to 2 show none.
        if (startIndex == 0) {
            cardNoiseControls.mItemViewHolder.deactivateOffLeft.setVisibility(0);
            cardNoiseControls.mItemViewHolder.deactivateOffLeft.e();
        } else if (startIndex == 1) {
            cardNoiseControls.mItemViewHolder.deactivateNoiseReduction.setVisibility(0);
            cardNoiseControls.mItemViewHolder.deactivateNoiseReduction.e();
        } else if (startIndex == 2) {
            cardNoiseControls.mItemViewHolder.deactivateAmbientSound.setVisibility(0);
            cardNoiseControls.mItemViewHolder.deactivateAmbientSound.e();
        }
        // The seek bar is disabled at the end of every move start.
        cardNoiseControls.mItemViewHolder.noiseControlSeekBar.setEnabledSeekBar(false);
    }

    @Override
    public void n(zb.f_2 name, Object obj) {
        // Each key stores its value only when the value has the expected runtime type; a value of
        // another type is ignored.
        String b = name.b();
        if ("k".equals(b)) {
            if (obj instanceof Integer) {
                Integer val = (Integer) obj;
                // The Integer is looked up in tb.a_2.u, and numbers not found become UNKNOWN
                // instead of null.
                tb.a_2 kindValue = (tb.a_2) tb.a_2.u.get(val);
                ((tb.d) this.delegate).z = kindValue == null ? tb.a_2.UNKNOWN : kindValue;
            }
        } else if ("mv".equals(b)) {
            if (obj instanceof int[]) {
                ((tb.d) this.delegate).t = (int[]) obj;
            }
        } else if ("xs".equals(b)) {
            if (obj instanceof String) {
                String str = (String) obj;
                // An empty string is not stored, so an earlier u value is kept.
                if (!str.isEmpty()) {
                    ((tb.d) this.delegate).u = str;
                }
            }
        } else if ("xi".equals(b)) {
            if (obj instanceof Integer) {
                ((tb.d) this.delegate).v = (Integer) obj;
            }
        } else if ("pn".equals(b)) {
            // A non-empty value is checked, but nothing is stored.
            if ((obj instanceof String) && !((String) obj).isEmpty()) {
                ((tb.d) this.delegate).getClass();
            }
        }
    }

    @Override
    public void onEscapedLineFromCenter(int fromState, int toState) {
        // Same skip rules as onArrivedLineToCenter, so a move touching the skipped state leaves
        // the scale unchanged.
        if (DeviceUtils.isVersionAtLeast(80000)) {
            if (NoiseControlUtil.indexToState(fromState) == 2 || NoiseControlUtil.indexToState(toState) == 2) return;
            ((CardNoiseControls)delegate).setAnimationDeactivateOff(0.5f, 1.0f, 0.9f, 1.0f, 100);
        } else {
            if (NoiseControlUtil.indexToState(fromState) == 0 || NoiseControlUtil.indexToState(toState) == 0) return;
            ((CardNoiseControls)delegate).setAnimationDeactivateOff(0.5f, 1.0f, 0.9f, 1.0f, 100);
        }
    }

    @Override
    public sb.k_2 w(zb.b_2 type, zb.f_2 field) {
        // Gives no handler for any type and field.
        return null;
    }

    @Override
    public void r(zb.f_2 name, zb.b_2 type, zb.f_2 value) {
    }

    @Override
    public sb.l_2 m(zb.f_2 name) {
        // Only "d1" and "d2" give a tb.b_2 bound to this instance, with 0 or 1; any other name
        // gives null.
        String b = name.b();
        if ("d1".equals(b)) {
            return new tb.b_2(this, 0);
        }
        if ("d2".equals(b)) {
            return new tb.b_2(this, 1);
        }
        return null;
    }

    @Override
    public int e() {
        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) delegate;
        // G minus the right padding of the layout manager delegate.
        return layoutManager.G - layoutManager.getPaddingRight();
    }

    @Override
    public int f(View child) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        ((androidx.recyclerview.widget.a_2) delegate).getClass();
        // a_2.L for the child minus its left margin, the mirror of C.
        return androidx.recyclerview.widget.a_2.L(child) - params.leftMargin;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 h(Uri uri) {
        // Builds a new fetcher for the uri over the ContentResolver delegate.
        return new com.bumptech.glide.load.data.n_2(1, uri, (ContentResolver) delegate);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 l(AssetManager assetManager, String str) {
        // Builds from the given arguments alone; the delegate is not used.
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    @Override
    public u4.r_2 x(x_2 registry) {
        // Kind 25 needs an AssetManager delegate, 26 a Resources delegate, 27 uses this instance,
        // and the rest a g.q_2 delegate such as the int constructor makes for kind 28.
        switch (this.kind) {
            case 25:
                return new u4.b_2((AssetManager) this.delegate, 0, this);
            case 26: {
                // For kind 26 the loader for Uri to AssetFileDescriptor is fetched from the
                // registry on each call and passed with the resources.
                u4.r_2 assetLoader = registry.b(Uri.class, AssetFileDescriptor.class);
                return new u4.b_2((Resources) this.delegate, assetLoader);
            }
            case 27:
                return new u4.C_2(this);
            default:
                return new v4.a_2((g.q_2) this.delegate);
        }
    }

    @Override
    public View t(int i) {
        // Forwards the index to F on the layout manager delegate.
        return ((androidx.recyclerview.widget.a_2) delegate).F(i);
    }

    @Override
    public Object s() {
        // Each call builds a new q4.p_2 from the C_2 delegate's fields, passed in the order v, w,
        // u, x and then y, z and A.
        Object pool = q4.p_2.S;
        C_2 loader = (C_2) delegate;
        q4.q_2 coreLoader = (q4.q_2) loader.y;
        q4.s_2 auLoader = (q4.s_2) loader.z;
        return new q4.p_2(
                (t4.d) loader.v,
                (t4.d) loader.w,
                (t4.d) loader.u,
                (t4.d) loader.x,
                coreLoader,
                auLoader,
                (t_2) loader.A
        );
    }

    @Override
    public void u(zb.f_2 name, Eb.f_2 value) {
    }

    @Override
    public void v() {
        // Only logs; no result code is set, unlike A.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Kind 15: a row of the call repeat dropdown was picked; row 0 repeats once, row 1 does not
     * repeat.
     */
    @Override
    public void onItemSelected(int position) {
        // Stored as a boolean, so any position other than 0 writes false.
        app.prefs.BaseScreen.putBooleanPreference("preference_notification.call_repeat", position == 0);
    }

    public e_2(int i) {
        this.kind = i;
        // Kind 3 gets a G.h over a new 16-slot array for D, E and O, kind 28 a g.q_2 for x, kind
        // 21 keeps a null delegate, and every other kind gets a y_2 wrapping this instance.
        switch (i) {
            case 3:
                this.delegate = new G.h(new f0.e_2[16]);
                break;
            case 21:
                break;
            case 28:
                this.delegate = new g.q_2(16);
                break;
            default:
                this.delegate = new y_2(this);
                return;
        }
    }

    public e_2(EditText editText) {
        this.kind = 22;
        // Fails fast with a NullPointerException and this message before any listener is attached.
        Objects.requireNonNull(editText, "editText cannot be null");
        Z2.e_2 helper = new Z2.e_2();
        helper.t = editText;
        // The watcher is registered on the text, and the helper keeps both the view and the
        // watcher.
        s1.h watcher = new s1.h(editText);
        helper.u = watcher;
        editText.addTextChangedListener(watcher);
        // Checked without the lock and again inside it, so concurrent first calls create one
        // factory that every later EditText shares.
        if (s1.a_2.b == null) {
            Object lock = s1.a_2.a;
            synchronized (lock) {
                if (s1.a_2.b == null) {
                    s1.a_2 factory = new s1.a_2();
                    try {
                        // Looks up the platform class without initializing it; any failure is
                        // swallowed, and the factory is published anyway.
                        s1.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, s1.a_2.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    s1.a_2.b = factory;
                }
            }
        }

        // Editable text created for this view from now on comes from the shared factory.
        editText.setEditableFactory(s1.a_2.b);
        this.delegate = helper;
    }

}
