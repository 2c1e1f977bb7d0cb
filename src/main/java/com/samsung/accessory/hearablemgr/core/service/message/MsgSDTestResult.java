/*
 * Decodes a self-diagnostics test result, choosing fields by the message ID passed with the raw
 * bytes: -22 keeps the whole array in dataArray, 45 reads budsId and touchFlag, and any other ID
 * reads only budsId. Offsets come from Msg.getDataStartIndex().
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public class MsgSDTestResult extends Msg {
    private static final String TAG = "[SelfDiagnostics]__MsgSDTestResult";
    public int budsId;
    public byte[] dataArray;
    public byte touchFlag;

    public MsgSDTestResult(byte msgID, byte[] data) {
        super(data);
        SDLog.i(TAG, "MsgSDTestResult", "MsgSDTestResult: " + msgID);
        if (msgID == -22) {
            // For -22 no byte is read, so budsId stays 0 and dataArray refers to the array passed
            // in, header included.
            this.dataArray = data;
        } else if (msgID != 45) {
            this.budsId = data[getDataStartIndex()];
            SDLog.i("MsgSDTestResult ", "MsgSDTestResult", "budsId " + this.budsId);
        } else {
            this.budsId = data[getDataStartIndex()];
        }
        if (-22 == msgID) {
            this.dataArray = data;
        } else if (45 == msgID) {
            this.budsId = data[getDataStartIndex()];
            // touchFlag is the byte after budsId, so data must hold at least start index + 2
            // bytes; nothing here catches an out-of-bounds read.
            this.touchFlag = data[getDataStartIndex() + 1];
            SDLog.i("MsgSDTestResult ", "MsgSDTestResult", "budsId " + this.budsId);
            if (-2 == this.touchFlag) {
                SDLog.i(TAG, "MsgSDTestResult", "matched, touch flag is for self diagnostics second MR");
            }
        } else {
            this.budsId = data[getDataStartIndex()];
            SDLog.i("MsgSDTestResult ", "MsgSDTestResult", "budsId " + this.budsId);
        }
    }
}
