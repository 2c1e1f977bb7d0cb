// Stand-in for androidx.compose.ui.platform's view translation callback (named C_2 in the code), outside code that no registry here serves: a stores the translated text of each virtual view response in the delegate.
package androidx.compose.ui.platform;

import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public final class C_2 {
    private C_2() {
    }

    public static void a(AndroidComposeViewAccessibilityDelegateCompat delegate, LongSparseArray responses) {
        for (int i = 0; i < responses.size(); i++) {
            Object response = responses.valueAt(i);
            if (response instanceof ViewTranslationResponse) {
                TranslationResponseValue value = ((ViewTranslationResponse) response).getValue(ViewTranslationRequest.ID_TEXT);
                if (value != null && value.getText() != null) {
                    delegate.translations.put(responses.keyAt(i), value.getText());
                }
            }
        }
    }
}
