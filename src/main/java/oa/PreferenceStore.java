package oa;

/** The same preferences as preference.PreferenceStore, for the callers that name this package. */
public class PreferenceStore extends preference.PreferenceStore {
}
