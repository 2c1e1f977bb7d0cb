/*
 * One class stands in for many small objects: each constructor sets kind and stores two untyped
 * values in primary and secondary, and every method casts them to the types it needs, so a method
 * only works on an instance built by the matching constructor. The roles include a lazily created
 * singleton holding the enabled Feature set, a span index array paired with a list of SpanItem
 * records that shift together on inserts and removals, and a grouped map kept as a circular list
 * with a key lookup. Others are a bottom sheet insets handler, a callback that forwards onto an
 * executor, a view-to-window matrix builder, account token handlers and a pair of guide text
 * views. Only toString reads kind back.
 */
package app.res;

import com.samsung.accessory.hearablemgr.Feature;
import account.data.NotificationListenerBindManager;
import account.prefs.SharedPrefsStore;
import account.request.AccessTokenListener;
import account.request.SaGetUserInfoRequest;
import account.sender.RequestSender;

import app.task.Call;
import app.task.Callback;
import app.task.ExecutorCall;
import app.task.Response;

import app.broadcast.CallbackRunnable;

import app.fota.ui.ZenithBroadcastReceiver;

import app.pelletia.SaLog;

import app.log.Logger2;

import app.ui.EqualizerSettingsView;
import app.ui.TokenPair;

import app.zenith2.ZenithDeviceHelper;

import buffers.SizedBuffer;

import checks.NullChecks;

import collections.DefaultValue;

import compat.ReceiverCompat;

import realconnection.FotaRealConnection;

import db.SqlProgram;
import db.SqlQuery;

import decode.BufferedStream;
import decode.DecodeListener;

import android.graphics.Insets;

import grid.SpanItem;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.WindowInsetsState;

import layout.DepthOrderedNodes;

import lookup.KeyedCache;

import matrix.MatrixOps;

import pool.BitmapCache;
import pool.GroupEntry;
import pool.PoolKey;

import registry.ItemRegistry;

import resources.Layouts;
import resources.ViewIds;

import sheet.SheetInsetsHandler;

import signin.SignInUtils;

import solver.GoalRow;
import solver.ProfileEntry;

import stream.ExceptionCatchingStream;

import strings.SettingsSaver;
import strings.StringUtil;

import support.FeatureSupport;

import java.util.TreeSet;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.G_2;
import androidx.compose.ui.platform.X_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bixbyroutine.RoutineActionProvider;
import com.samsung.accessory.hearablemgr.module.samsungaccount.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.samsungaccount.server.response.SaJsonErrorResponse;
import com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview.SaWebViewRelayActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

public final class MultiRoleHolder implements SqlQuery, Callback, InsetsListener, X_2, AccessTokenListener, DecodeListener {
    /**
     * Created lazily by getInstance and always built with the FeatureSetBuilder constructor, so
     * hasFeature can treat its secondary as the feature HashSet.
     */
    public static MultiRoleHolder sharedInstance;
    /**
     * Set by each constructor and read only by toString to pick a format (3, 13 or 18); the other
     * methods never check it and simply cast primary and secondary.
     */
    public int kind;
    /**
     * The meaning changes per constructor, e.g. span index array, sentinel GroupEntry, query
     * string, or title text view.
     */
    public Object primary;
    public Object secondary;

    /**
     * Static synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MultiRoleHolder getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MultiRoleHolder(new FeatureSetBuilder());
        }
        return sharedInstance;
    }

    /**
     * The set reference is read while holding the instance lock, but the contains check runs after
     * the lock is released.
     */
    public static boolean hasFeature(Feature feature) {
        MultiRoleHolder instance = getInstance();
        HashSet features;
        synchronized (instance) {
            features = (HashSet) instance.secondary;
        }
        return features.contains(feature);
    }

    /**
     * Codes match typeName's numbering, with "date" giving 10 and "time" 11 even though time is
     * tested first; any other name gives 12, which typeName maps back to null. A null name makes
     * compareTo throw NullPointerException.
     */
    public static int typeOf(String name) {
        if ("b64".compareTo(name) == 0) {
            return 1;
        }
        if ("bin".compareTo(name) == 0) {
            return 2;
        }
        if ("bool".compareTo(name) == 0) {
            return 3;
        }
        if ("chr".compareTo(name) == 0) {
            return 4;
        }
        if ("int".compareTo(name) == 0) {
            return 5;
        }
        if ("node".compareTo(name) == 0) {
            return 6;
        }
        if ("null".compareTo(name) == 0) {
            return 7;
        }
        if ("xml".compareTo(name) == 0) {
            return 8;
        }
        if ("float".compareTo(name) == 0) {
            return 9;
        }
        if ("time".compareTo(name) == 0) {
            return 11;
        }
        if ("date".compareTo(name) == 0) {
            return 10;
        }
        return 12;
    }

    /**
     * Inverse of typeOf for codes 1 to 11; 12, 0 and any other value return null, so
     * typeName(typeOf("foo")) is null.
     */
    public static String typeName(int type) {
        String name;
        switch (type) {
            case 1:
                name = "b64";
                break;
            case 2:
                name = "bin";
                break;
            case 3:
                name = "bool";
                break;
            case 4:
                name = "chr";
                break;
            case 5:
                name = "int";
                break;
            case 6:
                name = "node";
                break;
            case 7:
                name = "null";
                break;
            case 8:
                name = "xml";
                break;
            case 9:
                name = "float";
                break;
            case 10:
                name = "date";
                break;
            case 11:
                name = "time";
                break;
            default:
                name = null;
                break;
        }
        return name;
    }

    @Override
    public void a(View view, float[] matrix) {
        MatrixOps.resetToIdentity(matrix);
        applyViewTransform(view, matrix);
    }

    /**
     * Works on the span index array in primary and the SpanItem list in secondary. It drops the
     * item sitting exactly at position, then removes the first listed item at or after position
     * and clears indices from position through that item's position. Returns the exclusive end of
     * the cleared range, or -1 when there is no array or position is past its end.
     */
    public int invalidateAfter(int position) {
        int[] spans = (int[]) this.primary;
        if (spans == null) {
            return -1;
        }
        if (position >= spans.length) {
            return -1;
        }
        List items = (List) this.secondary;
        int endPosition = -1;
        if (items != null) {
            SpanItem existing = null;
            // Scanning from the end means the last item with an exact position match is the one
            // removed.
            for (int index = items.size() - 1; index >= 0; index--) {
                SpanItem item = (SpanItem) items.get(index);
                if (item.position == position) {
                    existing = item;
                    break;
                }
            }
            if (existing != null) {
                items.remove(existing);
            }
            int size = items.size();
            int nextIndex = -1;
            // Takes the first item in list order whose position is at or past position; it is
            // removed as well, and its position bounds the cleared range.
            for (int index = 0; index < size; index++) {
                if (((SpanItem) items.get(index)).position >= position) {
                    nextIndex = index;
                    break;
                }
            }
            if (nextIndex != -1) {
                SpanItem next = (SpanItem) items.get(nextIndex);
                items.remove(nextIndex);
                endPosition = next.position;
            }
        }
        // With no bounding item the rest of the array is cleared and its full length returned.
        if (endPosition == -1) {
            int[] all = (int[]) this.primary;
            Arrays.fill(all, position, all.length, -1);
            return ((int[]) this.primary).length;
        }
        // The bound is inclusive, so one is added and the result capped at the array length; e.g.
        // length 20, position 5, next item at 9: indices 5 to 9 become -1 and 10 is returned.
        endPosition++;
        int min = Math.min(endPosition, ((int[]) this.primary).length);
        Arrays.fill((int[]) this.primary, position, min, -1);
        return min;
    }

    /**
     * Adding always goes to primary; a remove that finds nothing in primary records the node in
     * secondary instead, so isNotEmpty still reports true for it.
     */
    public void addOrRemoveNode(androidx.compose.ui.node.a_2 node, boolean add) {
        DepthOrderedNodes nodes = (DepthOrderedNodes) this.primary;
        if (add) {
            nodes.add(node);
        } else if (!nodes.remove(node)) {
            ((DepthOrderedNodes) this.secondary).add(node);
        }
    }

    /**
     * Collects "name=value" strings in the list made by the kind 13 constructor, e.g.
     * addQueryParam(3, "id") adds "id=3"; toString for kind 13 prints them.
     */
    public void addQueryParam(Object obj, String str) {
        ((ArrayList) this.primary).add(str + "=" + String.valueOf(obj));
    }

    @Override
    public void onBoundsObtained() {
        // Takes the stream's own lock before setting markLimit to the current buffer length, so
        // the update is ordered with other code synchronizing on that stream.
        BufferedStream stream = (BufferedStream) this.primary;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    /**
     * Every index reverts to the -1 marker used throughout and the SpanItem list is dropped, while
     * the array keeps its size.
     */
    public void clearIndices() {
        int[] spans = (int[]) this.primary;
        if (spans != null) {
            Arrays.fill(spans, -1);
        }
        this.secondary = null;
    }

    /**
     * Makes position a valid index of the array in primary. A new array gets max(position, 10) + 1
     * slots, e.g. 11 for position 3; an existing one doubles until it exceeds position, e.g. 11
     * grows to 22 then 44 for position 30. New slots are filled with -1 and existing values are
     * kept.
     */
    public void ensureCapacity(int position) {
        int[] spans = (int[]) this.primary;
        if (spans == null) {
            int[] created = new int[Math.max(position, 10) + 1];
            this.primary = created;
            Arrays.fill(created, -1);
        } else {
            if (position < spans.length) {
                return;
            }
            int length = spans.length;
            while (length <= position) {
                length *= 2;
            }
            int[] grown = new int[length];
            System.arraycopy(spans, 0, grown, 0, spans.length);
            this.primary = grown;
            Arrays.fill(grown, spans.length, grown.length, -1);
        }
    }

    @Override
    public void bindTo(SqlProgram program) {
        // Hands the argument array given at construction to SettingsSaver.bind; it is null when
        // the single-string constructor was used.
        SettingsSaver.bind(program, (Object[]) this.secondary);
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        // The sheet handler in primary and the TokenPair in secondary supply the behavior, the
        // flags deciding which edges to adjust, and the base start, end and bottom values added to
        // the insets.
        TokenPair tokenPair = (TokenPair) this.secondary;
        int start = tokenPair.start;
        SheetInsetsHandler handler = (SheetInsetsHandler) this.primary;
        InsetsImpl impl = insets.impl;
        Insets systemBarInsets = impl.getInsets(7);
        Insets gestureInsets = impl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) handler.behavior;
        // The top of systemBarInsets is written to the behavior's w field on every call, whatever
        // the flags.
        bottomSheetBehavior.w = systemBarInsets.top;
        boolean isRtl = EqualizerSettingsView.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean padBottom = bottomSheetBehavior.o;
        // When o is set, the bottom padding becomes the insets' bottom inset plus
        // tokenPair.bottom, and that inset is also stored in v; otherwise the view keeps its
        // current bottom padding.
        if (padBottom) {
            paddingBottom = (bottomSheetBehavior.v = insets.getBottomInset()) + tokenPair.bottom;
        }
        int end = tokenPair.end;
        // Start and end swap under right-to-left layout: left padding uses end when RTL and start
        // otherwise, right padding the reverse, each plus the matching system bar inset; e.g.
        // start 16, end 8, left inset 0 in LTR gives left padding 16.
        if (bottomSheetBehavior.p) {
            paddingLeft = (isRtl ? end : start) + systemBarInsets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (!isRtl ? end : start) + systemBarInsets.right;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins follow the system bar insets only for the edges whose flags s, t and u allow it,
        // and setLayoutParams runs only when a margin actually changed, so unchanged values cause
        // no relayout request.
        boolean changed = false;
        if (bottomSheetBehavior.s && layoutParams.leftMargin != systemBarInsets.left) {
            layoutParams.leftMargin = systemBarInsets.left;
            changed = true;
        }
        if (bottomSheetBehavior.t && layoutParams.rightMargin != systemBarInsets.right) {
            layoutParams.rightMargin = systemBarInsets.right;
            changed = true;
        }
        if (bottomSheetBehavior.u && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top;
            changed = true;
        }
        if (changed) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is always kept as it was.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // When the handler asks for it, gestureInsets.bottom is stored in m; N() is then called
        // whenever bottom padding or gesture insets were applied.
        boolean handleGestureInsets = handler.handleGestureInsets;
        if (handleGestureInsets) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        if (padBottom || handleGestureInsets) {
            bottomSheetBehavior.N();
        }
        // The insets are returned as received.
        return insets;
    }

    @Override
    public String getText() {
        // For the query constructors this is the query string.
        return (String) this.primary;
    }

    /**
     * Both callback paths hop onto the callbackExecutor of the ExecutorCall in secondary and hand
     * the response or error to the callback in primary; tag 1 marks the response path and 2 the
     * failure path.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((ExecutorCall) this.secondary).callbackExecutor.execute(new CallbackRunnable(this, (Callback) this.primary, response, 1));
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        ((ExecutorCall) this.secondary).callbackExecutor.execute(new CallbackRunnable(this, (Callback) this.primary, e, 2));
    }

    /**
     * Opens count empty slots at position by shifting later indices up, after ensureCapacity has
     * grown the array to hold position + count; indices pushed past the end are lost. E.g. length
     * 11, position 2, count 3: old slots 2 to 7 move to 5 to 10, slots 2 to 4 become -1, and old
     * slots 8 to 10 are dropped. Returns without change when there is no array or position is past
     * its end.
     */
    public void insertGap(int position, int count) {
        int[] spans = (int[]) this.primary;
        if (spans == null) {
            return;
        }
        if (position >= spans.length) {
            return;
        }
        int gapEnd = position + count;
        ensureCapacity(gapEnd);
        int[] grown = (int[]) this.primary;
        System.arraycopy(grown, position, grown, gapEnd, (grown.length - position) - count);
        Arrays.fill((int[]) this.primary, position, gapEnd, -1);
        List list = (List) this.secondary;
        if (list == null) {
            return;
        }
        // Every SpanItem at or after position moves up by count so items stay aligned with the
        // shifted indices.
        for (int index = list.size() - 1; index >= 0; index--) {
            SpanItem item = (SpanItem) list.get(index);
            int itemPosition = item.position;
            if (itemPosition >= position) {
                item.position = itemPosition + count;
            }
        }
    }

    /**
     * True when either node set holds something; secondary is checked first.
     */
    public boolean isNotEmpty() {
        if (((TreeSet) ((DepthOrderedNodes) this.secondary).set).isEmpty()) {
            return !((TreeSet) ((DepthOrderedNodes) this.primary).set).isEmpty();
        }
        return true;
    }

    /**
     * Closes the range [position, position + count) by shifting later indices down and filling the
     * last count slots with -1. E.g. length 11, position 2, count 3: old slots 5 to 10 move to 2
     * to 7, and slots 8 to 10 become -1.
     */
    public void removeGap(int position, int count) {
        int[] spans = (int[]) this.primary;
        if (spans == null) {
            return;
        }
        if (position >= spans.length) {
            return;
        }
        int gapEnd = position + count;
        // Growing to cover position + count keeps the copy's source range inside the array when
        // the removed range runs past the current end.
        ensureCapacity(gapEnd);
        int[] grown = (int[]) this.primary;
        System.arraycopy(grown, gapEnd, grown, position, (grown.length - position) - count);
        int[] current = (int[]) this.primary;
        Arrays.fill(current, current.length - count, current.length, -1);
        List list = (List) this.secondary;
        if (list == null) {
            return;
        }
        for (int index = list.size() - 1; index >= 0; index--) {
            SpanItem item = (SpanItem) list.get(index);
            int itemPosition = item.position;
            if (itemPosition >= position) {
                // Items inside the removed range are deleted; those after it move down by count.
                if (itemPosition < gapEnd) {
                    list.remove(index);
                } else {
                    item.position = itemPosition - count;
                }
            }
        }
    }

    /**
     * Kind 18 grouped map: primary is the sentinel head of a circular doubly linked list, and
     * secondary maps each key to its entry. A new key gets an entry linked just before the head,
     * at the tail, and the value is appended to that group's list. For a known key, the passed key
     * gets offer() and the stored entry is reused.
     */
    public void put(PoolKey key, Object obj) {
        HashMap hashMap = (HashMap) this.secondary;
        GroupEntry entry = (GroupEntry) hashMap.get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            // Self-links make the entry a valid one-node ring before it is spliced in before the
            // head.
            entry.next = entry;
            entry.prev = entry;
            GroupEntry head = (GroupEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            hashMap.put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    /**
     * Walks from the tail toward the head and returns the last value of the first group that
     * yields a non-null one. Each group that yields nothing is unlinked, dropped from the map, and
     * its key gets offer(); reaching the sentinel returns null.
     */
    public Object removeLast() {
        GroupEntry head = (GroupEntry) this.primary;
        GroupEntry entry = head.prev;
        while (true) {
            Object obj = null;
            if (entry.equals(head)) {
                return null;
            }
            ArrayList values = entry.values;
            int size = values != null ? values.size() : 0;
            if (size > 0) {
                obj = entry.values.remove(size - 1);
            }
            if (obj != null) {
                return obj;
            }
            GroupEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            Object key = entry.key;
            ((HashMap) this.secondary).remove(key);
            ((PoolKey) key).offer();
            // entry.prev still points at the unlinked entry's predecessor, so the walk continues
            // toward the head.
            entry = entry.prev;
        }
    }

    /**
     * Creates the group if missing and moves it next to the head, so groups touched by get sit at
     * the front and removeLast reaches them last. It then pops the group's last value, or returns
     * null for an empty group while keeping that group linked.
     */
    public Object get(PoolKey key) {
        HashMap hashMap = (HashMap) this.secondary;
        GroupEntry entry = (GroupEntry) hashMap.get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            hashMap.put(key, entry);
        } else {
            key.offer();
        }
        // The entry is unlinked from its current spot first so it is not left in two places in the
        // ring.
        GroupEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        // Move the entry right after the head
        GroupEntry head = (GroupEntry) this.primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        Object obj;
        if (size > 0) {
            obj = entry.values.remove(size - 1);
        } else {
            obj = null;
        }
        return obj;
    }

    @Override
    public void onAccessTokenReceived(SaAuthInfoResponse saAuthInfoResponse) {
        SaLog.info("SaWebViewRelayActivity", "GetAccessTokenRequest: onTokenInfoUpdated");
        SaWebViewRelayActivity saWebViewRelayActivity = (SaWebViewRelayActivity) this.secondary;
        NotificationListenerBindManager notificationListenerBindManager = saWebViewRelayActivity.dataHelper;
        notificationListenerBindManager.updateAuthInfo(saAuthInfoResponse, true);
        SaLog.info("SaWebViewRelayActivity", "requestUserProfileInfo");
        ZenithDeviceHelper zenithDeviceHelper = new ZenithDeviceHelper(20);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        Context context = (Context) this.primary;
        SharedPreferences sharedPreferences = context.getSharedPreferences("samsung_account_prefs", 0);
        context.getSharedPreferences("samsung_account_prefs", 0);
        builder.authority(sharedPreferences.getString("auth_server_url", ""));
        builder.appendPath("v2");
        builder.appendPath("profile");
        builder.appendPath("user");
        builder.appendPath("userinfo");
        SaLog.debug("SaUrlManager", "getUrlForUserInfo " + builder.build().toString());
        String uri = builder.build().toString();
        com.bumptech.glide.g_2 callback = new com.bumptech.glide.g_2(25, saWebViewRelayActivity);
        SaLog.info("SaGetUserInfoRequest", "requestUserInfo");
        RequestSender.send(context, new SaGetUserInfoRequest(zenithDeviceHelper, context, uri, callback));
    }

    @Override
    public void onAccessTokenError(SaJsonErrorResponse saJsonErrorResponse) {
        // For the one error code checked here, both stores of the activity's data helper have
        // their SharedPreferences cleared before the activity finishes with result 0; any other
        // code finishes the same way without clearing.
        SaLog.error("SaWebViewRelayActivity", "requestAccessToken error : " + saJsonErrorResponse.errorDescription + " " + saJsonErrorResponse.errorCode);
        boolean tokenExpired = saJsonErrorResponse.errorCode.equals("AUT_1803");
        SaWebViewRelayActivity saWebViewRelayActivity = (SaWebViewRelayActivity) this.secondary;
        if (tokenExpired) {
            NotificationListenerBindManager notificationListenerBindManager = saWebViewRelayActivity.dataHelper;
            SaLog.info("SaDataHelper", "resetData()");
            ((SharedPreferences) ((SharedPrefsStore) notificationListenerBindManager.primaryStore).prefs).edit().clear().apply();
            ((SharedPreferences) ((SharedPrefsStore) notificationListenerBindManager.secondaryStore).prefs).edit().clear().apply();
        }
        int requestState = SaWebViewRelayActivity.requestState;
        saWebViewRelayActivity.finishWithResult(0);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, BitmapCache bitmapCache) {
        try {
            IOException exception = ((ExceptionCatchingStream) this.secondary).exception;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapCache.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String toString() {
        // Any kind other than 3, 13 and 18 falls back to Object.toString.
        int type = this.kind;
        Object obj = this.secondary;
        switch (type) {
            case 3:
                String str = "[ ";
                // Kind 3 prints the nine goalStrengths of the ProfileEntry in primary inside
                // brackets, then the entry itself; the loop is skipped when primary is null, as
                // after the GoalRow constructor.
                if (((ProfileEntry) this.primary) != null) {
                    for (int index = 0; index < 9; index++) {
                        str = StringUtil.builderOf(str).append(((ProfileEntry) this.primary).goalStrengths[index]).append(" ").toString();
                    }
                }
                StringBuilder text = StringUtil.builderOf(str, "] ");
                text.append((ProfileEntry) this.primary);
                return text.toString();
            case 13:
                // Kind 13 prints the simple class name of the object in secondary and the
                // collected query params, e.g. Foo{id=3, page=2}.
                StringBuilder sb = new StringBuilder(100);
                sb.append(obj.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) arrayList.get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            case 18:
                // Kind 18 lists groups from the head's next around the ring as {key:valueCount},
                // then trims the trailing comma and space, e.g. GroupedLinkedMap( {a:2}, {b:0} );
                // an empty map gives GroupedLinkedMap(  ).
                StringBuilder sb3 = new StringBuilder("GroupedLinkedMap( ");
                GroupEntry head = (GroupEntry) this.primary;
                GroupEntry entry = head.next;
                boolean hasEntries = false;
                while (!entry.equals(head)) {
                    sb3.append('{');
                    sb3.append(entry.key);
                    sb3.append(':');
                    ArrayList values = entry.values;
                    sb3.append(values != null ? values.size() : 0);
                    sb3.append("}, ");
                    entry = entry.next;
                    hasEntries = true;
                }
                if (hasEntries) {
                    sb3.delete(sb3.length() - 2, sb3.length());
                }
                sb3.append(" )");
                return sb3.toString();
            default:
                return super.toString();
        }
    }

    public void setGuideText(String text) {
        AppCompatTextView textView = (AppCompatTextView) this.secondary;
        textView.setText(text);
        // Null or empty text hides the view with GONE (8); any other text shows it with VISIBLE
        // (0).
        textView.setVisibility(TextUtils.isEmpty(text) ? 8 : 0);
    }

    public void setGuideTitle(String title) {
        ((AppCompatTextView) this.primary).setText(title);
    }

    // Multiplies in the translations and transforms of the view and its parents up to the window
    public void applyViewTransform(View view, float[] matrix) {
        // Recursing into the parent first means ancestors' steps come before this view's own; the
        // array in primary is reused as scratch for every step.
        ViewParent parent = view.getParent();
        float[] temp = (float[]) this.primary;
        if (parent instanceof View) {
            applyViewTransform((View) parent, matrix);
            // Inside a View parent, the negated scroll offset and then the view's left and top
            // within the parent are each built as a translation in temp and passed with matrix to
            // G_2.r.
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            MatrixOps.resetToIdentity(temp);
            MatrixOps.translate(temp, scrollX, scrollY);
            G_2.r(matrix, temp);
            float left = view.getLeft();
            float top = view.getTop();
            MatrixOps.resetToIdentity(temp);
            MatrixOps.translate(temp, left, top);
            G_2.r(matrix, temp);
        } else {
            // At the root, whose parent is not a View, the window location fills the int[2] in
            // secondary and takes the place of left and top.
            int[] location = (int[]) this.secondary;
            view.getLocationInWindow(location);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            MatrixOps.resetToIdentity(temp);
            MatrixOps.translate(temp, scrollX, scrollY);
            G_2.r(matrix, temp);
            float left = location[0];
            float top = location[1];
            MatrixOps.resetToIdentity(temp);
            MatrixOps.translate(temp, left, top);
            G_2.r(matrix, temp);
        }
        // The view's own Matrix is copied into temp and passed on only when it is not the
        // identity.
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            MatrixOps.copyFrom(viewMatrix, temp);
            G_2.r(matrix, temp);
        }
    }

    /**
     * Singleton form: kind 0, primary holds the builder, and secondary holds a HashSet seeded with
     * defaultFeatures, which hasFeature reads.
     */
    public MultiRoleHolder(FeatureSetBuilder featureSetBuilder) {
        this.kind = 0;
        Set features = new HashSet<>();
        this.secondary = features;
        this.primary = featureSetBuilder;
        synchronized (this) {}
        features.addAll(Arrays.asList(FeatureSetBuilder.defaultFeatures));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Kind 16: enables or disables the RoutineActionProvider component according to FeatureSupport
     * (state 1 enabled, 2 disabled), then registers the receiver held in secondary for the
     * device-connected action. primary keeps the context.
     */
    public MultiRoleHolder(Context context) {
        this.kind = 16;
        NullChecks.checkParameter(context, "context");
        this.primary = context;
        ZenithBroadcastReceiver zenithBroadcastReceiver = new ZenithBroadcastReceiver(5, this);
        this.secondary = zenithBroadcastReceiver;
        com.bumptech.glide.e_2.s("Zenith_RoutineReceiverManager", "onCreate()");
        com.bumptech.glide.e_2.s("Zenith_RoutineUtils", "initialize()");
        ComponentName componentName = new ComponentName(context, RoutineActionProvider.class);
        boolean supported = FeatureSupport.isSupported(context, 110100);
        String str = "changeComponentEnableState :: ";
        Logger2.logValue(str, "Zenith_RoutineUtils", supported);
        int state = supported ? 1 : 2;
        Application.instance.getPackageManager().setComponentEnabledSetting(componentName, state, 1);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        ReceiverCompat.registerReceiver(context, zenithBroadcastReceiver, intentFilter, null, 4);
    }

    /**
     * Note the argument order: the first object goes to secondary and the last to primary, the
     * opposite of the four-argument constructor.
     */
    public MultiRoleHolder(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Kind 1 query holder: getText returns the query and bindTo passes the args.
     */
    public MultiRoleHolder(String query, Object[] args) {
        this.kind = 1;
        NullChecks.checkParameter(query, "query");
        this.primary = query;
        this.secondary = args;
    }

    /**
     * Same as the two-argument form with null args.
     */
    public MultiRoleHolder(String str) {
        this(str, null);
    }

    public MultiRoleHolder(int kind, Object obj, Object obj2, boolean flag) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 5: the stub must be inflated before the lookups, because the title and text views that
     * setGuideTitle and setGuideText update come from the inflated layout.
     */
    public MultiRoleHolder(Activity activity, ViewStub viewStub) {
        this.kind = 5;
        viewStub.setLayoutResource(Layouts.top_content_guide);
        viewStub.inflate();
        this.primary = (AppCompatTextView) activity.findViewById(ViewIds.textview_top_content_guide_title);
        this.secondary = (AppCompatTextView) activity.findViewById(ViewIds.textview_top_content_guide_text);
    }

    public MultiRoleHolder(GoalRow goalRow) {
        this.kind = 3;
        this.secondary = goalRow;
    }

    /**
     * Kind 8 for applyViewTransform: the given array is the scratch matrix, and a fresh int[2]
     * receives window locations.
     */
    public MultiRoleHolder(float[] fArr) {
        this.kind = 8;
        this.primary = fArr;
        this.secondary = new int[2];
    }

    public MultiRoleHolder(List list) {
        this.kind = 10;
        DefaultValue defaultValue = DefaultValue.INSTANCE;
        this.primary = list;
        this.secondary = defaultValue;
    }

    public MultiRoleHolder(Matcher matcher, String str) {
        this.kind = 9;
        this.primary = matcher;
    }

    public MultiRoleHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 13 keeps obj in secondary for its class name and starts an empty list for
     * addQueryParam; any other kind stores obj in primary and records the constructing thread in
     * secondary.
     */
    public MultiRoleHolder(int kind, Object obj) {
        this.kind = kind;
        switch (kind) {
            case 13:
                SignInUtils.checkNotNull(obj);
                this.secondary = obj;
                this.primary = new ArrayList<>();
                return;
            default:
                this.primary = obj;
                this.secondary = Thread.currentThread();
                return;
        }
    }

    /**
     * Chooses the pair by kind: 14 gives two DepthOrderedNodes for addOrRemoveNode and isNotEmpty,
     * and 18 a sentinel GroupEntry and key map for put, get and removeLast. 19 gives only a
     * FotaRealConnection given this, 21 a SizedBuffer and an ItemRegistry, and any other kind an
     * AtomicReference with a KeyedCache.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.primary = new DepthOrderedNodes(7);
                this.secondary = new DepthOrderedNodes(7);
                return;
            case 18:
                this.primary = new GroupEntry(null);
                this.secondary = new HashMap<>();
                return;
            case 19:
                this.secondary = new FotaRealConnection(this);
                return;
            case 21:
                this.primary = new SizedBuffer(24);
                this.secondary = new ItemRegistry();
                return;
            default:
                this.primary = new AtomicReference<>();
                this.secondary = new KeyedCache();
                return;
        }
    }
}
