// Stand-in for com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceInfo, outside code that no registry here serves: the answer to a resource request.
package com.samsung.wearable.cloudhelper.scsp.odm.resource;

public class ResourceInfo {
    public final String content;

    public ResourceInfo(String content) {
        this.content = content;
    }
}
