/*
 * Builds the in-app settings search index from the bundled search_db.xml asset, and helps screens
 * opened from a search result highlight the matched control. getXMLData parses each item element
 * into a SearchItem, resolving title, subtitle, path and tag names through string resources. It
 * returns both the flat item list and a map from resolved tag text to items. initializeSearchDB
 * registers a locale-change receiver that re-runs it, records the XML version in preferences and
 * asks the provider helper to rebuild the database. On the receiving side, intents flagged with
 * launch_type_search carry a click id, which performHighlightFeedback maps to a view id by
 * reflection and presses with synthetic touch events posted through a shared static Handler.
 */
package com.samsung.accessory.hearablemgr.core.searchable.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager;
import com.samsung.accessory.hearablemgr.core.searchable.data.SuggestionList;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.samsung.sht.log.ShtLog;

public class SearchUtil {

    private static final String TAG = "Zenith_SearchUtil";
    /**
     * Created when the class is loaded, so it binds to the Looper of the thread that loads
     * SearchUtil; the delayed cancel events posted by simulateButtonPress run on that thread.
     */
    private static final Handler mHandler = new Handler();
    public static final int SEARCH_RESULT_ACTIVITY_REQUEST_CODE = 77;
    public static final String FRAGMENT_NAME =  "fragment_name";
    /**
     * Boolean extra key; only when it is true in an intent's extras does the intent count as a
     * search launch and its CLICK_ID string get read.
     */
    public static final String LAUNCH_TYPE_SEARCH = "launch_type_search";
    /**
     * Static receiver registered by initializeSearchDB and removed by unRegisterDB; a locale
     * change rebuilds the search DB so the resolved strings follow the new language.
     */
    private static final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(IntentFilter intentFilter) {
            intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ShtLog.i(TAG,"onReceive() : " + intent.getAction());
            switch (intent.getAction()) {
                case Intent.ACTION_LOCALE_CHANGED:
                    initializeSearchDB(context);
                    break;
            }
        }
    };

    static {
        ShtLog.i(TAG, "==STATIC BLOCK==");
    }

    /**
     * Asset name opened and parsed separately by getXMLData and getCurrentXMLVersion.
     */
    public static final String SEARCH_XML = "search_db.xml";

    public static final String SEARCH_XML_TAG_TARGET = "target";

    public static final String SEARCH_XML_TAG_TITLE = "title";

    public static final String SEARCH_XML_TAG_SUBTITLE = "subtitle";

    public static final String SEARCH_XML_TAG_PATH = "path";

    public static final String SEARCH_XML_TAG_MENUID = "menuid";

    public static final String SEARCH_XML_TAG_STATE = "state";

    public static final String SEARCH_XML_TAG_CLICK = "clickid";

    public static final String CLICK_ID = "click_id";

    public static final String SELECT_WATCH_FACE_TAB = "select_watch_face_tab";

    public static final String CONDITIONAL_CLICK_ID = "click_id";
    public static final int MAX_SAVED_SEARCH_QUERY = 6;

    // Callback
    public static final int ON_SAVED_QUERIES_CLICK = 101;
    public static final int ON_SUGGESTION_ITEM_CLICK = 102;

    public static final String SEARCH_XML_TAG_ICONPATH = "iconpath";

    public static final String SEARCH_XML_TAG_DEPTH = "depth";

    public static final String SEARCH_XML_TAG_FRAGMENT = "fragment";

    public static final String SEARCH_XML_TAG_CONTROL_STATE = "controlstate";

    public static final String SEARCH_XML_TAG_CTRL_ATTR = "ctrl";

    public static final String SEARCH_XML_TAG_ITEM = "item";

    public static final String SEARCH_XML_TAG_VALID = "valid";

    public static final String SEARCH_XML_TAG_VERSION = "version";

    public static final String SEARCH_XML_TAG_TAG_VALUE = "tagvalue";

    public static final String SEARCH_XML_TAG_MENUTYPE = "menutype";

    /**
     * Hold the synthetic events being dispatched; each is set back to null right after dispatch,
     * so they are non-null only while a press or cancel is in flight.
     */
    static MotionEvent pressEvent;
    static MotionEvent cancelEvent;

    /**
     * Second half of a simulated tap: it sends ACTION_CANCEL at the view's centre to end the
     * ACTION_DOWN sent by simulateButtonPress, so the pressed state is cleared without an
     * ACTION_UP. One instance is reused, and setView must be called before each post.
     */
    private static final class ButtonPressRunnable implements Runnable {
        private View view;

        ButtonPressRunnable() {}

        public void setView(View view) { this.view = view; }

        @Override
        public void run() {
            if (view != null) {
                try {
                    long currentTime = SystemClock.uptimeMillis();
                    cancelEvent= MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_CANCEL,
                            view.getWidth() / 2.0f, view.getHeight() / 2.0f, 0);
                    view.dispatchTouchEvent(cancelEvent);
                    cancelEvent = null;
                    // Clearing the view means a later stray run only logs instead of touching a
                    // view from an earlier press.
                    view = null;
                } catch (Exception e) {
                    ShtLog.e(TAG, "ButtonPressRunnable exception: " + e.getMessage());
                }
            } else {
                ShtLog.e(TAG, "view is null ButtonPressRunnable");
            }
        }
    }

    /**
     * A single shared instance lets removeCallbacks drop a pending cancel before the runnable is
     * re-posted for another view.
     */
    private static volatile ButtonPressRunnable buttonPressRunnable = new ButtonPressRunnable();

    /**
     * Removes a not-yet-run cancel post; the ACTION_DOWN already dispatched is not reversed.
     */
    public static void removeButtonHandler() {
        ShtLog.i(TAG, "inside removeButtonHandler");
        mHandler.removeCallbacks(buttonPressRunnable);
    }

    /**
     * Walks up from the view to the nearest CoordinatorLayout ancestor, then scans that layout's
     * children from last to first and returns the first AppBarLayout found. Returns null when
     * there is no such ancestor or it has no AppBarLayout child.
     */
    public static AppBarLayout findAppBarLayout(View view) {
        ViewParent parent = view.getParent();

        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (parent != null && parent instanceof CoordinatorLayout) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
            for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                View child = coordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    return (AppBarLayout) child;
                }
            }
        }
        return null;
    }

    /**
     * Only the view's top edge is compared with the display height from system resources. A top at
     * y=2500 on a 2400-pixel-high display counts as outside, while a top at 2300 counts as inside
     * even if most of the view is cut off. A negative y also counts as inside.
     */
    private static boolean isInViewBounds(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);

        int viewY = xy[1];
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        return viewY < height;
    }

    /**
     * Fakes a tap highlight. It collapses the app bar if the view starts below the screen, asks
     * the parent to focus the view, sends ACTION_DOWN at the view's centre, then posts the shared
     * cancel runnable 250 ms later. Any exception in these steps is logged and the press is
     * abandoned.
     */
    public static void simulateButtonPress(View view) {

        ShtLog.i(TAG, "simulateButtonPress view: " + view);

        if (view == null) {
            return;
        }
        try {
            if (!isInViewBounds(view)) {
                AppBarLayout appBarLayout = SearchUtil.findAppBarLayout(view);
                // Collapsing the app bar lets the coordinated scrolling content move up toward the
                // visible area; a null result from findAppBarLayout lands in the catch below.
                appBarLayout.setExpanded(false);
            }

            // requestChildFocus lets scrolling parents such as ScrollView scroll the view into
            // sight before the press is sent.
            view.getParent().requestChildFocus(view, view);
            long currentTime = SystemClock.uptimeMillis();
            pressEvent = MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_DOWN,
                    view.getWidth() / 2.0f, view.getHeight() / 2.0f, 0);
            view.dispatchTouchEvent(pressEvent);

            // Removing before re-posting means a second call within 250 ms drops the earlier
            // pending cancel, and the shared runnable then cancels only the newest view.
            if(buttonPressRunnable != null) {
                mHandler.removeCallbacks(buttonPressRunnable);
                buttonPressRunnable.setView(view);
                mHandler.postDelayed(buttonPressRunnable, 250);
            }
            pressEvent = null;
        } catch (Exception e){
            ShtLog.e(TAG, "simulateButtonPress exception: " + e.getMessage());
        }
    }

    /**
     * True only when extras exist and hold LAUNCH_TYPE_SEARCH set to true; a null intent or
     * missing extras give false.
     */
    public static boolean isIntentDataForSearch(Intent intent) {
        ShtLog.i(TAG, "isIntentDataForSearch");
        if (intent != null) {
            Bundle bun = intent.getExtras();
            ShtLog.i(TAG, "checkIntentDataForSearch bun : " + bun);
            if (bun != null && bun.getBoolean(LAUNCH_TYPE_SEARCH, false)) {
                ShtLog.i(TAG, "checkIntentDataForSearch launch from the search result");
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same search-launch check as isIntentDataForSearch. It returns the CLICK_ID extra,
     * or null when the intent is not a search launch or carries no click id.
     */
    public static String getClickIdFromIntent(Intent intent) {
        ShtLog.i(TAG, "getClickIdFromIntent");
        if (intent != null) {
            Bundle bun = intent.getExtras();
            ShtLog.i(TAG, "checkIntentDataForSearch bun : " + bun);
            if (bun != null && bun.getBoolean(LAUNCH_TYPE_SEARCH, false)) {
                ShtLog.i(TAG, "getClickIdFromIntent returning the click id");
                return bun.getString(CLICK_ID, null);
            }
        }
        return null;
    }

    /**
     * Maps a string resource name, as read from the XML, to its id in this package; getIdentifier
     * returns 0 when the name is unknown, so the following getString throws and getXMLData skips
     * that item.
     */
    public static int getStringIdentifier(Context context, String StringName) {
        return context.getResources().getIdentifier(StringName, "string",
                context.getPackageName());
    }

    public static List<String> getEntryTagList(Context context) {
        return SuggestionList.get(context);
    }

    /**
     * Returns the value of the first child node of the first descendant element named tag, or an
     * empty string when that element has no children. If the tag is absent, item(0) is null and
     * the call throws, which getXMLData catches per item, dropping that item.
     */
    private static String getValue(String tag, Element element) {
        NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = nodes.item(0);
        if (node == null) {
            return "";
        }
        return node.getNodeValue();
    }

    /**
     * Reads the named attribute of the first descendant element named tag. Any failure, such as a
     * missing element or attribute, is logged and an empty string is returned.
     */
    private static String getAttributeValue(String tag, String attributeTag,
                                            Element element) {

        String value = "";
        try {
            value = element.getElementsByTagName(tag).item(0)
                    .getAttributes().getNamedItem(attributeTag).getNodeValue();
        } catch (Exception e) {
            e.printStackTrace();
            ShtLog.e(TAG, "getAttributeValue Exception: " + e.getMessage());
        }
        return value;
    }

    /**
     * Get xml data
     *
     * @param context : Application context
     * @return xmlData: [TagList, XmlData]
     */

    public static Pair<HashMap<String, List<SearchItem>>, List<SearchItem>> getXMLData(Context context) {
        // Both containers are filled in place and returned through the pair even when parsing
        // stops partway, so callers get the items read before the error.
        HashMap<String, List<SearchItem>> tagHashMap = new HashMap<>();
        List<SearchItem> xmlData = new ArrayList<>();
        Pair<HashMap<String, List<SearchItem>>, List<SearchItem>> XMLData = new Pair<>(tagHashMap, xmlData);
        try {
            Document doc;
            try (InputStream is = context.getAssets().open(SEARCH_XML)) {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                doc = db.parse(is);
            }
            // Normalizing merges adjacent text nodes, so the first-child read in getValue sees a
            // tag's whole text.
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName(SEARCH_XML_TAG_ITEM);
            // Each item is parsed inside its own try. A bad entry, such as a missing tag, a
            // non-numeric number or an unknown resource name, is skipped while later items are
            // still read.
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Node node = nList.item(temp);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    try {
                        SearchItem data = new SearchItem();
                        Element elem = (Element) node;
                        String targetValue = getValue(SEARCH_XML_TAG_TARGET, elem);
                        ShtLog.i(TAG, "getXMLData target : " + targetValue);

                        // Items with no target, or whose target contains the substring zenith, are
                        // indexed; all others are logged and skipped.
                        if(TextUtils.isEmpty(targetValue) || targetValue.contains("zenith")) {
                            String titleValue = getValue(SEARCH_XML_TAG_TITLE, elem);
                            ShtLog.i(TAG, "getXMLData title: " + titleValue);
                            if (!TextUtils.isEmpty(titleValue)) {
                                // Title and subtitle hold the resolved localized text rather than
                                // the resource name, which is why the index is rebuilt when the
                                // locale changes.
                                data.setTitle(context.getString(getStringIdentifier(context, titleValue)));
                            }

                            ShtLog.i(TAG, "getXMLData subTitle start");
                            String subTitleValue = getValue(SEARCH_XML_TAG_SUBTITLE, elem);
                            ShtLog.i(TAG, "getXMLData subTitle:" + subTitleValue);
                            if (!TextUtils.isEmpty(subTitleValue)) {
                                data.setSubtext(context.getString(getStringIdentifier(context, subTitleValue)));
                            }

                            String pathValue = getValue(SEARCH_XML_TAG_PATH, elem);
                            ShtLog.i(TAG, "getXMLData path : " + pathValue);
                            if (!TextUtils.isEmpty(pathValue)) {
                                // A path like a#b is split on # and each part is resolved as a
                                // string resource name, then joined with " > ". Two names
                                // resolving to Sound and Equalizer give "Sound > Equalizer"; a
                                // path without # is resolved as one name.
                                if (pathValue.contains("#")) {
                                    String spliPath[] = pathValue.split("#");
                                    boolean first = true;
                                    StringBuilder builder = new StringBuilder();
                                    for (String value : spliPath) {
                                        ShtLog.i(TAG, "getXMLData: path: " + value);
                                        if (!first) {
                                            builder.append(" > ");
                                        }
                                        value = context.getString(getStringIdentifier(context, value));
                                        builder.append(value);
                                        first = false;
                                    }
                                    data.setPath(builder.toString());
                                } else {
                                    data.setPath(context.getString(getStringIdentifier(context, pathValue)));
                                }
                            }

                            // depth, fragment and iconpath are stored as raw strings, empty when
                            // their tag has no text.
                            String depth = getValue(SEARCH_XML_TAG_DEPTH, elem);
                            data.setDepth(depth);

                            String fragment = getValue(SEARCH_XML_TAG_FRAGMENT, elem);
                            data.setFragment(fragment);

                            String iconPath = getValue(SEARCH_XML_TAG_ICONPATH, elem);
                            data.setIcon(iconPath);

                            // valid, menutype, menuid, state and controlstate must all parse as
                            // integers, or the item is skipped; only a valid value of 1 marks the
                            // item valid.
                            String valid = getValue(SEARCH_XML_TAG_VALID, elem);
                            int re = Integer.parseInt(valid);
                            if (re == 1) {
                                data.setValid(true);
                            } else {
                                data.setValid(false);
                            }

                            String menuType = getValue(SEARCH_XML_TAG_MENUTYPE, elem);
                            int menutypeValue = Integer.parseInt(menuType);
                            data.setMenuType(menutypeValue);

                            String menuId = getValue(SEARCH_XML_TAG_MENUID, elem);
                            int menuidValue = Integer.parseInt(menuId);
                            data.setMenuId(menuidValue);

                            String state = getValue(SEARCH_XML_TAG_STATE, elem);
                            data.setState(Integer.parseInt(state));

                            // An empty clickid leaves the item's click id unset.
                            String clickId = getValue(SEARCH_XML_TAG_CLICK, elem);
                            if (!TextUtils.isEmpty(clickId)) {
                                data.setClickId(clickId);
                            }

                            String controlState = getValue(SEARCH_XML_TAG_CONTROL_STATE, elem);
                            int conState = Integer.parseInt(controlState);
                            ShtLog.i(TAG, "controlState : " + conState);
                            data.setControlState(conState);
                            // Only control state 2 reads the ctrl attribute of the controlstate
                            // element into the item.
                            if(conState == 2){
                                String ctrAttr = getAttributeValue(SEARCH_XML_TAG_CONTROL_STATE,SEARCH_XML_TAG_CTRL_ATTR, elem);
                                data.setCtrlAttr(ctrAttr);
                            }
                            String tagValue1 = getValue(SEARCH_XML_TAG_TAG_VALUE, elem);

                            // Each tag name, single or #-separated, is resolved to localized text
                            // and used as a map key, and the same item is appended to each key's
                            // list. Tag a#b puts the item under both resolved texts, and items
                            // sharing a tag collect in file order.
                            if (!TextUtils.isEmpty(tagValue1)) {

                                if (tagValue1.contains("#")) {

                                    String spliPath[] = tagValue1.split("#");
                                    for (String entry : spliPath) {
                                        String key = context.getString(getStringIdentifier(context, entry));
                                        List<SearchItem> resultData = new ArrayList<>();
                                        if (tagHashMap.containsKey(key)) {
                                            resultData = tagHashMap.get(key);
                                        }
                                        resultData.add(data);
                                        tagHashMap.put(key, resultData);
                                    }

                                } else {
                                    String key = context.getString(getStringIdentifier(context, tagValue1));
                                    List<SearchItem> resultData = new ArrayList<>();
                                    if (tagHashMap.containsKey(key)) {
                                        resultData = tagHashMap.get(key);
                                    }
                                    resultData.add(data);
                                    tagHashMap.put(key, resultData);
                                }
                            }

                            ShtLog.i(TAG, data.toString());
                            // Reached only after every field parsed, so the flat list holds just
                            // fully read items.
                            xmlData.add(data);
                        }
                        else{
                            ShtLog.i(TAG,"It's not target : zenith");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            ShtLog.i(TAG, "getXMLData xmlData: " + XMLData.toString());
        } catch (Exception e) {
            ShtLog.e(TAG, "getXMLData Exception " + e.getMessage());
        }
        return XMLData;
    }

    public static final class SearchLoaderId {
        public static final int SEARCH_RESULT = 1;
        public static final int SAVE_QUERY_TASK = 2;
        public static final int REMOVE_QUERY_TASK = 3;
        public static final int SAVED_QUERIES = 4;
        public static final int REMOVE_ONLY_QUERY_TASK = 5;
    }

    public interface SettingsItemID {
        int APPS = 1;
        int TIPS_AND_USER_MANUAL = 2;
        int NOTIFICATIONS = 16;
        int SAMSUNG_PAY = 31;
        int WELNETIX = 32;
        int LABS = 29;
        int MOBILE_NETWORKS = 22;
        int FALL_DETECTION = 93;
        int EMERGENCY_CONTACT = 94;
        int NEW_SOS_REQUEST = 92;
        int SOS_CALL_FD_SUPPORT = 95;
        int SOS_CONTACT_FD_NOTSUPPORT = 96;
        int SOS_SILENT_CALL_FD_NOTSUPPORT = 97;
        int SOS_DELAY_TIME_FD_NOTSUPPORT = 98;
        int SOS_DELAY_TIME_FD_SUPPORT = 100;
        int SOS_CALL_FD_SUPPORT_SOS_SCREEN = 99;
        int ADD_CONTENT_2ND_ADD_TRACKS = 101;
        int ADD_CONTENT_2ND_AUTO_SEND =102;
        int ADD_CONTENT_2ND_SEND_IMAGE = 103;
        int ADD_CONTENT_2ND_AUTO_SYNC = 104;
        int ADD_CONTENT_2ND_IMAGE_LIMIT = 105;
        int ADD_CONTENT_2ND_ALBUM_TO_SYNC = 108;
        int LABS_SOUND = 161;
        int LABS_CALLS = 162;
        int LEGAL_INFORMATION_CMC_PRIVACY_POLICY = 172;
        int LEGAL_INFORMATION_VOICE_SERVICE = 173;
        int RUNESTONE_MAIN_MENU = 146;
        int RUNESTONE_TOGGLE = 147;
        int RUNESTONE_SUPPORTED_APPS = 148;
        int RUNESTONE_DATA_MANAGEMENT = 149;
    }

    /**
     * Registers the locale receiver, updates the stored XML version, then asks
     * SearchProviderOperationHelper to recreate the database. An IllegalStateException from these
     * steps is logged and ignored. The receiver calls this same method on each locale change.
     */
    public static void initializeSearchDB(Context context) {
        ShtLog.i(TAG, "initializeSearchDB");
        BroadcastReceiverUtil.register(context, mReceiver);
        try {
            // Stores the current xml version; the search DB is rebuilt every time
            isSearchXmlVersionMismatched(context);
            ShtLog.i(TAG, "Search DB is not updated, xml version changed recreating search db");
            SearchProviderOperationHelper.getInstance().recreateSearchDB();
        } catch (IllegalStateException ex) {
            ShtLog.e(TAG, "IllegalStateException " + ex.getLocalizedMessage());
        }
    }

    /**
     * Removes the shared locale receiver registered by initializeSearchDB.
     */
    public static void unRegisterDB(Context context) {
        BroadcastReceiverUtil.unregister(context, mReceiver);
    }

    /**
     * Compares the asset's root version attribute with the value stored in preferences. When the
     * stored value is missing or different, it stores the current one and returns true: stored 3
     * with asset 4 returns true and stores 4, and the next call returns false. An unreadable asset
     * stores an empty version, which counts as missing on every later call. Being synchronized on
     * the class keeps the check and store together for concurrent callers.
     */
    public static synchronized boolean isSearchXmlVersionMismatched(Context context) {
        String currentVersion = getCurrentXMLVersion(context);
        String prefVersion = Preferences.getString("preference_search.version", null);
        ShtLog.i(TAG, "currentVersion " + currentVersion + " prefVersion " + prefVersion);
        if (TextUtils.isEmpty(prefVersion) || !TextUtils.equals(currentVersion, prefVersion)) {
            Preferences.putString("preference_search.version", currentVersion);
            return true;
        }
        return false;
    }

    /**
     * Get the version attribute of the search xml root element
     *
     * @param context : Application context
     * @return version, or an empty string on failure
     */

    public static String getCurrentXMLVersion(Context context) {
        String version = "";
        try {
            Document doc;
            try (InputStream is = context.getAssets().open(SEARCH_XML)) {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                doc = db.parse(is);
            }
            // getAttribute yields an empty string when the root has no version attribute, the same
            // value returned on failure.
            Element element = doc.getDocumentElement();
            element.normalize();
            version = element.getAttribute(SEARCH_XML_TAG_VERSION);
        } catch (Exception e) {
            ShtLog.e(TAG, "Exception: " + e.getMessage());
        }
        return version;
    }
    /**
     * Builds a SearchItem from the fragment, depth, menutype, menuid, state and clickid keys of a
     * JSON object, using the same key names as the XML tags. A missing key or a non-integer
     * numeric field throws JSONException to the caller. Title, path, icon, validity and tags are
     * not set here.
     */
    public static SearchItem getSettingsItemDataFromBundle(JSONObject arguments) throws JSONException {
        String fragmentName = arguments.getString(SEARCH_XML_TAG_FRAGMENT);
        String depth = arguments.getString(SEARCH_XML_TAG_DEPTH);
        int menuType = arguments.getInt(SEARCH_XML_TAG_MENUTYPE);
        int menuId = arguments.getInt(SEARCH_XML_TAG_MENUID);
        int state = arguments.getInt(SEARCH_XML_TAG_STATE);
        String clickId = arguments.getString(SEARCH_XML_TAG_CLICK);

        SearchItem settingsItem = new SearchItem();
        settingsItem.setFragment(fragmentName);
        settingsItem.setDepth(depth);
        settingsItem.setMenuType(menuType);
        settingsItem.setMenuId(menuId);
        settingsItem.setState(state);
        settingsItem.setClickId(clickId);
        return settingsItem;
    }

    /**
     * Reads the click id from a search-launch intent, looks up the R.id field with exactly that
     * name by reflection, and presses the matching view in the activity. An unknown name is logged
     * and ignored. If the id exists but the activity has no such view, findViewById gives null and
     * simulateButtonPress returns at once.
     */
    public static void performHighlightFeedback(Activity activity, Intent data) {

        String clickId = SearchUtil.getClickIdFromIntent(data);
        ShtLog.i(TAG, "performHighlightFeedback view id : " + clickId);

        if (!TextUtils.isEmpty(clickId)) {
            try {
                Field idField = R.id.class.getDeclaredField(clickId);
                simulateButtonPress(activity.findViewById(idField.getInt(idField)));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                ShtLog.i(TAG, "onActivityResult Exception " + e.getMessage());
                e.printStackTrace();
            }
        }else{
            ShtLog.i(TAG,"onActivityResult: SEARCH_RESULT_ACTIVITY_REQUEST_CODE " +
                    "clickId is not present");
        }
    }

    /**
     * Decides whether a search entry with this click id applies to the current device. Listed ids
     * depend on feature flags or device support checks, and every other id counts as valid.
     * clickId must be non-null, since a switch on a null String throws NullPointerException.
     */
    public static boolean checkItemIsValid(String clickId) {
        switch (clickId) {
            case "hearing_enhancements_layout":
            case "extra_ambient_switch_layout":
                return FeatureManager.has(Feature.EXTRA_HEARING_ENHANCEMENT_LV5);
            case "layout_item_neck_stretch":
                return FeatureManager.has(Feature.NECK_POSTURE_TRACKING);
            case "layout_item_welnetix_wake_up":
                // Needs both the feature flag and the receiver manager's enabled check.
                return FeatureManager.has(Feature.WELNETIX_VOICE_WAKEUP) && Application.getReceiverManager().checkEnabledWelnetix();
            case "layout_item_360_audio":
            case "layout_360_audio":
                // Both layout ids need the feature flag plus spatial sensor support checked on the
                // application context.
                return  FeatureManager.has(Feature._360_AUDIO) && SpatialSensorManager.isSupported(Application.getContext());
            case "extra_clear_call_sound_layout":
                return FeatureManager.has(Feature.EXTRA_CLEAR_CALL_SOUND);
            case "layout_gaming_mode":
                return GameModeManager.isSupportDevice();
            case "layout_item_diagnostics":
                return SDUtil.isSupportedDiagnostics();
            case "fragment_tips_charging":
                return Util.isFloatingFeatureForPowerSharing();
        }

        return true;
    }
}
