package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice;

/**
 * A legal notice's version, such as "E01.01.00": a letter prefix, then dot-separated numbers, the
 * first being the major part. A version that does not read this way throws NumberFormatException.
 */
public final class LegalNoticeVersion {
    private final int major;

    private LegalNoticeVersion(int major) {
        this.major = major;
    }

    public static LegalNoticeVersion parse(String version) {
        int start = 0;
        while (start < version.length() && !Character.isDigit(version.charAt(start))) {
            start++;
        }
        return new LegalNoticeVersion(Integer.parseInt(version.substring(start).split("\\.")[0]));
    }

    public int getMajor() {
        return major;
    }
}
