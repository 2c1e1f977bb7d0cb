/*
 * Builds and updates the home screen's card list and supplies helper values for it. createCardList
 * sets the initial order, and updateCardList later adds the main-function card in front of touch
 * control if it has become available. selectNextTipCardClass picks one tip card by fixed priority,
 * and initCardShowTime seeds the show times those cards read. The rest map earbud color codes to
 * drawables or names and pass the FOTA auto-update state between preferences and the FOTA
 * handlers.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.app.Dialog;

import com.samsung.accessory.fotaprovider.AccessoryEventHandler;
import com.samsung.accessory.fotaprovider.FotaProviderEventHandler;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.core.fota.util.FotaUtil;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.Card;
import com.samsung.accessory.hearablemgr.module.home.card.CardAmbientSoundDuringCalls;
import com.samsung.accessory.hearablemgr.module.home.card.CardAutoUpdateFota;
import com.samsung.accessory.hearablemgr.module.home.card.CardCleaning;
import com.samsung.accessory.hearablemgr.module.home.card.CardFitTest;
import com.samsung.accessory.hearablemgr.module.home.card.CardFota;
import com.samsung.accessory.hearablemgr.module.home.card.CardMainFunction;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenu;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.home.card.CardOobeTips;
import com.samsung.accessory.hearablemgr.module.home.card.CardRecommendWidget;
import com.samsung.accessory.hearablemgr.module.home.card.CardSmartThingsFind;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;
import com.samsung.accessory.hearablemgr.module.home.card.CardVoiceDetect;

import java.util.ArrayList;

import android.util.Log;

public class HomeActivityModel {
    private static final String TAG = "Zenith_HomeActivityModel";

    private static final int EARBUD_COLOR_GREY = 326;
    private static final int EARBUD_COLOR_WHITE = 327;
    private static final int EARBUD_COLOR_VIOLET = 328;

    private static Dialog mBackgroundFotaDialog;
    // Fallback insert position when the reference card is not in the list
    private static int MAIN_FUNCTION_CARD_INDEX = 3;

    /**
     * Builds a new list on each call: four cards when 360 audio is unavailable, otherwise five,
     * with the main-function card at index 2, just before touch control.
     */
    static ArrayList<Card> createCardList(HomeActivity activity) {
        ArrayList<Card> cardList = new ArrayList<>();

        CardNoiseControls cardNoiseControls = new CardNoiseControls(activity);
        CardVoiceDetect cardVoiceDetect = new CardVoiceDetect(activity);

        cardList.add(cardNoiseControls);
        cardList.add(cardVoiceDetect);
        if (CardMainFunction.is360AudioAvailable())
            cardList.add(new CardMainFunction(activity));

        CardTouchControl cardTouchControl = new CardTouchControl(activity);
        CardMenu cardMenu = new CardMenu(activity);

        cardList.add(cardTouchControl);
        cardList.add(cardMenu);

        return cardList;
    }

    /**
     * Returns early if any card's exact class is CardMainFunction, so repeated calls add no
     * duplicate. The insertion goes through the activity's card adapter, and the list returned is
     * the same reference passed in.
     */
    static ArrayList<Card> updateCardList(HomeActivity activity, ArrayList<Card> cards) {
        Class cardClass = CardMainFunction.class;
        for (Card card : cards) {
            if (card.getClass().equals(cardClass)) {
                return cards;
            }
        }

        if (CardMainFunction.is360AudioAvailable()) {
            Class baseCardClass = CardTouchControl.class;
            // Takes touch control's position and pushes it one step down; e.g. in [noise, voice,
            // touch, menu] touch is at 2, so the new card lands at 2.
            int insertIndex = getCardIndex(cards, baseCardClass);
            activity.cardAdapter
                    .add(insertIndex, new CardMainFunction(activity));
        }

        return cards;
    }

    /**
     * Matches the exact runtime class, not subclasses, and takes the index of the first match
     * through indexOf; with no match it returns the fallback 3.
     */
    static int getCardIndex(ArrayList<Card> cards, Class cardClass) {
        for (Card card : cards) {
            if (card.getClass().equals(cardClass)) {
                return cards.indexOf(card);
            }
        }

        return MAIN_FUNCTION_CARD_INDEX;
    }

    /**
     * The order of checks is the priority: if both the auto-update FOTA and cleaning cards are
     * due, only the auto-update class is returned. Returns null when no tip is due.
     */
    static Class<? extends Card> selectNextTipCardClass(HomeActivity activity) {
        if (CardAutoUpdateFota.shouldShow()) return CardAutoUpdateFota.class;
        if (CardFota.needToShow()) return CardFota.class;
        if (CardOobeTips.needToShow(activity)) return CardOobeTips.class;
        if (CardFitTest.needToShow()) return CardFitTest.class;
        if (CardSmartThingsFind.shouldShow()) return CardSmartThingsFind.class;
        if (CardRecommendWidget.needToShow(activity)) return CardRecommendWidget.class;
        if (CardCleaning.shouldShow()) return CardCleaning.class;
        if (CardAmbientSoundDuringCalls.needToShow()) return CardAmbientSoundDuringCalls.class;

        return null;
    }

    /**
     * -1 means no stored state, so FotaUtil supplies one; the value is converted for the event
     * handler and written back to the same preference.
     */
    static void checkFotaStatus(final HomeActivity activity) {
        int autoUpdateValue = Preferences
                .getInt("preference_fota_process.auto_update_state", -1);
        Log.d(TAG, "checkFotaStatus(Background Fota) : " + autoUpdateValue);
        if ( autoUpdateValue == -1)
            autoUpdateValue = FotaUtil.getAutoUpdateValue();

        AccessoryEventHandler.getInstance().setAutoUpdateState(
                FotaUtil.setAutoUpdateValue(autoUpdateValue));

        Preferences.putInt("preference_fota_process.auto_update_state", autoUpdateValue);
    }

    static void onResumeForFota(HomeActivity activity) {
    }

    static void backGroundFotaAgree(HomeActivity activity) {
    }

    /**
     * Starts a software update at once through the FOTA provider; the activity argument is unused.
     */
    static void emergencyFota(HomeActivity activity) {
        FotaProviderEventHandler.softwareUpdate(Application.getContext());
    }

    static void initCardShowTime() {
        HomeActivityModelCommon.initCardShowTime();
        CardFitTest.initShowTime();
        CardAutoUpdateFota.initShowTime();
    }

    /**
     * Violet and white get their own images; grey, EARBUD_COLOR_NULL and any unknown code use the
     * grey image.
     */
    public static int getDeviceImageResource(Integer deviceColor) { // null falls back to the stored color
        int colorCode = deviceColor == null? HomeActivityModelCommon.getEarBudsColorCode() : deviceColor;
        switch (colorCode) {
            case EARBUD_COLOR_VIOLET:
                return R.drawable.home_image_violet;
            case EARBUD_COLOR_WHITE:
                return R.drawable.home_image_white;
            default:
                return R.drawable.home_image_grey;
        }
    }

    /**
     * Returns null for any code other than the three named colors, EARBUD_COLOR_NULL included.
     */
    public static String toStringDeviceColor(int value) {
        switch (value) {
            case EARBUD_COLOR_GREY:
                return "grey";
            case EARBUD_COLOR_VIOLET:
                return "violet";
            case EARBUD_COLOR_WHITE:
                return "white";
        }
        return null;
    }
}
