package com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch;

import com.samsung.accessory.hearablemgr.core.searchable.util.JapaneseCharacter;
import com.samsung.sht.log.ShtLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class FuzzySearch {

    private static final String TAG = "Zenith_FuzzySearch";
    /**
     * Given a query, returns results ordered by edit distance
     * (Levenshtein distance).
     *
     * Steps:
     * - The strings are lower cased as to make the search case insensitive
     * - For queries of at least 3 characters, keep the items whose substring distance
     * divided by the query length is less than 0.2
     * - Sort the results by distance, then by KMP index, then by string.
     */
    public static <T> List<ResultWrapper<T>> search(
            String query,
            Collection<T> items,
            SearchAdapter<T> adapter) {
        List<ResultWrapper<T>> results = searchUnordered(
                query, items, adapter);
        Collections.sort(results, new ResultComparator<T>());

        return results;
    }

    /**
     * Queries shorter than 3 characters never get a distance, so they always return an empty list.
     */
    public static <T> List<ResultWrapper<T>> searchUnordered(
            String query,
            Collection<T> items,
            SearchAdapter<T> adapter) {
        List<ResultWrapper<T>> results = new ArrayList<>();

        LevenshteinSearch.Result intReuslt;
        int queryLen = query.length();
        query = query.toLowerCase();
        for (T item : items) {
            String itemString = adapter.convertToString(item);
            itemString = itemString.toLowerCase();

            int itemLen = itemString.length();
            intReuslt = null;
            if (queryLen >= 3) {
                intReuslt = LevenshteinSearch.editDistanceSubstring(itemString, query, itemLen, queryLen);
            }

            // The ratio must be strictly below 0.2: a 5-character query allows distance 0 only
            // (1/5 = 0.2), a 6-character query allows distance 1.
            if (intReuslt != null
                    && ((float) intReuslt.distance / (float) queryLen < 0.20)) {
                results.add(new ResultWrapper<>(
                        item,
                        itemString,
                        Math.round(intReuslt.distance),
                        intReuslt.kmpIndex
                ));
            }
        }

        return results;
    }

    /**
     * Compare two Word object by desire distance first, if have
     * same distance, compare by KMPIndex, if have same KMPIndex again, final compare
     * by Word.
     */
    private static class ResultComparator<T>
            implements Comparator<ResultWrapper<T>> {

        /**
         * Orders by distance, then KMP index, then the wrappers' toString as the final tie-break.
         */
        @Override
        public int compare(ResultWrapper<T> o1, ResultWrapper<T> o2) {
            int distanceCompare =  Integer.compare(o1.getDistance(), o2.getDistance());
            if (distanceCompare == 0) {
                int kmpIndexCompare =  Integer.compare(o1.getKMPIndex(), o2.getKMPIndex());
                if (kmpIndexCompare == 0) {
                    return o1.toString().compareTo(o2.toString());
                }
                else return kmpIndexCompare;

            } else {
                return distanceCompare;
            }
        }
    }

    // Finds the true intended word from some search query and return that word as string.
    // Additionally, also let's us know whether the correction was for a typo or it was actual search.
    // A potential caveat here is that it's partial as in some cases it just analyzes the first candidate
    public static <T> CandidateWord findCandidate(String query, HashSet<String> words) {
        ShtLog.i(TAG, "word list size " + words.size());
        String candidate = "";
        int queryLen = query.length();
        query = query.toLowerCase();

        List<String> bestMatch = new ArrayList<>();
        // The hiragana branch never tries edit distance, so it never reports a typo; a miss falls
        // through to the fuzzy result.
        if (JapaneseCharacter.isHiraganaLanguage(query)) {
            String kanaMatch = JapaneseCharacter.convertHiraganaToKatakana(query).toLowerCase();
            if (words.contains(query)) {
                return new CandidateWord(query, false, false);
            }
            if (words.contains(kanaMatch)) {
                return new CandidateWord(kanaMatch, false, false);
            }
            // On a substring hit the query or its katakana form is returned, not the word that
            // contained it.
            for (String word : words) {
                if (word.contains(query)) {
                    bestMatch.clear();
                    return new CandidateWord(query, false, false);
                }
                if (word.contains(kanaMatch)) {
                    bestMatch.clear();
                    return new CandidateWord(kanaMatch, false, false);
                }
            }
        } else {
            if (words.contains(query)) {
                return new CandidateWord(query, false, false);
            }
            for (String word : words) {
                // candidate always equals word here, so candidate.length() is the length of the
                // word being compared.
                candidate = word;
                if (word.contains(query)) {
                    bestMatch.clear();
                    return new CandidateWord(query, false, false);
                }
                // Only the first word found at distance 1 is kept, and HashSet iteration order is
                // unspecified, so with several such words the chosen correction is arbitrary.
                // Scanning continues because a later substring hit still wins.
                if (bestMatch.isEmpty()
                        && LevenshteinSearch.editDistAbs(word, query, candidate.length(), queryLen) == 1) {
                    bestMatch.add(candidate);
                }

            }
        }
        return (!bestMatch.isEmpty()) ?
                new CandidateWord(bestMatch.get(0), true, false) :
                new CandidateWord(query, false, true);
    }

    // Used mainly for typo detection ie. isTypoError
    public static class CandidateWord {
        private boolean typoError;
        private String query;
        private boolean fuzzySearch;

        public CandidateWord(String query, boolean typoError, boolean fuzzySearch) {
            this.query = query;
            this.typoError = typoError;
            this.fuzzySearch = fuzzySearch;
        }

        public boolean isTypoError() {
            return typoError;
        }

        public void setTypoError(boolean typoError) {
            this.typoError = typoError;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public boolean isFuzzySearch() {
            return fuzzySearch;
        }

        public void setFuzzySearch(boolean fuzzySearch) {
            this.fuzzySearch = fuzzySearch;
        }

        @Override
        public String toString() {
            return "CandidateWord{" +
                    "query='" + query + '\'' +
                    ", typoError=" + typoError +
                    ", fuzzySearch=" + fuzzySearch +
                    '}';
        }
    }
}
