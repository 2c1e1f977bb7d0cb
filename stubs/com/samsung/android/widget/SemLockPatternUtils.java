// Stand-in for com.samsung.android.widget.SemLockPatternUtils, outside code that no registry here serves: asks the framework's lock settings.
package com.samsung.android.widget;

import android.content.Context;

import com.android.internal.widget.LockPatternUtils;

public class SemLockPatternUtils {

    private final LockPatternUtils lockPatternUtils;

    public SemLockPatternUtils(Context context) {
        this.lockPatternUtils = new LockPatternUtils(context);
    }

    public boolean isLockScreenDisabled(int userId) {
        return lockPatternUtils.isLockScreenDisabled(userId);
    }
}
