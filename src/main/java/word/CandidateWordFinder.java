package word;

import com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch.FuzzySearch;

import java.util.HashSet;

import query.SearchQuery;

/**
 * Finds the word a search query most likely means among the words of the searchable entries.
 */
public final class CandidateWordFinder {

    public static SearchQuery find(String query, HashSet<String> words) {
        FuzzySearch.CandidateWord candidate = FuzzySearch.findCandidate(query, words);
        return new SearchQuery(candidate.getQuery(), candidate.isTypoError(), candidate.isFuzzySearch());
    }
}
