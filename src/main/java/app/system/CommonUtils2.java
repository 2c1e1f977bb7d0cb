/*
 * Groups unrelated static helpers for firmware-update state, notifications, app-to-app events,
 * animation keyframe parsing, JSON and error parsing, type-metadata lookups, widget text rendering
 * and socket streams, plus a small abstract step protocol. Many helpers stand alone and reach
 * global state through Application.instance or a shared preferences file. Two static fields carry
 * state between calls: lastBlockTimestamp is written by blockActionTemporarily and read by
 * isWithinChangeGuard, and currentSnackbar lets showSnackbar dismiss its previous bar. packFloats
 * and multiplyScaleFactor share one layout for two floats in a long, and RenderTextWithWidth
 * delegates to RenderTextComposable. Subclasses supply canProceed and performStep, which tryRun
 * calls in that order.
 */
package app.system;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import animation.Composition;

import animdata.AnimatableFloat;
import animdata.AnimatableValue;
import animdata.TypeLookup;

import app.defaults.FotaRequestController;
import app.log.Logger2;
import app.pelletia.SaLog;
import app.pelletia.SaUtil;
import app.model.slot.SlotSource;
import app.res.ColorRes;
import app.zenith.ZenithHelper;

import app.bluetooth.manager.AppUtils;

import badges.BadgeIntents;

import colorconv.ColorInts;

import colorproviders.ColorSource;

import com.accessorydm.service.XDMJobService;
import com.accessorydm.ui.XUINotificationConnectActivity;
import com.bumptech.glide.e_2;
import com.google.gson.q_2;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.samsungaccount.server.response.SaJsonErrorResponse;

import descriptors.Declaration;
import descriptors.JavaVisibilityKey;
import descriptors.ListItemComparer;
import descriptors.TokenPair;
import descriptors.VisibilityInfo;

import modes.AutoUpdateModes;

import equalizer.EqualizerPreferences;

import errors.ParseFailure;
import errors.ReaderException;

import fotaconfig.FotaConfig;

import core.AppContext;

import fotadb.DmProfiles;
import fotadb.RegistrationStore;

import logging.AppLog;

import fotanotify.NotificationType;

import fotaservice.NotificationActions;
import fotaservice.PollingScheduler;

import fotastate.FotaState;

import fota.FotaStatus;

import zb.c_2;
import zb.f_2;


import geometry.Sizes;

import gradients.GradientColor;

import holders.IntHolder;

import javavisibility.JavaVisibilityMap;


import jvmnames.InternalName;
import primitives.PrimitiveKind;

import jvmtypes.JvmTypeRef;
import jvmtypes.JvmTypeFactory;
import jvmtypes.PrimitiveJvmType;

import keyframeparse.KeyframesParser;
import keyframeparse.ValueParsers;

import keyframes.Keyframe;

import ib.b_2;

import lottiejson.BaseJsonReader;
import lottiejson.StreamJsonReader;

import modifier.EmptyModifier;
import modifier.ModifierChain;

import db.y_2;

import kotlin.jvm.internal.MutablePropertyReference;

import notifications.ChannelManager;
import notifications.NotificationBuilder;

import protobuf.FunctionProto;
import protobuf.PropertyProto;
import protobuf.TypeProto;
import protobuf.ValueParameterProto;

import kotlin.jvm.internal.PropertyReference;

import remoteviews.ViewEmitter;

import scaling.ScaleFactors;

import scopes.EmptyMemberScope;
import ab.MemberScope;

import smartlists.CompactList;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;

import snapshots.MutableStateSnapshot;
import snapshots.ObserverSnapshot;
import snapshots.SnapshotThreads;
import snapshots.StateSnapshot;

import stream.DataBuffer;
import stream.DataSink;
import stream.DataSource;
import stream.SocketTimeout;
import stream.StreamLogging;
import stream.Timeout;

import strings.StringUtil;

import textrender.SizedTextRestartBlock;
import textrender.TextRestartBlock;
import textrender.TextViewBinding;

import textsize.TextSizeSpec;

import textstyle.FontFamilies;
import textstyle.FontWeights;
import textstyle.TextAligns;
import textstyle.TextShadow;
import textstyle.VerticalAligns;

import uicompose.GroupComposer;
import uicompose.RestartScope;

import units.DisplayScale;

import widgetres.TextAppearances;

import widgettext.ConfigStore;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Mixes stateless static helpers with an abstract step protocol; a subclass provides the member
 * hooks and the canProceed/performStep pair that tryRun combines.
 */
public abstract class CommonUtils2 {
    public static String EMPTY_JSON_MARKER = "[]";
    /**
     * Elapsed-realtime milliseconds at which the last guard started. 0 means no guard has ever
     * been set, and isWithinChangeGuard treats it as not blocked. Because the value comes from
     * elapsedRealtime, wall-clock changes don't move it.
     */
    public static long lastBlockTimestamp = 0;
    /**
     * The last bar shown by showSnackbar, kept so the next call can dismiss it first; it is null
     * until the first successful show.
     */
    public static Snackbar currentSnackbar;

    /**
     * Returns true only when the given package owns at least one activity that answers the
     * voice-command intent. A null or empty name returns false before the package manager is
     * queried.
     */
    public static boolean isAppSupportVoiceCommand(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        // The flag word is passed through unchanged. The result list is scanned in order, and a
        // package with several matching activities returns on its first hit.
        List<ResolveInfo> resolveAppList = Application.instance.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VOICE_COMMAND"), 851968);
        e_2.s("Zenith_TouchAndHoldUtil", "isAppSupportVoiceCommand " + resolveAppList.size());
        for (ResolveInfo resolveInfo : resolveAppList) {
            Logger2.logInfo("isAppSupportVoiceCommand ", resolveInfo.activityInfo.packageName, "Zenith_TouchAndHoldUtil");
            if (resolveInfo.activityInfo.packageName.equals(pkgName)) {
                e_2.s("Zenith_TouchAndHoldUtil", "isAppSupportVoiceCommand " + pkgName + " true");
                return true;
            }
        }
        e_2.s("Zenith_TouchAndHoldUtil", "isAppSupportVoiceCommand " + pkgName + " false");
        return false;
    }

    /**
     * Compares the stored register state with 1. resetFotaDatabase writes 0 there, so this returns
     * false straight after a reset.
     */
    public static boolean isRegistrationActive() {
        return RegistrationStore.getRegisterState() == 1;
    }

    /**
     * Reads the configuration's desktop-mode value and the class-level enabled constant
     * reflectively, and reports whether the two are equal. From API 29 both come through accessor
     * methods; on older releases they come from fields with the same base names.
     */
    public static boolean isDesktopModeEnabled(Configuration newConfig) {
        Object invokeMethod;
        Object fieldValue;
        boolean enabled = false;
        if (Build.VERSION.SDK_INT >= 29) {
            Method findDeclaredMethod = ZenithHelper.findDeclaredMethod(Configuration.class, "hidden_semDesktopModeEnabled");
            invokeMethod = findDeclaredMethod != null ? ZenithHelper.invokeMethod(newConfig, findDeclaredMethod) : null;
        } else {
            Field findDeclaredField = ZenithHelper.findDeclaredField(Configuration.class, "semDesktopModeEnabled");
            invokeMethod = findDeclaredField != null ? ZenithHelper.getFieldValue(newConfig, findDeclaredField) : null;
        }
        // A missing or non-Integer instance value becomes -1, while a missing constant becomes 0.
        // When neither lookup works the two differ, so the method returns false rather than a
        // false positive.
        int intValue = invokeMethod instanceof Integer ? ((Integer) invokeMethod).intValue() : -1;
        if (Build.VERSION.SDK_INT >= 29) {
            Method findDeclaredMethod2 = ZenithHelper.findDeclaredMethod(Configuration.class, "hidden_SEM_DESKTOP_MODE_ENABLED");
            // Invoked with a null receiver because the constant's accessor is static.
            fieldValue = findDeclaredMethod2 != null ? ZenithHelper.invokeMethod(null, findDeclaredMethod2) : null;
        } else {
            Field findDeclaredField2 = ZenithHelper.findDeclaredField(Configuration.class, "SEM_DESKTOP_MODE_ENABLED");
            fieldValue = findDeclaredField2 != null ? ZenithHelper.getFieldValue(null, findDeclaredField2) : null;
        }
        if (intValue == (fieldValue instanceof Integer ? ((Integer) fieldValue).intValue() : 0)) {
            enabled = true;
        }
        return enabled;
    }

    /**
     * Example: a guard set at 5000 ms stays active while elapsedRealtime is at most 15000 and has
     * expired at 15001. The inclusive comparison keeps the exact ten-second mark blocked.
     */
    public static boolean isWithinChangeGuard() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long blockedAt = lastBlockTimestamp;
        // actions stay blocked for ten seconds after a device change
        return blockedAt != 0 && blockedAt + 10000L >= elapsedRealtime;
    }

    /**
     * Membership test over a fixed set of ten status codes. Every other value, including 0 and
     * negatives, counts as not in progress, and both outcomes are logged.
     */
    public static boolean isInProgressStatus(int status) {
        if (status == 20 || status == 30 || status == 40 || status == 50 || status == 200 || status == 220 || status == 230 || status == 240 || status == 250 || status == 251) {
            AppLog.info("Current status is in progress");
            return true;
        }
        AppLog.info("Current status is not in progress");
        return false;
    }

    /**
     * Bytes are signed, so -65 is 0xBF, the largest continuation byte, with 0x80..0xBF mapping to
     * -128..-65. ASCII (0..127) and lead bytes 0xC0..0xFF (-64..-1) return true.
     */
    public static boolean isNotUtf8ContinuationByte(byte value) {
        return value > -65;
    }

    /**
     * Heuristic check on a prefix. It copies at most the first 64 bytes into a scratch buffer,
     * leaving the source's contents in place, and decodes at most 16 code points from it. An ISO
     * control character that isn't whitespace, such as NUL, rejects the buffer; tab and newline
     * pass.
     */
    public static final boolean isProbablyUtf8Text(DataBuffer buffer) {
        try {
            DataBuffer prefix = new DataBuffer();
            long size = buffer.size;
            // Example: a 10-byte buffer copies all 10 bytes, while a 1000-byte buffer copies only
            // 64.
            buffer.copyTo(prefix, 0L, size > 64 ? 64L : size);
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Which stored status counts as registered depends on the push mode: 1 when AppContext reports
     * the alternate push path, 2 otherwise. A failure reading the registration record is logged
     * and treated as status 0, which matches neither.
     */
    public static boolean isPushRegistered() {
        int pushStatus;
        try {
            pushStatus = RegistrationStore.getRegistration().pushStatus;
            AppLog.info("getPushRegistrationStatus : " + pushStatus);
        } catch (Exception e) {
            AppLog.error(e.toString());
            pushStatus = 0;
        }
        if (AppContext.isAlternatePush()) {
            return pushStatus == 1;
        }
        // Clears the persisted push status to 0 when no token string is stored. The comparison
        // below still uses the value read before this write.
        if (Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0).getString("FOTAPROVIDER_FCM_REG_ID", "").isEmpty()) {
            RegistrationStore.setPushStatus(0);
        }
        return pushStatus == 2;
    }

    /**
     * Checks five required string entries in a fixed order and stops at the first absent or empty
     * one, logging which it was. An absent key and an empty string are treated alike because both
     * fall back to "".
     */
    public static boolean validateServiceBundle(Bundle serviceBundle) {
        if (serviceBundle.getString("serviceId", "").isEmpty()) {
            SaUtil.logError("Service ID has to be set");
            return false;
        }
        if (serviceBundle.getString("serviceVersion", "").isEmpty()) {
            SaUtil.logError("No service version");
            return false;
        }
        if (serviceBundle.getString("sdkVersion", "").isEmpty()) {
            SaUtil.logError("No SDK version");
            return false;
        }
        if (serviceBundle.getString("sdkType", "").isEmpty()) {
            SaUtil.logError("No SDK type");
            return false;
        }
        if (serviceBundle.getString("serviceAgreeType", "").isEmpty()) {
            SaUtil.logError("You have to agree to terms and conditions");
            return false;
        }
        String string = serviceBundle.getString("serviceAgreeType", "");
        SaUtil.logInfo("Agreement value: " + string);
        // Only the agreement values D and S are accepted. D also forbids a non-empty deviceId,
        // while S allows one. Example: agree type D with a deviceId fails, and the same bundle
        // with S passes.
        if ("D".equals(string) || "S".equals(string)) {
            if ("D".equals(string) && !serviceBundle.getString("deviceId", "").isEmpty()) {
                SaUtil.logError("You can't use setDeviceId API if you used setAgree as Diagnostic agreement");
                return false;
            }
            return true;
        }
        SaUtil.logError("Undefined agreement: " + string);
        return false;
    }

    /**
     * Copies the list in order into a new CompactList, dropping nulls and the EmptyMemberScope
     * singleton; the input list is left as it is. The cast means any non-null element that isn't a
     * MemberScope throws ClassCastException.
     */
    public static final CompactList removeNullAndDefaultEntries(ArrayList arrayList) {
        CompactList result = new CompactList();
        for (Object obj : arrayList) {
            MemberScope scope = (MemberScope) obj;
            if (scope != null && scope != EmptyMemberScope.INSTANCE) {
                result.add(obj);
            }
        }
        return result;
    }

    /**
     * Runs producer inside a snapshot that carries ageVerificationListener; without a listener the
     * producer runs directly. If no snapshot is current, or the current one is mutable, a new
     * ObserverSnapshot is created with that mutable snapshot as parent (or none). Otherwise a
     * nested snapshot is taken from the current one.
     */
    public static Object executeInContext(Function0 producer, Function1 ageVerificationListener) {
        StateSnapshot snapshot;
        Object result;
        if (ageVerificationListener == null) {
            return producer.invoke();
        }
        StateSnapshot current = (StateSnapshot) SnapshotThreads.current.get();
        if (current == null || (current instanceof MutableStateSnapshot)) {
            snapshot = new ObserverSnapshot(current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null, ageVerificationListener, null, true, false);
        } else if (ageVerificationListener == null) {
            result = producer.invoke();
            return result;
        } else {
            snapshot = current.takeNested(ageVerificationListener);
        }
        // The nested finally blocks fix the order: the previous snapshot is made current again
        // first, and only then is the temporary one disposed, even when producer throws.
        try {
            StateSnapshot previous = snapshot.makeCurrent();
            try {
                result = producer.invoke();
                return result;
            } finally {
                StateSnapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
    }

    /**
     * Flag 256 in bitField selects the inline outerType and flag 512 selects the typeTable entry
     * by id. The inline form wins if both are set, and null means neither is present.
     */
    public static final TypeProto getExpandedType(TypeProto type, TypeLookup typeTable) {
        if ((type.bitField & 256) == 256) {
            return type.outerType;
        }
        if ((type.bitField & 512) == 512) {
            return typeTable.get(type.outerTypeId);
        }
        return null;
    }

    /**
     * Parses keyframes with the COLOR value parser, unscaled, and wraps the list as
     * AnimatableValue kind 0.
     */
    public static AnimatableValue createPathFromBounds(StreamJsonReader reader, Composition lottieComposition) throws ReaderException {
        return new AnimatableValue(0, KeyframesParser.parse(reader, lottieComposition, 1.0f, ValueParsers.COLOR, false));
    }

    /**
     * Parses float keyframes, multiplied by the display dp scale when scaleToDp is set and left as
     * parsed otherwise, and wraps them as AnimatableFloat kind 8.
     */
    public static AnimatableFloat createPathWithAlpha(BaseJsonReader reader, Composition lottieComposition, boolean scaleToDp) throws ReaderException {
        return new AnimatableFloat(8, KeyframesParser.parse(reader, lottieComposition, scaleToDp ? DisplayScale.dpScale() : 1.0f, ValueParsers.FLOAT, false));
    }

    /**
     * Parses gradient keyframes with an IntHolder parser primed with points. It then makes each
     * keyframe's start and end share one stop-position array, so both ends carry the same number
     * of positions.
     */
    public static AnimatableValue createMorphingPath(StreamJsonReader reader, Composition lottieComposition, int points) throws ReaderException {
        IntHolder parser = new IntHolder(0, 0);
        parser.value = points;
        List keyframes = KeyframesParser.parse(reader, lottieComposition, 1.0f, parser, false);
        for (int index = 0; index < keyframes.size(); index++) {
            Keyframe keyframe = (Keyframe) keyframes.get(index);
            GradientColor start = (GradientColor) keyframe.startValue;
            GradientColor end = (GradientColor) keyframe.endValue;
            // Keyframes whose ends already have equal position counts, or that lack either end,
            // are stored back unchanged.
            if (start != null && end != null && start.positions.length != end.positions.length) {
                float[] startPositions = start.positions;
                // Concatenates both position arrays, sorts them, then compacts duplicates in
                // place. Example: start [0, 0.5, 1] and end [0, 1] give [0, 0, 0.5, 1, 1] after
                // sorting, which compacts to [0, 0.5, 1]. Both ends are then rebuilt with that
                // array.
                float[] merged = Arrays.copyOf(startPositions, startPositions.length + end.positions.length);
                float[] endPositions = end.positions;
                System.arraycopy(endPositions, 0, merged, start.positions.length, endPositions.length);
                Arrays.sort(merged);
                // NaN compares unequal to every float, so the first sorted element is always kept
                // as unique.
                float previous = Float.NaN;
                int uniqueCount = 0;
                for (int i = 0; i < merged.length; i++) {
                    float position = merged[i];
                    if (position != previous) {
                        merged[uniqueCount] = position;
                        uniqueCount++;
                        previous = merged[i];
                    }
                }
                // Only the first uniqueCount slots hold compacted values; the tail still has
                // leftover sorted entries and is cut off here.
                float[] copyOfRange = Arrays.copyOfRange(merged, 0, uniqueCount);
                keyframe = new Keyframe(start.withPositions(copyOfRange), end.withPositions(copyOfRange));
            }
            // Writes back into the list returned by the parser, so that list must be mutable.
            keyframes.set(index, keyframe);
        }
        return new AnimatableValue(1, keyframes);
    }

    /**
     * Parses INTEGER keyframes, unscaled, and wraps them as kind 2.
     */
    public static AnimatableValue createPathOfTypeTwo(StreamJsonReader reader, Composition lottieComposition) throws ReaderException {
        return new AnimatableValue(2, KeyframesParser.parse(reader, lottieComposition, 1.0f, ValueParsers.INTEGER, false));
    }

    /**
     * Turns a failed request into an error response. When a network response exists, the status is
     * only logged (400, 401 and 403 as token errors, others as info), and the body is decoded as
     * UTF-8 JSON; if that parse throws, the empty response object is returned. Without a network
     * response, a fixed network-error object is filled in.
     */
    public static SaJsonErrorResponse parseErrorResponse(com.android.volley.VolleyError requestError) {
        SaLog.error("SaErrorUtil", "parseJsonErrorResponse");
        com.android.volley.NetworkResponse networkResult = requestError.networkResponse;
        SaJsonErrorResponse saJsonErrorResponse = new SaJsonErrorResponse();
        if (networkResult != null) {
            int statusCode = networkResult.statusCode;
            if (statusCode != 400 && statusCode != 401 && statusCode != 403) {
                SaLog.info("SaErrorUtil", "handleErrorResponse(), status code: " + statusCode);
            } else {
                SaLog.error("SaErrorUtil", "handleErrorResponse(), invalid token: " + statusCode);
            }
            try {
                // The status code does not change the result; only the body does.
                return (SaJsonErrorResponse) AppUtils.parseJson(SaJsonErrorResponse.class, new String((byte[]) networkResult.data, StandardCharsets.UTF_8));
            } catch (Exception e) {
                SaLog.error("SaErrorUtil", "handleErrorResponse() : Parsing error: " + e.getMessage());
            }
        } else {
            SaLog.error("SaErrorUtil", "handleErrorResponse(), Network error");
            saJsonErrorResponse.error = "NETWORK_ERROR";
            saJsonErrorResponse.errorCode = "23";
            saJsonErrorResponse.errorDescription = "No Network Available";
        }
        return saJsonErrorResponse;
    }

    /**
     * Parses POINT keyframes scaled by dp, with the parser's final flag set to true unlike the
     * other wrappers here, and wraps them as kind 3.
     */
    public static AnimatableValue createPathOfTypeThree(StreamJsonReader reader, Composition lottieComposition) throws ReaderException {
        return new AnimatableValue(3, KeyframesParser.parse(reader, lottieComposition, DisplayScale.dpScale(), ValueParsers.POINT, true));
    }

    /**
     * Reads one JSON element in lenient mode and restores the caller's leniency in finally,
     * whatever the outcome. isEmpty turns false once peek succeeds. This separates an empty input,
     * which returns the n_2.t value, from a document that ends partway through an element, which
     * is rethrown.
     */
    public static com.google.gson.l_2 parseJsonReader(JsonReader reader) {
        boolean wasLenient = reader.isLenient();
        boolean isEmpty = true;
        reader.setLenient(true);
        com.google.gson.l_2 element;
        try {
            try {
                reader.peek();
                isEmpty = false;
                element = (com.google.gson.l_2) com.google.gson.internal.bind.i_2.z.b(reader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new q_2(5, e);
                }
                element = com.google.gson.n_2.t;
            } catch (MalformedJsonException e) {
                throw new q_2(5, e);
            } catch (IOException e) {
                throw new com.google.gson.m_2(5, e);
            } catch (NumberFormatException e) {
                throw new q_2(5, e);
            }
        } catch (StackOverflowError e) {
            throw new ParseFailure(5, "Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new ParseFailure(5, "Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            reader.setLenient(wasLenient);
        }
        return element;
    }

    /**
     * Parses an entire string and rejects trailing content. Example: "{}" parses, but "{} {}"
     * reads the first object, then peek finds another token instead of END_DOCUMENT and throws.
     * When the parsed result is an n_2, the trailing check is skipped.
     */
    public static com.google.gson.l_2 parseJsonString(String str) {
        StringReader stringReader = new StringReader(str);
        try {
            JsonReader reader = new JsonReader(stringReader);
            com.google.gson.l_2 element = parseJsonReader(reader);
            if (!(element instanceof com.google.gson.n_2) && reader.peek() != JsonToken.END_DOCUMENT) {
                throw new q_2("Did not consume the entire document.", 5);
            }
            return element;
        } catch (MalformedJsonException e) {
            throw new q_2(5, e);
        } catch (IOException e) {
            throw new com.google.gson.m_2(5, e);
        } catch (NumberFormatException e) {
            throw new q_2(5, e);
        }
    }

    /**
     * For the receiver type, the inline receiver wins; otherwise flag 64 selects the typeTable
     * entry by id. With neither, the result is null rather than an exception.
     */
    public static final TypeProto getExpandedTypeOfFunction(FunctionProto function, TypeLookup typeTable) {
        if (function.hasReceiverType()) {
            return function.receiverType;
        }
        if ((function.bitField & 64) == 64) {
            return typeTable.get(function.receiverTypeId);
        }
        return null;
    }

    /**
     * Full reset of update-provider state. It clears the stored push token, closes idle DM
     * handles, zeroes in-memory state and counters, drops and recreates the tables, and only then
     * reinitialises profiles, cancels polling and resets the status.
     */
    public static void resetFotaDatabase(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Calling remove and then putString in one editor leaves the key present with an empty
            // string, which isPushRegistered reads as having no token.
            edit.remove("FOTAPROVIDER_FCM_REG_ID");
            edit.putString("FOTAPROVIDER_FCM_REG_ID", "");
            edit.apply();
        }
        IntHolder[] handles = DmProfiles.handles;
        if (handles != null) {
            // Reads indexes 0 to 5 of the handle array, so the array needs at least six entries.
            // Null slots are skipped, and only handles whose state is 0 are closed.
            for (int i = 0; i < 6; i++) {
                IntHolder handle = handles[i];
                if (handle != null && DmProfiles.getHandleState(handle.value) == 0) {
                    DmProfiles.closeHandle(handle.value);
                }
            }
        }
        // In-memory state is cleared before the database work, so it is reset even when the
        // database can't be opened.
        DmProfiles.clearProfiles();
        FotaState.setState(0);
        RegistrationStore.setRegisterState(0);
        FotaState.retryCount = 0;
        DmProfiles.resetSession();
        AppLog.info("xdmDbFullReset");
        SQLiteDatabase database = ZenithHelper.openWritableDatabase();
        // With no database, the drop and create steps are skipped, but the re-initialisation at
        // the end still runs.
        if (database == null) {
            AppLog.error("db is null");
        } else {
            try {
                database.execSQL("DROP TABLE IF EXISTS profile");
                database.execSQL("DROP TABLE IF EXISTS network");
                database.execSQL("DROP TABLE IF EXISTS profilelist");
                database.execSQL("DROP TABLE IF EXISTS fumo");
                database.execSQL("DROP TABLE IF EXISTS postpone");
                database.execSQL("DROP TABLE IF EXISTS siminfo");
                database.execSQL("DROP TABLE IF EXISTS polling");
                database.execSQL("DROP TABLE IF EXISTS accxlistnode");
                database.execSQL("DROP TABLE IF EXISTS resyncmode");
                database.execSQL("DROP TABLE IF EXISTS DmAgnetInfo");
                // Each of these four drops has its own try block, so one failure is logged and the
                // rest continue. A failure among the first ten drops instead skips everything
                // after it in this block.
                try {
                    database.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
                } catch (SQLException e) {
                    AppLog.error(e.toString());
                }
                try {
                    database.execSQL("DROP TABLE IF EXISTS accessory");
                } catch (SQLException e) {
                    AppLog.error(e.toString());
                }
                try {
                    database.execSQL("DROP TABLE IF EXISTS register");
                } catch (SQLException e) {
                    AppLog.error(e.toString());
                }
                try {
                    database.execSQL("DROP TABLE IF EXISTS LastUpdate");
                } catch (SQLException e) {
                    AppLog.error(e.toString());
                }
            } catch (SQLException e) {
                AppLog.error(e.toString());
            }
            // Creation runs in a separate try, so it still happens after a failed drop. IF NOT
            // EXISTS makes it harmless for any table that survived.
            try {
                database.execSQL("create table if not exists profile (rowid integer primary key autoincrement, protocol text, serverport integer, serverurl text, serverip text, path text, protocol_org text, serverport_org integer, serverurl_org text, serverip_org text, path_org text, changedprotocol integer, obextype integer, authtype integer, serverauthtype integer, appid text, authlevel text, serverauthlevel text, prefconref text, username byte, password byte, serverid byte, serverpwd byte, clientnonce text, servernonce text, servernonceformat integer, clientnonceformat integer, profilename text, networkconnname text, networkconnindex integer, magicnumber integer);");
                database.execSQL("create table if not exists network (rowid integer primary key autoincrement, homeurl text, service integer, active integer, proxyuse integer, napnetworkprofilename text, napbearer integer, napaddrtype integer, napaddr text, nappapid text, nappapsecret text, pxportnbr integer, pxaddrtype integer, pxaddr text, pxpapid text, pxpapsecret text, staticipuse integer, staticip text, staticdnsuse integer, staticdns1 integer, staticdns2 integer, trafficclass integer);");
                database.execSQL("create table if not exists profilelist (rowid integer primary key autoincrement, networkconnname text, proxyindex integer, profileindex integer, profilename1 text, profilename2 text, sessionid text, notievent integer, notiopmode integer, notijobid integer, destorynotitime integer, notiresyncmode integer, ddfparsernodeindex integer, skipdevdiscovery integer, magicnumber integer, sessionsavestate integer, notiuievent integer, notiretrycount integer, status integer, appid integer, uictype integer, result integer, number integer, text text, len integer, size integer, wifionly boolean, autoupdate boolean, pushmessage boolean, savedeltafileindex integer, devicereqister integer);");
                database.execSQL("create table if not exists fumo (rowid integer primary key autoincrement, protocol text, obextype integer, authtype integer, serverport integer, serverurl text, serverip text, objectdownloadprotocol text, objectdownloadurl text, objectdownloadip text, objectdownloadport integer, statusnotifyprotocol text, statusnotifyurl text, statusnotifyip text, statusnotifyport integer, reporturi text, objectsize integer, ffswritesize integer, status integer, statusnodename text, resultcode text, updatemechanism integer, downloadmode integer, correlator text, contenttype text, accepttype text, updatewait integer, initiatedtype integer, description text, optionalupdate integer, optionalcancel integer, downloadResultcode text, wifionlydownload integer, checkRooting integer, currentdownloadmode integer, bigDeltaDownload integer, copyretrycount integer, networkconntype text, lowbatteryretrycount integer, objecthash text, updatefwver text, uimode integer, dlexpdt text);");
                database.execSQL("create table if not exists postpone (rowid integer primary key autoincrement, currenttime integer, endtime integer, afterdownloadbatterystatus integer, postponetime integer, postponecount integer, postponemaxcount integer, postponedownload integer, currentversion text, autoinstall integer, force integer, wifipostponecount integer);");
                database.execSQL("create table if not exists siminfo (rowid integer primary key autoincrement, imsi text, imsi2 text);");
                database.execSQL("create table if not exists polling (rowid integer primary key autoincrement, originalurl text, url text, periodunit text, period integer, time integer, range integer, cycleofdeviceheartbeat integer, serviceurl text, nextpollingtime integer, nextreporttime integer, versionfilename text);");
                database.execSQL("create table if not exists accxlistnode (rowid integer primary key autoincrement, account text, appaddr text, appaddrport text, clientappauth text, serverappauth text, toconref text);");
                database.execSQL("create table if not exists resyncmode (rowid integer primary key autoincrement, nonceresyncmode integer);");
                database.execSQL("create table if not exists DmAgnetInfo (rowid integer primary key autoincrement, AgentType integer);");
                try {
                    database.execSQL("create table if not exists NOTIFICATION (rowid integer primary key autoincrement, appId integer, uiMode integer, sessinoId text, serverId text, opmode integer, jobId integer);");
                } catch (SQLException e) {
                    AppLog.error(e.toString());
                }
                try {
                    database.execSQL("create table if not exists accessory (rowid integer primary key autoincrement, deviceid text, model text, cc text, fwv text, hwv text, uniq text, serial text, status integer, mcc text, pushtype text, operator text, name text);");
                } catch (SQLException e) {
                    AppLog.error(e.toString());
                }
                try {
                    database.execSQL("create table if not exists register (rowid integer primary key autoincrement, terms integer, register integer, push integer, consumer integer);");
                } catch (SQLException e) {
                    AppLog.error(e.toString());
                }
                try {
                    database.execSQL("create table if not exists LastUpdate (rowid integer primary key autoincrement, Date integer, Version text, Description text, ResultCode text, DeltaSize integer);");
                } catch (SQLException e) {
                    AppLog.error(e.toString());
                }
            } catch (SQLException e) {
                AppLog.error(e.toString());
            } finally {
                // The database is closed whether or not creation succeeded.
                ZenithHelper.closeDatabase(database);
            }
        }
        // Profile initialisation runs only after the schema has been recreated above.
        DmProfiles.initialize();
        PollingScheduler.cancel();
        e_2.w0(context);
        FotaStatus.reset();
    }

    /**
     * Resolves a class by qualified name in two steps. First it looks in the packageScope obtained
     * for the parent name. If no class is found there, it resolves the parent itself as a class
     * and searches the short name in that class's inner scope. The recursion ends at the root
     * name, which gives null.
     */
    public static final ab.e_2 resolveClassByFqName(ab.A_2 module, c_2 fqName) {
        b_2 location = b_2.FROM_BUILTINS;
        if (fqName.isRoot()) {
            return null;
        }
        c_2 parent = fqName.parent();
        MemberScope packageScope = module.C(parent).A;
        f_2 shortName = fqName.shortName();
        ab.g_2 classifier = packageScope.e(shortName, location);
        ab.e_2 classInfo = classifier instanceof ab.e_2 ? (ab.e_2) classifier : null;
        if (classInfo != null) {
            return classInfo;
        }
        // Example: for a.B.C, a.B is first tried as a package; if no C is found there, a.B is
        // resolved as a class and C is looked up inside it.
        c_2 outerName = fqName.parent();
        ab.e_2 outerClass = resolveClassByFqName(module, outerName);
        MemberScope innerScope;
        if (outerClass != null && (innerScope = outerClass.m0()) != null) {
            f_2 innerName = fqName.shortName();
            ab.g_2 innerClassifier = innerScope.e(innerName, location);
            if (innerClassifier instanceof ab.e_2) {
                return (ab.e_2) innerClassifier;
            }
            return null;
        }
        return null;
    }

    /**
     * Flag 8 selects the inline return type and flag 16 the typeTable entry by id. Unlike the
     * receiver lookup, having neither is an error and throws.
     */
    public static final TypeProto getFunctionReturnType(FunctionProto function, TypeLookup typeTable) {
        if ((function.bitField & 8) == 8) {
            TypeProto returnType = function.returnType;
            return returnType;
        }
        if ((function.bitField & 16) == 16) {
            return typeTable.get(function.returnTypeId);
        }
        throw new IllegalStateException("No returnType in ProtoBuf.Function".toString());
    }

    /**
     * Applies the same rule as for function return types, this time to a property, and also throws
     * when neither form is present.
     */
    public static final TypeProto getPropertyReturnType(PropertyProto property, TypeLookup typeTable) {
        if ((property.bitField & 8) == 8) {
            TypeProto returnType = property.returnType;
            return returnType;
        }
        if ((property.bitField & 16) == 16) {
            return typeTable.get(property.returnTypeId);
        }
        throw new IllegalStateException("No returnType in ProtoBuf.Property".toString());
    }

    /**
     * Collects every receiver of the event action whose metadata declares both menu_name and
     * description, then notifies packageName. If that package's entry names a usable service, the
     * service is started in the foreground; otherwise the event is broadcast to the package. If no
     * receiver qualifies at all, nothing is sent.
     */
    public static void sendApp2AppEvent(String packageName) {
        ArrayList arrayList = new ArrayList();
        Context context = Application.instance;
        List<ResolveInfo> queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT"), 192);
        e_2.s("Zenith_App2AppUtil", "getApp2AppPackages() : " + queryBroadcastReceivers.size());
        for (ResolveInfo info : queryBroadcastReceivers) {
            // Receivers without activityInfo or metadata are skipped before any metadata is read.
            if ((info != null ? info.activityInfo : null) != null && info.activityInfo.metaData != null) {
                String menuName = info.activityInfo.metaData.getString("menu_name");
                String description = info.activityInfo.metaData.getString("description");
                String service = info.activityInfo.metaData.getString("service");
                e_2.s("Zenith_App2AppUtil", "getApp2AppPackages() : menuName=" + menuName + ", description=" + description + ", service=" + service);
                // service is optional and may be stored as null; menu_name and description are
                // required.
                if (menuName != null && description != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("package_name", info.activityInfo.packageName);
                    hashMap.put("menu_name", menuName);
                    hashMap.put("description", description);
                    hashMap.put("service", service);
                    arrayList.add(hashMap);
                }
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        Iterator it = arrayList.iterator();
        String selectedMenuName;
        String selectedDescription;
        String selectedService;
        // The none defaults apply only when the loop finds no match, so an unmatched package is
        // sent none as both menu name and description.
        while (true) {
            if (!it.hasNext()) {
                selectedMenuName = "none";
                selectedService = "none";
                selectedDescription = "none";
                break;
            }
            HashMap entry = (HashMap) it.next();
            if (Objects.equals(packageName, entry.get("package_name"))) {
                selectedMenuName = String.valueOf(entry.get("menu_name"));
                selectedDescription = String.valueOf(entry.get("description"));
                selectedService = String.valueOf(entry.get("service"));
                break;
            }
        }
        // String.valueOf turns a missing service into the text null. That is why null is excluded
        // here along with the empty string and the none default.
        if (!Objects.equals(selectedService, "") && !Objects.equals(selectedService, "null") && !Objects.equals(selectedService, "none")) {
            Intent intent = new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT");
            intent.setPackage(packageName);
            intent.setClassName(packageName, selectedService);
            intent.putExtra("menu_name", selectedMenuName);
            intent.putExtra("description", selectedDescription);
            e_2.s("Zenith_App2AppUtil", "startForegroundService");
            Application.instance.startForegroundService(intent);
            return;
        }
        e_2.s("Zenith_App2AppUtil", "sendBroadcastToApp ".concat(packageName));
        Intent intent2 = new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT");
        intent2.setPackage(packageName);
        intent2.putExtra("menu_name", selectedMenuName);
        intent2.putExtra("description", selectedDescription);
        Context context2 = Application.instance;
        context2.sendBroadcast(intent2);
    }

    /**
     * Opens a restart group, emits a text view with two TextViewBinding variants of the same data,
     * and registers a TextRestartBlock so the group can rerun with the same arguments. Flag 8 of
     * defaults means no modifier was given, in which case EmptyModifier is used.
     */
    public static final void RenderTextComposable(ConfigStore textData, TextSizeSpec textSize, ColorSource textColor, ModifierChain modifier, GroupComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1192241984);
        ModifierChain resolvedModifier = (defaults & 8) != 0 ? EmptyModifier.INSTANCE : modifier;
        long color = com.bumptech.glide.d.q(textColor);
        ViewEmitter.emit(new TextViewBinding(textData, textSize, color, 0), resolvedModifier, new TextViewBinding(textData, textSize, color, 1), composer, (changed >> 6) & 112, 0);
        // endRestartGroup may return null, and then no rerun block is registered.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextRestartBlock(textData, textSize, textColor, resolvedModifier, changed, defaults, 0);
        }
    }

    /**
     * Broadcasts the new count inside this app's own package and stores it as a string preference.
     * The broadcast is sent even if the preference can't be written.
     */
    public static void setBadgeCount(int value) {
        AppLog.info("set badge to " + value);
        Intent intent = new Intent(BadgeIntents.ACTION_BADGE);
        intent.putExtra("badge_count", value);
        intent.setPackage(Application.instance.getPackageName());
        FotaRequestController.broadcast(intent);
        SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("FOTAPROVIDER_FOTA_BADGECOUNT");
            editor.putString("FOTAPROVIDER_FOTA_BADGECOUNT", String.valueOf(value));
            editor.apply();
        }
    }

    /**
     * Wraps RenderTextComposable by packing fontSize and fontWeight into a TextSizeSpec. It
     * forwards defaults as 0 because the modifier is already resolved, and registers a
     * SizedTextRestartBlock that keeps the raw size and weight for reruns. Flag 16 of defaults
     * selects EmptyModifier.
     */
    public static final void RenderTextWithWidth(ConfigStore textData, float fontSize, int fontWeight, ColorSource textColor, ModifierChain modifier, GroupComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1662308253);
        ModifierChain resolvedModifier = (defaults & 16) != 0 ? EmptyModifier.INSTANCE : modifier;
        RenderTextComposable(textData, new TextSizeSpec(fontWeight, fontSize), textColor, resolvedModifier, composer, ((changed >> 3) & 7168) | 520, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SizedTextRestartBlock(textData, fontSize, fontWeight, textColor, resolvedModifier, changed, defaults, 0);
        }
    }

    /**
     * Packs two floats into one long, with scaleX's raw bits in the high 32 and scaleY's in the
     * low 32. The mask stops scaleY's sign from spreading into the high half. Example: 1.0f and
     * 2.0f give 0x3F800000_40000000. multiplyScaleFactor unpacks the same layout.
     */
    public static final long packFloats(float scaleX, float scaleY) {
        long highBits = Float.floatToRawIntBits(scaleX);
        long packed = Float.floatToRawIntBits(scaleY) & 4294967295L | highBits << 32;
        int stable = ScaleFactors.stable;
        return packed;
    }

    /**
     * Resolves the string resource, then goes through the same single-snackbar path as
     * showSnackbar.
     */
    public static final void showSnackbarById(Activity activity, int resId) {
        showSnackbar(activity, activity.getString(resId));
    }

    /**
     * Copies text settings onto a plain TextView. The text is set only when non-null, and alpha
     * drops to 0.6 when the data is disabled. The size is set with unit 1, and text direction 1 is
     * kept while every other value becomes 5.
     */
    public static final void applyTextStyle(TextView textView, ConfigStore textData, TextSizeSpec textSize, long color) {
        String text = textData.text;
        if (text != null) {
            textView.setText(text);
        }
        textView.setTextColor(ColorInts.toArgb(color));
        textView.setAlpha(textData.enabled ? 1.0f : 0.6f);
        textView.setTextSize(1, textSize.size);
        textView.setTextDirection(textData.textDirection == 1 ? 1 : 5);
        int weight = textSize.weight;
        // Medium is the fallback for weights that match none of 400, 600 or 700. At 600 the font
        // family picks between fixed-width numeric, numeric and plain semi-bold appearances.
        int appearance = TextAppearances.Glance_AppWidget_TextAppearance_Medium;
        if (FontWeights.matches(weight, 400)) {
            appearance = TextAppearances.Glance_AppWidget_TextAppearance_Normal;
        } else if (FontWeights.matches(weight, 600)) {
            FontFamilies fontFamily = textData.fontFamily;
            appearance = Objects.equals(fontFamily, FontFamilies.NUMERIC_FIXED) ? TextAppearances.Glance_AppWidget_TextAppearance_SemiBoldNumFixed : Objects.equals(fontFamily, FontFamilies.NUMERIC) ? TextAppearances.Glance_AppWidget_TextAppearance_SemiBoldNum : TextAppearances.Glance_AppWidget_TextAppearance_SemiBold;
        } else if (FontWeights.matches(weight, 700)) {
            appearance = TextAppearances.Glance_AppWidget_TextAppearance_Bold;
        }
        textView.setTextAppearance(appearance);
        // Maps textAlign to alignment values: 1 to 2, 2 to 3, 3 to 4, 4 to 5, 5 to 6, and anything
        // else to 2. The starting value 5 survives only for 4.
        int textAlign = textData.textAlign;
        int alignment = 5;
        if (!TextAligns.matches(textAlign, 1)) {
            if (TextAligns.matches(textAlign, 2)) {
                alignment = 3;
            } else if (TextAligns.matches(textAlign, 3)) {
                alignment = 4;
            } else if (!TextAligns.matches(textAlign, 4)) {
                if (TextAligns.matches(textAlign, 5)) {
                    alignment = 6;
                } else {
                    alignment = 2;
                }
            }
        } else {
            alignment = 2;
        }
        textView.setTextAlignment(alignment);
        // Text longer than maxLines is cut with a trailing ellipsis.
        textView.setMaxLines(textData.maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The shadow colour goes through the same ARGB conversion as the text colour.
        if (textData.hasShadow) {
            TextShadow shadow = textData.shadow;
            textView.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, ColorInts.toArgb(shadow.color));
        }
        int verticalAlign = textData.verticalAlign;
        // Vertical align 1 maps to Gravity.TOP (48), 2 to CENTER_VERTICAL (16), 3 to BOTTOM (80),
        // and anything else also to top.
        textView.setGravity(VerticalAligns.matches(verticalAlign, 1) ? 48 : VerticalAligns.matches(verticalAlign, 2) ? 16 : VerticalAligns.matches(verticalAlign, 3) ? 80 : 48);
    }

    /**
     * Keeps at most one bar from this helper on screen. If the previous bar is still current or
     * queued in the manager, it is dismissed before a new short bar is made on the activity's
     * decor view. Any failure is logged instead of thrown.
     */
    public static void showSnackbar(Activity activity, String message) {
        try {
            Snackbar shownBar = currentSnackbar;
            if (shownBar != null) {
                SnackbarManager manager = SnackbarManager.getInstance();
                SnackbarManager.Callback callback = shownBar.callback;
                boolean isCurrent;
                // The manager is queried while holding its lock.
                synchronized (manager.lock) {
                    isCurrent = manager.isCurrentOrNext(callback);
                }
                if (isCurrent) {
                    Snackbar snackbar = currentSnackbar;
                    snackbar.dispatchDismiss(3);
                }
            }
            View decorView = activity.getWindow().getDecorView();
            // A null message throws here, and the catch below logs it. No bar is shown, and
            // currentSnackbar keeps its old value.
            Objects.requireNonNull(message);
            Snackbar snackbar = Snackbar.make(decorView, message, -1);
            currentSnackbar = snackbar;
            snackbar.show();
        } catch (Throwable th) {
            Logger2.logException("show() : Exception : ", "Zenith_SingleSnackbar", th);
        }
    }

    /**
     * Wraps the socket's output stream in an inner sink bound to a SocketTimeout, then wraps that
     * in an outer sink given the same SocketTimeout instance.
     */
    public static final DataSink createBufferedSocketWriter(Socket socket) throws IOException {
        Logger logger = StreamLogging.logger;
        SocketTimeout timeout = new SocketTimeout(0, socket);
        OutputStream outputStream = socket.getOutputStream();
        return new DataSink(timeout, 0, new DataSink(outputStream, 1, timeout));
    }

    /**
     * Starts a ten-second guard only when none is active, and calls made during a guard don't
     * extend it. Example: a call at 20000 ms starts the guard, and a call at 25000 is ignored, so
     * blocking still ends after 30000.
     */
    public static void blockActionTemporarily() {
        if (isWithinChangeGuard()) {
            AppLog.info("do nothing in changed device process");
            return;
        }
        AppLog.info("block action in few seconds for changed device process");
        lastBlockTimestamp = SystemClock.elapsedRealtime();
    }

    /**
     * Builds a single-layer source over the stream with a fresh Timeout, unlike the socket
     * variant.
     */
    public static final DataSource createBufferedSource(InputStream inputStream) {
        Logger logger = StreamLogging.logger;
        return new DataSource(inputStream, new Timeout());
    }

    /**
     * When isPrimitive is set and the value is a primitive JVM type, replaces it with an object
     * type built from the internal name of its kind's wrapper. Otherwise it returns the argument
     * as given. With isPrimitive set, a non-JvmTypeRef argument fails the cast.
     */
    public static final Object mapPrimitiveType(Object possiblyPrimitiveType, boolean isPrimitive) {
        if (isPrimitive) {
            possiblyPrimitiveType = (JvmTypeRef) possiblyPrimitiveType;
            if (possiblyPrimitiveType instanceof PrimitiveJvmType) {
                PrimitiveKind primitiveKind = ((PrimitiveJvmType) possiblyPrimitiveType).primitive;
                // A primitive type whose kind is null is returned unchanged.
                if (primitiveKind != null) {
                    String internalName = InternalName.byFqNameWithoutInnerClasses(primitiveKind.getWrapperFqName()).getInternalName();
                    possiblyPrimitiveType = JvmTypeFactory.INSTANCE.createObject(internalName);
                }
            }
        }
        return possiblyPrimitiveType;
    }

    /**
     * The inner source reads the socket's input stream and the outer one layers over it; both
     * share one SocketTimeout.
     */
    public static final DataSource createSocketSource(Socket socket) throws IOException {
        Logger logger = StreamLogging.logger;
        SocketTimeout timeout = new SocketTimeout(0, socket);
        InputStream inputStream = socket.getInputStream();
        return new DataSource(timeout, new DataSource(inputStream, timeout));
    }

    /**
     * Throws with str as the message; returns normally for any non-null object.
     */
    public static final void requireNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Scales a packed size by a factor packed as in packFloats, where the high half multiplies the
     * width and the low half the height. Example: a 100x50 size with factor (2.0, 0.5) gives
     * 200x25. The UNSPECIFIED sentinel throws before any multiplication.
     */
    public static final long multiplyScaleFactor(long size, long scaleFactor) {
        float width = Sizes.width(size);
        long unspecified = ScaleFactors.UNSPECIFIED;
        if (scaleFactor == unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        float scaledWidth = Float.intBitsToFloat((int) (scaleFactor >> 32)) * width;
        float height = Sizes.height(size);
        if (scaleFactor == unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        return EqualizerPreferences.sizeOf(scaledWidth, Float.intBitsToFloat((int) (scaleFactor & 4294967295L)) * height);
    }

    /**
     * Looks the visibility up in JavaVisibilityMap.mapping and falls back to
     * ListItemComparer.toVisibility when there is no entry.
     */
    public static final VisibilityInfo getClassifierDescriptor(JavaVisibilityKey visibility) {
        VisibilityInfo mapped = (VisibilityInfo) JavaVisibilityMap.mapping.get(visibility);
        return mapped == null ? ListItemComparer.toVisibility(visibility) : mapped;
    }

    /**
     * Builds an order-preserving union without duplicates. Example: [a, b] and [b, c] give [a, b,
     * c]. An empty second collection returns the first unchanged, even when that is null, and a
     * null first collection returns the second collection itself.
     */
    public static final Collection unionOfCollections(Collection collection, Collection collection2) {
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        // A LinkedHashSet argument is extended in place and returned, so the caller's set changes.
        // Other collections are copied into a new set first.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        Collection linkedHashSet = new LinkedHashSet(collection);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }

    /**
     * Flag 4 selects the inline type and flag 8 the typeTable entry by id; a parameter with
     * neither throws.
     */
    public static final TypeProto getValueParameterType(ValueParameterProto parameter, TypeLookup typeTable) {
        if ((parameter.bitField & 4) == 4) {
            TypeProto type = parameter.type;
            return type;
        }
        if ((parameter.bitField & 8) == 8) {
            return typeTable.get(parameter.typeId);
        }
        throw new IllegalStateException("No type in ProtoBuf.ValueParameter".toString());
    }

    /**
     * Logs under one fixed tag with the layout [tag] followed by the error text. The caller's tag
     * goes into the message because the platform tag never changes.
     */
    public static void logError(String tag, String errorMessage) {
        StringBuilder head = new StringBuilder();
        head.append('[');
        head.append(tag);
        head.append("] ");
        head.append(StringUtil.concat("[Error] ", errorMessage));
        Log.e("SA_SDK-1.5.25", head.toString());
    }

    /**
     * Uses the same layout as logError, and passes the throwable to Log.e so its stack trace is
     * printed too.
     */
    public static void logErrorWithThrowable(String tag, String errorMessage, Throwable throwable) {
        StringBuilder head = new StringBuilder();
        head.append('[');
        head.append(tag);
        head.append("] ");
        head.append("[Error] ".concat(errorMessage));
        Log.e("SA_SDK-1.5.25", head.toString(), throwable);
    }

    public static final boolean isEqualInt(int first, int second) {
        return first == second;
    }

    /**
     * Compares the stored accessory-type name with the name of each value from
     * AutoUpdateModes.values(3) and returns the first match. A missing, empty or unknown name
     * falls back to 1.
     */
    public static int getAccessoryType(Context context) {
        String string = context.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0).getString("FOTAPROVIDER_ACCESSORY_TYPE", "");
        for (int type : AutoUpdateModes.values(3)) {
            if (Logger2.accessoryTypeName(type).equals(string)) {
                return type;
            }
        }
        return 1;
    }

    /**
     * The preference stores an ordinal, and the mode with that ordinal is returned. A missing
     * preference reads as 0 and selects the mode whose ordinal is 0; an ordinal with no match
     * leaves the default 1.
     */
    public static int getAutoUpdateState() {
        int state = 1;
        SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
        if (sharedPreferences != null) {
            int storedValue = sharedPreferences.getInt("FOTAPROVIDER_AUTO_UPDATE", 0);
            for (int mode : AutoUpdateModes.values(3)) {
                if (AutoUpdateModes.ordinal(mode) == storedValue) {
                    state = mode;
                    break;
                }
            }
        }
        AppLog.info("get autoUpdateState: ".concat(Logger2.autoUpdateStateName(state)));
        return state;
    }

    /**
     * The secure setting holds a component string, and the package is the text before the first
     * slash. Example: pkg.name/.Cls gives pkg.name. An unset value, or one without a slash,
     * returns the empty string.
     */
    public static String getDigitalAssistantPackage() {
        Context context = Application.instance;
        String string = Settings.Secure.getString(context.getContentResolver(), "assistant");
        if (!TextUtils.isEmpty(string)) {
            if (StringsKt.indexOf(string, "/", 0, false) != -1) {
                e_2.s("Zenith_TouchAndHoldUtil", "getDigitalAssistantApp packageName = ".concat(string));
                String substring = string.substring(0, StringsKt.indexOf(string, "/", 0, false));
                e_2.s("Zenith_TouchAndHoldUtil", "getDigitalAssistantApp packageName = ".concat(substring));
                return substring;
            }
        }
        return "";
    }

    /**
     * Returns the empty string when no class name has been stored.
     */
    public static String getHomeActivityClassName(Context context) {
        return context.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0).getString("FOTAPROVIDER_HOME_ACTIVITY_CLASS_NAME", "");
    }

    /**
     * Makes sure the update channel exists, then builds the notification: shared title, the type's
     * text and icon, the type's own builder changes, and, only when flags is 1, content and delete
     * intents. The notification flags are then set from the type ordinal.
     */
    public static Notification buildNotification(NotificationType type, int flags) {
        AppLog.info("get notification from " + type);
        android.app.Application app = Application.instance;
        ChannelManager channelManager = new ChannelManager(app);
        // The channel is created only when it is missing, so changing its settings here has no
        // effect where it already exists.
        if (channelManager.getChannel() == null) {
            AppLog.info("NotificationChannelCompat is not exist.");
            Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
            AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
            String string = Application.instance.getString(((SlotSource) FotaConfig.instance.strings).getSlot14());
            long[] vibrationPattern = {0};
            NotificationChannel notificationChannel = new NotificationChannel("b.SOFTWARE_UPDATES_CHANNEL_ID", string, 2);
            notificationChannel.setDescription(null);
            notificationChannel.setGroup(null);
            notificationChannel.setShowBadge(true);
            notificationChannel.setSound(uri, audioAttributes);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(0);
            notificationChannel.setVibrationPattern(vibrationPattern);
            notificationChannel.enableVibration(true);
            channelManager.notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationBuilder builder = new NotificationBuilder(Application.instance, "b.SOFTWARE_UPDATES_CHANNEL_ID");
        Notification notification = builder.notification;
        // The title and the channel name use the same string resource, and both title and text
        // pass through limitLength.
        builder.contentTitle = NotificationBuilder.limitLength(Application.instance.getString(((SlotSource) FotaConfig.instance.strings).getSlot14()));
        builder.contentText = NotificationBuilder.limitLength(type.getContentText());
        builder.color = Application.instance.getColor(ColorRes.fp_notification_color);
        notification.icon = type.icon.getResId();
        builder.setFlag(8, true);
        builder.showWhen = true;
        notification.when = 0L;
        try {
            builder.foregroundServiceBehavior = 1;
        } catch (NoSuchMethodError e) {
            AppLog.info("setForegroundServiceBehavior is introduced since S OS/SESL4");
        }
        // The type's applyTo gets the already-configured builder and returns the builder used from
        // here on.
        NotificationBuilder typedBuilder = type.applyTo(builder);
        if (flags == 1) {
            PendingIntent contentIntent;
            // Ordinals 3 to 14, 16 and 17 open XUINotificationConnectActivity with the type
            // attached. Every other ordinal, including 0 to 2 and 15, starts XDMJobService.
            switch (type.ordinal()) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 16:
                case 17: {
                    NotificationActions actions = NotificationActions.instance;
                    Intent intent = new Intent(Application.instance, XUINotificationConnectActivity.class);
                    intent.setFlags(335544320);
                    intent.putExtra("com.sec.android.fotaprovider.NOTIFICATION_TYPE_KEY", type);
                    contentIntent = PendingIntent.getActivity(Application.instance, 0, intent, 201326592);
                    break;
                }
                default: {
                    NotificationActions actions = NotificationActions.instance;
                    contentIntent = PendingIntent.getService(Application.instance, 0, new Intent(Application.instance, XDMJobService.class), 201326592);
                    break;
                }
            }
            typedBuilder.contentIntent = contentIntent;
            int typeOrdinal = type.ordinal();
            PendingIntent deleteIntent;
            // Only ordinals 16 and 17 send dismissal to the activity; every other type sends it to
            // the job service.
            if (typeOrdinal != 16 && typeOrdinal != 17) {
                deleteIntent = PendingIntent.getService(Application.instance, 0, new Intent(Application.instance, XDMJobService.class), 201326592);
            } else {
                Intent intent = new Intent(Application.instance, XUINotificationConnectActivity.class);
                intent.setFlags(335544320);
                intent.putExtra("com.sec.android.fotaprovider.NOTIFICATION_TYPE_KEY", type);
                deleteIntent = PendingIntent.getActivity(Application.instance, 0, intent, 201326592);
            }
            typedBuilder.notification.deleteIntent = deleteIntent;
        }
        Notification built = typedBuilder.build();
        // flags is overwritten, not combined. Ordinal 0 keeps what build() set, while 2, 7, 12 and
        // 13 get 10, 16 and 17 get 16, and all other ordinals get 2.
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2 && ordinal != 7 && ordinal != 12 && ordinal != 13) {
                if (ordinal != 16 && ordinal != 17) {
                    built.flags = 2;
                } else {
                    built.flags = 16;
                }
            } else {
                built.flags = 10;
            }
        }
        return built;
    }

    /**
     * Walks up containing declarations until it reaches one whose own container is a TokenPair,
     * and returns it if it is an ab.g_2, or null otherwise. A TokenPair input, or a declaration
     * with no container, yields null straight away.
     */
    public static final ab.g_2 getNearestClassAncestor(Declaration declaration) {
        Declaration container = declaration.containingDeclaration();
        if (container == null || (declaration instanceof TokenPair)) {
            return null;
        }
        return container.containingDeclaration() instanceof TokenPair ? container instanceof ab.g_2 ? (ab.g_2) container : null : getNearestClassAncestor(container);
    }

    /**
     * Same layout as logError, but without the error marker and at info level.
     */
    public static void logInfo(String tag, String infoMessage) {
        StringBuilder head = new StringBuilder();
        head.append('[');
        head.append(tag);
        head.append("] ");
        head.append(infoMessage);
        Log.i("SA_SDK-1.5.25", head.toString());
    }

    /**
     * True only when every reflective member found for the property is accessible: the backing
     * field, the getter, and for mutable properties also the setter. A lookup that returns null
     * counts as accessible, so a property with none of them reports true.
     */
    public static final boolean isAccessibleMember(PropertyReference property) {
        if (property instanceof MutablePropertyReference) {
            AccessibleObject backingField = com.bumptech.glide.c_2.x(property);
            if (backingField != null ? backingField.isAccessible() : true) {
                AccessibleObject javaMethod = com.bumptech.glide.c_2.y(property.getGetter());
                if (javaMethod != null ? javaMethod.isAccessible() : true) {
                    AccessibleObject javaMethod2 = com.bumptech.glide.c_2.y(((MutablePropertyReference) property).getSetter());
                    return javaMethod2 != null ? javaMethod2.isAccessible() : true;
                }
                return false;
            }
            return false;
        }
        AccessibleObject backingField2 = com.bumptech.glide.c_2.x(property);
        if (backingField2 != null ? backingField2.isAccessible() : true) {
            AccessibleObject javaMethod3 = com.bumptech.glide.c_2.y(property.getGetter());
            return javaMethod3 != null ? javaMethod3.isAccessible() : true;
        }
        return false;
    }

    /**
     * Calls the public method reflectively. If the method is absent or returns something other
     * than an Integer, the result is 0.
     */
    public static int getAccessoryKeyboardState(InputMethodManager inputMethodManager) {
        Method findPublicMethod = ZenithHelper.findPublicMethod(InputMethodManager.class, "isAccessoryKeyboardState");
        if (findPublicMethod != null) {
            Object invokeMethod = ZenithHelper.invokeMethod(inputMethodManager, findPublicMethod);
            if (invokeMethod instanceof Integer) {
                return (Integer) invokeMethod;
            }
        }
        return 0;
    }

    /**
     * True when the error has a cause and its own message contains getsockname failed, compared
     * case-sensitively. An error without a cause never matches, whatever its message.
     */
    public static final boolean isSocketNameError(AssertionError assertionError) {
        Logger logger = StreamLogging.logger;
        Throwable cause = assertionError.getCause();
        if (cause != null) {
            String message = assertionError.getMessage();
            if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subclass hook. Of the abstract methods, only canProceed and performStep are called here,
     * both through tryRun.
     */
    public abstract void addMember(ab.b_2 member);

    public abstract boolean canProceed();

    /**
     * The default implementation passes collection as given to member.setOverriddenMembers.
     */
    public void addMembersTo(ab.b_2 member, Collection collection) {
        member.setOverriddenMembers(collection);
    }

    public abstract void performStep();

    public abstract void replaceMember(ab.b_2 oldMember, ab.b_2 newMember);

    /**
     * Runs one step only when canProceed allows it, and returns whether the step ran. Any
     * exception from performStep propagates.
     */
    public boolean tryRun() {
        if (!canProceed()) {
            return false;
        }
        performStep();
        return true;
    }
}
