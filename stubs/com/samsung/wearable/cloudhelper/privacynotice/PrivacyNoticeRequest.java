// Stand-in for com.samsung.wearable.cloudhelper.privacynotice.PrivacyNoticeRequest, outside code that no registry here serves: a request for the privacy notice files of one content id.
package com.samsung.wearable.cloudhelper.privacynotice;

public class PrivacyNoticeRequest {

    public interface Callback {
        void onComplete(PrivacyNoticeInfo info);
    }

    private final String contentId;
    private int requestIgnoreTime;
    private Callback callback;

    public PrivacyNoticeRequest(String contentId) {
        this.contentId = contentId;
    }

    /** Hours during which a repeated request is skipped. */
    public void setRequestIgnoreTime(int hours) {
        this.requestIgnoreTime = hours;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
