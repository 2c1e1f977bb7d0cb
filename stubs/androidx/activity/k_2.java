// Stand-in for androidx.activity's ComponentActivity under its obfuscated name, outside code that no registry here serves: the activity type that result contracts are handed; ComponentActivity builds on it.
package androidx.activity;

import android.app.Activity;

public abstract class k_2 extends Activity {
}
