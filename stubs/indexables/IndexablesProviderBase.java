// Stands in for outside code: the maker's settings search provider base (named indexables.IndexablesProviderBase in the code), on the platform's SearchIndexablesProvider: raw rows and site map pairs come from the subclass; the fingerprint and extras are declared as the maker's base has them.
package indexables;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.SearchIndexablesContract;
import android.provider.SearchIndexablesProvider;

public abstract class IndexablesProviderBase extends SearchIndexablesProvider {
    public Bundle extras;

    public abstract MatrixCursor queryRawData2();

    public abstract MatrixCursor querySiteMapPairs2();

    public abstract String queryFingerprint();

    @Override
    public Cursor queryRawData(String[] projection) {
        return queryRawData2();
    }

    @Override
    public Cursor querySiteMapPairs() {
        return querySiteMapPairs2();
    }

    @Override
    public Cursor queryXmlResources(String[] projection) {
        return new MatrixCursor(SearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS);
    }

    @Override
    public Cursor queryNonIndexableKeys(String[] projection) {
        return new MatrixCursor(SearchIndexablesContract.NON_INDEXABLES_KEYS_COLUMNS);
    }
}
