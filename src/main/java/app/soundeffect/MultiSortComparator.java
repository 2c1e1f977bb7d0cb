/*
 * Implements many unrelated orderings in one Comparator; sortType, fixed at construction, picks
 * which cast and which keys compare uses. Every branch casts both arguments to its own type
 * without a check, so a list must hold only that type or ClassCastException is thrown. The
 * orderings include names and labels, integer fields, z elevation, view top, device pairing time,
 * recycler item priority, byte length and collated titles.
 */
package app.soundeffect;

import route.RouteItem;

import router.ServiceRouter;

import util.ListItem;
import util.ListItemComparer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.DashboardDevice;

import androidx.core.view.ViewCompat;

import viewutil.ViewCompatCache;

import profile.ProfileEntry;
import soundsetting.SoundSettingKey;
import soundsetting.SoundSettingValue;
import sorting.SortableEntry;

import java.lang.reflect.Method;
import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.WeakHashMap;

import recycler.RecyclerItemInfo;

import model.NamedItem;

import brimeren.RoutineStore;
import brimeren.BrimeRenRoutines;

import app.callstate.CachedBitmap;

import entry.RoutineEntry;

import kotlin.comparisons.ComparisonsKt;

/** Compares objects in one of several orderings chosen by {@link #sortType}. */
public final class MultiSortComparator implements Comparator {
    /**
     * Values 0 to 17 have their own branches; any other value uses the title collation branch.
     */
    public final int sortType;

    public MultiSortComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = -1;
        switch (this.sortType) {
            case 0:
                AppInfo appInfo = (AppInfo) obj;
                HashMap routines = RoutineStore.routines;
                // Compares RoutineStore's names for the labels, not the raw labels; compareValues
                // places null before any non-null name.
                return ComparisonsKt.compareValues(RoutineStore.getAppName(appInfo.label), RoutineStore.getAppName(((AppInfo) obj2).label));
            case 1:
                // Ascending by order, by subtraction, which holds while the two values differ by
                // less than the int range.
                return ((ProfileEntry) obj).order - ((ProfileEntry) obj2).order;
            case 2:
                RoutineEntry routineEntry = (RoutineEntry) obj;
                SoundSettingKey soundSettingKey = (SoundSettingKey) routineEntry.key;
                // Packs value above the key id: value is shifted left by the number of flags in
                // SoundSettingKey.ALL and OR-ed with id, so value decides first and id breaks
                // ties. With 4 flags, value 2 and id 3 give 35, ahead of value 2 and id 5 (37) and
                // behind value 3 and id 0 (48).
                int intValue = ((SoundSettingValue) routineEntry.value).value << SoundSettingKey.flagsOf(SoundSettingKey.ALL).size();
                Integer valueOf = Integer.valueOf(intValue | soundSettingKey.id);
                RoutineEntry routineEntry2 = (RoutineEntry) obj2;
                SoundSettingKey soundSettingKey2 = (SoundSettingKey) routineEntry2.key;
                int intValue2 = ((SoundSettingValue) routineEntry2.value).value << SoundSettingKey.flagsOf(SoundSettingKey.ALL).size();
                return ComparisonsKt.compareValues(valueOf, Integer.valueOf(intValue2 | soundSettingKey2.id));
            case 3:
                return ((SortableEntry) obj).rank - ((SortableEntry) obj2).rank;
            case 4:
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 5:
                WeakHashMap cache = ViewCompatCache.cache;
                float g = ViewCompat.getZ((View) obj);
                float g2 = ViewCompat.getZ((View) obj2);
                // Higher z sorts first: -1 when the first view is higher, 1 when it is lower, and
                // 0 otherwise, including when either z is NaN.
                if (!(g > g2)) {
                    return g < g2 ? 1 : 0;
                }
                return -1;
            case 6:
                // Ascending by top edge, so views nearer the top of their parent come first.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 7:
                return ComparisonsKt.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
            case 8:
                return ComparisonsKt.compareValues(((RouteItem) (ServiceRouter) obj).getName(), ((RouteItem) (ServiceRouter) obj2).getName());
            case 9:
                Integer b2 = ListItemComparer.compareItems((ListItem) obj, (ListItem) obj2);
                // A null result from ListItemComparer counts as equal.
                return b2 != null ? b2.intValue() : 0;
            case 10:
                DashboardDevice dashboardDevice = (DashboardDevice) obj;
                DashboardDevice dashboardDevice2 = (DashboardDevice) obj2;
                // The static flag com.bumptech.glide.e_2.e chooses pairing-time order over device
                // order; case 14 repeats this rule.
                return com.bumptech.glide.e_2.e ? Long.compare(dashboardDevice.pairingTime, dashboardDevice2.pairingTime) : Integer.compare(dashboardDevice.deviceOrder, dashboardDevice2.deviceOrder);
            case 11:
                // Cases 11 and 12 both put the earliest pairing time first, with no flag check.
                return Long.compare(((DashboardDevice) obj).pairingTime, ((DashboardDevice) obj2).pairingTime);
            case 12:
                return Long.compare(((DashboardDevice) obj).pairingTime, ((DashboardDevice) obj2).pairingTime);
            case 13:
                // Natural order, so both elements must be mutually Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 14:
                DashboardDevice dashboardDevice3 = (DashboardDevice) obj;
                DashboardDevice dashboardDevice4 = (DashboardDevice) obj2;
                return com.bumptech.glide.e_2.e ? Long.compare(dashboardDevice3.pairingTime, dashboardDevice4.pairingTime) : Integer.compare(dashboardDevice3.deviceOrder, dashboardDevice4.deviceOrder);
            case 15:
                RecyclerItemInfo recyclerItemInfo = (RecyclerItemInfo) obj;
                RecyclerItemInfo recyclerItemInfo2 = (RecyclerItemInfo) obj2;
                RecyclerView recyclerView = recyclerItemInfo.recyclerView;
                // Items that have a recyclerView come before items that lack one. Among items
                // alike in that, urgent items come first, then higher priority, then smaller
                // distance. For example, priorities 5 and 3 give 3 - 5 = -2, so the priority 5
                // item leads.
                if ((recyclerView == null) != (recyclerItemInfo2.recyclerView == null)) {
                    if (recyclerView == null) {
                        i = 1;
                    }
                } else {
                    boolean z = recyclerItemInfo.urgent;
                    boolean z2 = recyclerItemInfo2.urgent;
                    if (z == z2) {
                        i = recyclerItemInfo2.priority - recyclerItemInfo.priority;
                        if (i == 0) {
                            int i2 = recyclerItemInfo.distance;
                            int i3 = recyclerItemInfo2.distance;
                            return i2 - i3;
                        }
                    } else if (!z) {
                        i = 1;
                    }
                }
                return i;
            case 16:
                // Shorter arrays come first.
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 17:
                return ComparisonsKt.compareValues(((NamedItem) obj).name, ((NamedItem) obj2).name);
            default:
                CachedBitmap cachedBitmap = (CachedBitmap) obj;
                CachedBitmap cachedBitmap2 = (CachedBitmap) obj2;
                Collator collator = Collator.getInstance();
                // Strength 0 is Collator.PRIMARY, so titles that differ only in case or accents
                // compare equal.
                collator.setStrength(0);
                return collator.compare(cachedBitmap.title, cachedBitmap2.title);
        }
    }
}
