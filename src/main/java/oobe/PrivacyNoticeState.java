/*
 * Shared static holder for the privacy notice map table and path.
 */
package oobe;

public abstract class PrivacyNoticeState {
    public static String mapTable;
    public static String path;
}
