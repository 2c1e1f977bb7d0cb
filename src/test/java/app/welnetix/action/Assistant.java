package app.welnetix.action;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

// For tests: the voice assistant's part, calling the capsule provider the manifest declares with an
// action and its params (name, value, ...), each value a one-item list; returns the JSON reply.
final class Assistant {
    private Assistant() {
    }

    static String act(String action, String... params) {
        HashMap<String, List<String>> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], new ArrayList<>(List.of(params[i + 1])));
        }
        Bundle extras = new Bundle();
        extras.putSerializable("params", map);
        Bundle reply = RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.samsung.accessory.hearablemgr.CapsuleProvider"), action, null, extras);
        return reply.getString("result");
    }
}
