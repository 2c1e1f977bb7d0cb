// Stand-in for com.samsung.scsp.common.PushVo, outside code that no registry here serves: one push message of the cloud library.
package com.samsung.scsp.common;

public class PushVo {
    public final String category;
    public final String data;

    public PushVo(String category, String data) {
        this.category = category;
        this.data = data;
    }
}
