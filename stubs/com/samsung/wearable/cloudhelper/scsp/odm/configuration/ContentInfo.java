// Stand-in for com.samsung.wearable.cloudhelper.scsp.odm.configuration.ContentInfo, outside code that no registry here serves: the answer to a configuration request.
package com.samsung.wearable.cloudhelper.scsp.odm.configuration;

public class ContentInfo {
    public final String content;

    public ContentInfo(String content) {
        this.content = content;
    }
}
