/*
 * Keeps one process-wide set of supported Feature values, filled first from a model's fixed list
 * and then adjusted whenever the extended revision changes. getInstance lazily builds the
 * singleton with a FeatureManagerModel, and the constructor seeds the set from it. has and
 * removeFeature query and edit that set. onExtendedRevisionUpdated hands the same set to the model
 * to add or drop revision-dependent features, then logs every entry.
 */
package com.samsung.accessory.hearablemgr;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import android.util.Log;

import app.res.MultiRoleHolder;

public class FeatureManager {
    private static final String TAG = "Zenith_FeatureManager";
    private final IFeatureManagerModel mManagerModel;
    private static FeatureManager sInstance;
    // The set that the earbuds' extended status widens or narrows by its revision.
    private final Set<Feature> mFeatureList = (Set<Feature>) MultiRoleHolder.getInstance().secondary;

    /**
     * Supplies the baseline features and the rule for revision-dependent ones; the model changes
     * the passed set in place rather than returning a new one.
     */
    interface IFeatureManagerModel {
        Feature[] getFeatureList();
        void onExtendedRevisionUpdated(Set<Feature> featureSet, int extRev);
    }

    private FeatureManager(IFeatureManagerModel model) {
        mManagerModel = model;
        addModelFeatureList();
    }

    /**
     * Synchronized on the class so two concurrent first callers cannot each construct a manager
     * and seed the set separately.
     */
    public static synchronized FeatureManager getInstance() {
        if (sInstance == null) {
            sInstance = new FeatureManager(new FeatureManagerModel());
        }
        return sInstance;
    }

    private void addModelFeatureList() {
        Feature[] featureArray = mManagerModel.getFeatureList();
        getFeatureList().addAll(Arrays.asList(featureArray));
    }

    private synchronized Set<Feature> getFeatureList() {
        return mFeatureList;
    }

    public static boolean has(Feature feature) {
        return getInstance().getFeatureList().contains(feature);
    }

    /**
     * Returns false when the feature was not in the set; a later revision update may add a
     * revision-dependent feature back.
     */
    public static boolean removeFeature(Feature feature) {
        return getInstance().getFeatureList().remove(feature);
    }

    public static void onExtendedRevisionUpdated(int revision) {
        getInstance()._onExtendedRevisionUpdated(revision);
        getInstance().printFeatureList();
    }

    static class Util {

        /**
         * Adds when addFeature is true and removes otherwise, so each call forces membership to
         * match the condition; either branch is a no-op when the set already agrees.
         */
        public static void addFeature(Set<Feature> featureSet, Feature feature, boolean addFeature) {
            if (addFeature) {
                featureSet.add(feature);
            } else {
                featureSet.remove(feature);
            }
        }
    }

    private synchronized void _onExtendedRevisionUpdated(int revision) {
        mManagerModel.onExtendedRevisionUpdated(getFeatureList(), revision);
    }

    private synchronized void printFeatureList() {
        for (Feature feature : getFeatureList()) {
            Log.i(TAG, "feature: " + feature);
        }
    }
}
