// Stand-in for com.samsung.wearable.cloudhelper.privacynotice.PrivacyNoticeInfo, outside code that no registry here serves: where the privacy notice files are and which file serves which region.
package com.samsung.wearable.cloudhelper.privacynotice;

public class PrivacyNoticeInfo {
    private final String mapTable;
    private final String path;

    public PrivacyNoticeInfo(String mapTable, String path) {
        this.mapTable = mapTable;
        this.path = path;
    }

    public String getMapTable() {
        return mapTable;
    }

    public String getPath() {
        return path;
    }
}
