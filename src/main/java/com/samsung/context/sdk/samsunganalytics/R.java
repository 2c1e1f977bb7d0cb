package com.samsung.context.sdk.samsunganalytics;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f1000c2; // 2131755202
    }
}
