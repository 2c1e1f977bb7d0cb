/*
 * Operations that each terms screen implements: layout id, creation, continue and skip.
 */
package app.setupwizard;

import android.os.Bundle;

public interface TermsScreen {
    int getLayoutResId();

    void onClickContinue2();

    void onClickSkip();

    void onCreate2(Bundle bundle);
}
