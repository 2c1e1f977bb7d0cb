package com.samsung.android.sdk.welnetix2;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f1000c2; // 2131755202
        public static final int sdk_version = 0x7f100309; // 2131755785
    }
}
