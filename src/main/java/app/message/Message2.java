/*
 * Models one framed earbud message and converts between it and its bytes. A frame, as encode
 * builds it and the raw-bytes constructor reads it, is a start byte, two length-and-flags bytes,
 * the message id, the payload, a two-byte CRC sent low byte first, and an end byte. parse checks
 * the CRC, then switches on the id byte to build a typed subclass and fill its fields from the
 * little-endian payload that getBuffer exposes. Several parse branches also write into the shared
 * EarBudsInfo or FOTA info held by Application.coreService, or send broadcasts, so parsing has
 * effects beyond the returned object.
 */
package app.message;

import com.samsung.sht.log.ShtLog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.bluetooth.helper.DebugLog;
import app.core.service.DeferredAction;
import app.log.Logger2;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.report.UsageReportItem;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import app.setupwizard.MessageTask;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.core.service.message.MsgAdaptiveEqStatus;
import com.samsung.accessory.hearablemgr.core.service.message.MsgCheckTheFitOfEarbudsResult;
import com.samsung.accessory.hearablemgr.core.service.message.MsgCradleSerialNumber;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugData;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugSKU;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugSerialNumber;
import com.samsung.accessory.hearablemgr.core.service.message.MsgExtendedStatusUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgFotaBackgroundReady;
import com.samsung.accessory.hearablemgr.core.service.message.MsgFotaChangeHallStatus;
import com.samsung.accessory.hearablemgr.core.service.message.MsgFotaDeviceInfoSwVersion;
import com.samsung.accessory.hearablemgr.core.service.message.MsgFotaEmergency;
import com.samsung.accessory.hearablemgr.core.service.message.MsgGetFmmConfig;
import com.samsung.accessory.hearablemgr.core.service.message.MsgMeteringReport;
import com.samsung.accessory.hearablemgr.core.service.message.MsgMuteEarbudStatusUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgNoiseControlsUpdate;
import com.samsung.accessory.hearablemgr.core.service.message.MsgNoiseReductionModeUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgReset;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSDTestResult;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetFmmConfig;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetInBandRingtone;
import com.samsung.accessory.hearablemgr.core.service.message.MsgStatusUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgTouchPadOther;
import com.samsung.accessory.hearablemgr.core.service.message.MsgTouchUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgUniversalAcknowledgement;
import com.samsung.accessory.hearablemgr.core.service.message.MsgVersionInfo;
import com.samsung.accessory.hearablemgr.core.service.message.MsgVersionInfoLong;
import com.samsung.accessory.hearablemgr.core.service.message.MsgVoiceWakeUpEvent;
import com.samsung.accessory.hearablemgr.core.service.message.MsgVoiceWakeUpListeningStatus;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Base message. Outgoing ones carry only an id and flags and leave rawBytes null, so getBody and
 * getBuffer return null for them. Incoming ones keep the whole received frame.
 */
public class Message2 {

    /**
     * Prefix joined to suffixes such as "_Msg" or "_MsgUsageReport" to form log tags.
     */
    private static final String LOG_PREFIX = "Zenith";

    /**
     * Set from bit 0x20 of the second length-and-flags byte on receive, and written back to that
     * bit by encode.
     */
    public boolean extendedFlag;

    /**
     * Id byte at frame index 3. As a Java byte, ids of 0x80 and up are negative, which is why
     * parse uses cases such as -84 (0xAC).
     */
    public final byte msgId;

    /**
     * Whole received frame, including the start, length, CRC and end bytes; null for messages
     * built from an id.
     */
    public byte[] rawBytes;

    /**
     * Bit 0x10 of the second length-and-flags byte, read and written the same way as extendedFlag.
     */
    public boolean responseFlag;
    /**
     * Outgoing message with both flags false and no raw bytes.
     */
    public Message2(final byte msgId) {
        this.msgId = msgId;
    }

    /**
     * Outgoing message whose response bit encode will set in the flags byte.
     */
    public Message2(final byte msgId, final boolean responseFlag) {
        this.msgId = msgId;
        this.responseFlag = responseFlag;
    }

    /**
     * Needs at least four bytes: indexes 1 and 2 hold the length and flags, and index 3 holds the
     * id. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public Message2(final byte[] rawBytes) {
        this.rawBytes = rawBytes;
        // Joins byte 2 as the high half and byte 1 as the low half. For bytes 0x05 and 0x10 the
        // word is 0x1005, so responseFlag is true and extendedFlag false.
        final int flag = this.rawBytes[2] << 8 & 0xff00
                | this.rawBytes[1] & 0xff;
        this.extendedFlag = (flag & 0x2000) != 0;
        this.responseFlag = (flag & 0x1000) != 0;
        this.msgId = this.rawBytes[3];
    }

    /**
     * Returns a typed message for the frame in recv, or null when the CRC fails, the id is unknown
     * or a branch rejects its payload. Some branches can still throw on a short payload, because
     * not all of their reads are inside a try.
     */
    public static Message2 parse(final byte[] recv){
        Message2 msg = null;

        // Keeps the id, payload and both CRC bytes, and drops the start byte, the two
        // length-and-flags bytes and the end byte. recv must be at least four bytes long, or
        // copyOfRange throws.
        byte[] msgPayload = Arrays.copyOfRange(recv, 3, recv.length - 1);
        // With fewer than two bytes there is no CRC to test, so this case is reported as a CRC
        // error too.
        if (msgPayload.length < 2){
            Log.e(LOG_PREFIX + "_Msg", "createMsg() : CRC error !!!");
            return msg;
        }

        // Swap the two CRC bytes before checking
        int tmp = msgPayload[msgPayload.length - 1];
        // encode writes the CRC low byte first, so after this swap the high byte comes first for
        // the check below.
        msgPayload[msgPayload.length -1] = msgPayload[msgPayload.length - 2];
        msgPayload[msgPayload.length -2] = (byte) tmp;

        // CRC check
        int crc16Msg_d = DebugLog.crc16(msgPayload.length, msgPayload);
        // The frame passes only when crc16 over the id, payload and swapped CRC yields zero. Any
        // other result returns null before the id is looked at.
        if (crc16Msg_d != 0) {
            Log.e(LOG_PREFIX + "_Msg", "createMsg() : CRC error !!!");
            return msg;
        }

        // Dispatches on the signed id byte. Each branch assigns msg, and a branch that breaks
        // without doing so falls through to the null log below.
        switch (recv[3]) {
            case -84: {
                MsgSetFmmConfig fmmmsg = new MsgSetFmmConfig(recv);
                fmmmsg.response = 1;
                // The assignment inside this log expression is what stores the first payload byte
                // into response, replacing the 1 set above. Moving or removing the log call would
                // leave response at 1.
                ShtLog.i("Zenith_MsgSetFmmConfig", "MSG_ID_SET_FMM_CONFIG: response:  " + (fmmmsg.response = fmmmsg.getBuffer().get()));
                msg = fmmmsg;
                break;
            }

            case -83: {
                MsgGetFmmConfig dataMsg = new MsgGetFmmConfig(recv);
                // The config is the whole payload, copied by getBody without the CRC or end byte.
                dataMsg.getFmmConfig = dataMsg.getBody();
                msg = dataMsg;
                break;
            }

            // Messages without a dedicated parser
            case -62:
            case -61:
            case -95:
            case -91:
            case -75:
            case -58:
            case -57:
            case -56:
            case -55:
            case 71:
            case 75:
            case 109:
                // These ids keep only the raw frame, id and flags; callers read anything else
                // through getBody or getBuffer.
                msg = new Message2(recv);
                break;

            // Messages that keep their id next to the raw bytes
            case -23:
            case -22:
            case -6:
            case -5:
            case -4:
            case 45:
                // The id is passed on its own as well as inside the frame.
                msg = new MsgSDTestResult(recv[3], recv);
                break;

            case 74: {
                msg = new PayloadMessage(recv);
                byte[] payload = msg.getBody();

                // Builds a hex dump for the log only, two digits and a space per byte, so bytes
                // 0x01 and 0xAB log as "01 AB ". The message itself keeps the raw frame.
                StringBuilder aging_report = new StringBuilder();
                for (byte b:payload) {
                    aging_report.append(String.format("%02X ", b));}

                ShtLog.i(LOG_PREFIX + "_MsgAgingTestReport", "MsgAgingTestReport : " + aging_report.toString());
                break;
            }

            case 96: {
                // Payload order: revision, left battery, right battery, status flag, primary earbud,
                // placement, case battery, an optional charging byte, then the two cradle
                // values from revision 2.
                MsgStatusUpdated status = new MsgStatusUpdated(recv);
                // Cradle values start at -1, so revisions below 2, which carry no cradle bytes,
                // still end with -1 in both.
                status.cradleLowBatteryLeft = -1;
                status.cradleLowBatteryRight = -1;
                ByteBuffer statusBuf = status.getBuffer();
                status.revision = statusBuf.get();
                status.batteryLeft = statusBuf.get();
                status.batteryRight = statusBuf.get();
                // Reads are positional: each get advances the little-endian buffer by one byte, so
                // the field order here must match the payload order.
                status.statusFlag = statusBuf.get() == 1;
                status.primaryEarbuds = statusBuf.get();
                byte placement = statusBuf.get();
                // placementR is the low four bits of the placement byte, and placementL is what
                // DebugLog.highNibble gives for it. A side counts as worn only when its value is
                // exactly 1, so a low nibble of 1 sets wearingR and 2 does not.
                byte placementL = (byte) (status.placementL = DebugLog.highNibble(placement));
                byte placementR = (byte) (status.placementR = (byte) (placement & 0xf));
                status.wearingL = placementL == 1;
                status.wearingR = placementR == 1;
                // 101 means the case battery is unknown
                if ((status.batteryCase = statusBuf.get()) == 101) {
                    status.batteryCase = -1;
                }
                try {
                    // The charging byte is consumed only when the feature is on. Otherwise the
                    // cradle reads below take the byte right after the case battery.
                    if (FeatureManager.has(Feature.CHARGING_STATUS)) {
                        byte charging = statusBuf.get();
                        // Bit 0x10 is the left bud, 0x04 the right and 0x01 the case, so 0x15 sets
                        // all three and 0x04 sets only the right.
                        status.chargingL = (0x10 & charging) == 16;
                        status.chargingR = (4 & charging) == 4;
                        status.chargingCase = (charging & 1) == 1;
                    }
                } catch (Throwable e) {
                    // A short buffer or a failing feature lookup is logged here, and parsing goes
                    // on with the charging flags unchanged.
                    Logger2.logException("parseChargingStatus() : Exception : ", "Zenith_MsgStatusUpdated", e);
                }
                // These two reads are outside the try, so a revision 2 payload that ends early
                // throws out of parse instead of returning a message.
                if (status.revision >= 2) {
                    status.cradleLowBatteryLeft = statusBuf.get();
                    status.cradleLowBatteryRight = statusBuf.get();
                } else {
                    status.cradleLowBatteryLeft = -1;
                    status.cradleLowBatteryRight = -1;
                }
                Logger2.appendAndLog(new StringBuilder("revision=").append(status.revision)
                        .append(", batteryLeft=").append(status.batteryLeft)
                        .append(", batteryRight=").append(status.batteryRight)
                        .append(", batteryCase=").append(status.batteryCase)
                        .append(", chargingL= ").append(status.chargingL)
                        .append(", chargingR : ").append(status.chargingR)
                        .append(", chargingCase : ").append(status.chargingCase)
                        .append(", placementL= ").append(status.placementL)
                        .append(", placementR= ").append(status.placementR)
                        .append(", cradleLowBatteryLeft : ").append(status.cradleLowBatteryLeft)
                        .append(", cradleLowBatteryRight : "), status.cradleLowBatteryRight, "Zenith_MsgStatusUpdated");
                msg = status;
                break;
            }

            case 97:
                msg = new MsgExtendedStatusUpdated(recv);
                break;

            case 118: {
                DiagnosticsMsgStatus multipoint = new DiagnosticsMsgStatus(recv);
                multipoint.enabled = false;

                ByteBuffer MultipointBuffer = multipoint.getBuffer();
                byte revision_ = MultipointBuffer.get();
                boolean value_b1 = MultipointBuffer.get() == 0x01;
                multipoint.enabled = value_b1;
                // Only a byte of exactly 1 counts; any other value, including 2, maps to 0.
                int value_b2 = MultipointBuffer.get() == 0x01 ? 1 : 0;
                multipoint.firstValue = value_b2;
                // This byte is read only for the log, but it must be consumed so that the next get
                // lands on the fourth value.
                int value_b3 = MultipointBuffer.get() == 0x01 ? 1 : 0;
                // Masked with 0xff, so a byte such as 0x80 stores 128, not -128.
                int value_b4 = multipoint.secondValue = MultipointBuffer.get() & 0xff;

                Logger2.appendAndLog(new StringBuilder("revision = ").append(revision_)
                        .append(" supportMultipoint = ").append(value_b1)
                        .append(" multipointState = ").append(value_b2)
                        .append(" audioFoucsState = ").append(value_b3)
                        .append(" streamingMask = "), value_b4, "Zenith_MsgMultipointInfo");
                msg = multipoint;
                break;
            }

            case 119: {
                msg = new MsgNoiseControlsUpdate(recv);
                break;
            }

            case -120: {
                Message2 eventMsg = new Message2(recv);
                byte eventID = recv[4];
                msg = eventMsg;
                break;
            }

            case -118: {
                MsgSetInBandRingtone state = new MsgSetInBandRingtone(recv);
                // recv[4] is the first payload byte, the same byte getBuffer().get() would return.
                // The touch and touchpad cases below read it the same way.
                state.status = recv[4];
                msg = state;
                break;
            }

            case -111: {
                MsgTouchUpdated flagMsg = new MsgTouchUpdated(recv);
                flagMsg.status = recv[4];
                msg = flagMsg;
                break;
            }

            case -109: {
                MsgTouchPadOther byteValue = new MsgTouchPadOther(recv);
                byteValue.touchpadOtherOptionValue = recv[4];
                msg = byteValue;
                break;
            }

            case -106: {
                msg = new PayloadMessage(recv);
                ByteBuffer valueBuffer2 = msg.getBuffer();
                // Only a byte of exactly 1 means on.
                final boolean value = (valueBuffer2.get() == 1);
                Logger2.logValue("extraHighAmbient: ", "Zenith_MsgExtraHighAmbient", value);

                final EarBudsInfo earbudSettings = Application.coreService.getEarBudsInfo();
                // The shared EarBudsInfo is updated, and the broadcast sent, only when the value
                // changes, so repeated identical reports send nothing. Application.coreService
                // must be set before such a frame is parsed.
                if (earbudSettings.extraHighAmbient != value) {
                    earbudSettings.extraHighAmbient = value;
                    Util.sendPermissionBroadcast(Application.getContext(), new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTRA_HIGH_AMBIENT_UPDATED"));
                }
                break;
            }

            case -98:
                msg = new MsgCheckTheFitOfEarbudsResult(recv);
                break;

            case -93:
                msg = new MsgMuteEarbudStatusUpdated(recv);
                break;

            case -51:
                msg = new MsgCradleSerialNumber(recv);
                break;

            case -37:
                msg = new MsgAdaptiveEqStatus(recv);
                break;

            case 34:
                msg = new MsgDebugSKU(recv);
                break;

            case 38:
                msg = new MsgDebugData(recv);
                break;

            case 41:
                msg = new MsgDebugSerialNumber(recv);
                break;

            case 80: {
                MsgReset setup = new MsgReset(recv);
                // This is inverted: a 0 byte means success, and any other value means failure.
                setup.result = recv[4] == 0;
                msg = setup;
                break;
            }

            case 99: {
                MsgVersionInfo version = new MsgVersionInfo(recv);
                ByteBuffer buffer = version.getBuffer();

                byte temp_version;
                String[] RevNum = MsgVersionInfo.revision;
                String str;

                byte hw_revision_tmp = buffer.get();
                // Splits the byte into two hex digits: 0x21 gives "rev2.1" and 0xA3 gives
                // "revA.3". The 0xf0 mask also strips the sign extension a negative byte gets.
                str = "rev" + String.format("%X", (hw_revision_tmp & 0xf0) >> 4) + "." + String.format("%X", (hw_revision_tmp & 0x0f));
                String hw_revision_L = str.toString();

                hw_revision_tmp = buffer.get();
                str = "rev" + String.format("%X", (hw_revision_tmp & 0xf0) >> 4) + "." + String.format("%X", (hw_revision_tmp & 0x0f));
                String hw_revision_R = str.toString();

                StringBuilder sw_version = new StringBuilder();
                // Bits 0x01 and 0x20 of this flags byte pick the U or E letter below, and bit 0x10
                // can feed dmMode.
                byte sw_revision_tmp_L = buffer.get();
                sw_version.append("R510XX");
                // "U" for user builds, "E" for engineering builds
                sw_version.append(((sw_revision_tmp_L & 0x01) != 0) && ((sw_revision_tmp_L & 0x20) != 0x20) ? "U" : "E");
                sw_version.append("0A");

                ShtLog.i("Zenith_MsgVersionInfo", "DEBUG = ENG : USER = " + (sw_revision_tmp_L & 0x01));
                ShtLog.i("Zenith_MsgVersionInfo", "DEBUG = BASE : DM : ETC = " + ((sw_revision_tmp_L & 0x10) >> 4));

                byte version_major_L = buffer.get();
                byte version_minor_L = buffer.get();

                // The minor byte is signed, so values from 0x80 up are negative and also take this
                // hex path. %X on a negative byte prints its unsigned form, so 0x85 gives "85" and
                // 0x05 gives "5".
                if (version_minor_L <= 0x0f) {
                    temp_version = (byte) version_minor_L;
                    str = String.format("%X", temp_version);
                } else if (version_minor_L - 0x10 < RevNum.length) {
                    str = RevNum[version_minor_L - 0x10];
                } else {
                    str = String.format("%X", version_minor_L);
                }

                // The major byte is rendered through formatNibble twice, once with true and once
                // with false, before the minor text is appended.
                sw_version.append(version.formatNibble(version_major_L, true));
                sw_version.append(version.formatNibble(version_major_L, false));
                sw_version.append(str);

                String sw_version_L = sw_version.toString();
                version.Left_SW_version = sw_version_L;

                // Only the primary side updates dmMode and gets the revision tag. primaryEarbuds 1
                // selects the left block here and 0 selects the right block below; any other value
                // updates neither.
                if (Application.coreService.getEarBudsInfo().primaryEarbuds == 1) {
                    ShtLog.i("Zenith_MsgVersionInfo", "primaryEarbuds is LEFT");
                    // (flags & 0x10) >> 4 is 0 or 1, so dmMode becomes 1 for a flags byte such as
                    // 0x11 and 0 for 0x01.
                    Application.coreService.getEarBudsInfo().dmMode = (sw_revision_tmp_L & 0x10) >> 4;
                    MsgVersionInfo.appendRevisionTag(sw_revision_tmp_L, sw_version);
                }

                StringBuilder temp_sw_version_R = new StringBuilder();

                byte sw_revision_tmp_R = buffer.get();
                temp_sw_version_R.append("R510XX");
                // "U" for user builds, "E" for engineering builds
                temp_sw_version_R.append(((sw_revision_tmp_R & 0x01) != 0) && ((sw_revision_tmp_R & 0x20) != 0x20) ? "U" : "E");
                temp_sw_version_R.append("0A");
                ShtLog.i("Zenith_MsgVersionInfo", "DEBUG = ENG : USER = " + (sw_revision_tmp_R & 0x01));
                ShtLog.i("Zenith_MsgVersionInfo",  "DEBUG = BASE : DM : ETC = " + ((sw_revision_tmp_R & 0x10) >> 4));

                byte version_major_R = buffer.get();
                byte version_minor_R = buffer.get();

                if (version_minor_R <= 0x0f) {
                    temp_version = (byte) version_minor_R;
                    str = String.format("%X", temp_version);
                } else if (version_minor_R - 0x10 < RevNum.length) {
                    str = RevNum[version_minor_R - 0x10];
                } else {
                    str = String.format("%X", version_minor_R);
                }

                temp_sw_version_R.append(version.formatNibble(version_major_R, true));
                temp_sw_version_R.append(version.formatNibble(version_major_R, false));
                temp_sw_version_R.append(str);
                String sw_version_R = temp_sw_version_R.toString();
                version.Right_SW_version = sw_version_R;

                if (Application.coreService.getEarBudsInfo().primaryEarbuds == 0) {
                    ShtLog.i("Zenith_MsgVersionInfo", "primaryEarbuds is RIGHT");
                    Application.coreService.getEarBudsInfo().dmMode = (sw_revision_tmp_R & 0x10) >> 4;
                    MsgVersionInfo.appendRevisionTag(sw_revision_tmp_R, temp_sw_version_R);
                }


                // Touch firmware bytes are printed as lowercase hex with no padding, so 0x0A gives
                // "a".
                final String tspFw_rev_L = String.format("%x", buffer.get());
                final String tspFw_rev_R = String.format("%x", buffer.get());


                str = "\n            LEFT [HW version] :" + hw_revision_L
                        + "\n            RIGHT [HW version] :" + hw_revision_R
                        + "\n            LEFT [SW version] :" + sw_version_L
                        + "\n            RIGHT [SW version] :" + sw_version_R
                        + "\n            LEFT [TOUCH FW version] :" + tspFw_rev_L
                        + "\n            RIGHT [TOUCH FW version] :" + tspFw_rev_R
                        + "\n            ";
                // trimIndent strips the shared leading indent and the blank first and last lines.
                // The result is both stored in versionSummary and logged.
                ShtLog.i("Zenith_MsgVersionInfo", version.versionSummary = StringsKt.trimIndent(str));

                msg = version;
                break;
            }

            case 49:
                msg = new Message2(recv);
                break;

            case 50: {
                LogCoredumpDataMessage coredumpmsg = new LogCoredumpDataMessage(recv);
                ByteBuffer buf9 = coredumpmsg.getBuffer();

                // The offset is a little-endian four-byte int, followed by a two-byte size. The
                // offset is stored before the size is checked.
                int coredump_partialDataOffset = coredumpmsg.partialDataOffset = buf9.getInt();

                short coredump_partialDataSize = buf9.getShort();
                // Rejects a negative size or one larger than the bytes left; with 10 bytes left, a
                // size of 12 is rejected. getShort is signed, so sizes from 0x8000 up arrive
                // negative and are rejected too.
                if (coredump_partialDataSize < 0 || coredump_partialDataSize > buf9.remaining()) {
                    Log.e("Zenith_MsgLogCoredumpData", "MSG_ID_LOG_COREDUMP_DATA: invalid partialDataSize : " + coredump_partialDataSize);
                    // Breaking here leaves msg null, so parse logs the id and returns null for
                    // this frame.
                    break;
                }
                coredumpmsg.partialDataSize = coredump_partialDataSize;

                // Copies exactly partialDataSize bytes; any bytes after them are ignored.
                buf9.get(coredumpmsg.partialData = new byte[coredump_partialDataSize]);

                Logger2.appendAndLog(new StringBuilder("MSG_ID_LOG_COREDUMP_DATA: partialDataOffset:  ").append(coredump_partialDataOffset).append(", partialDataSize : "), coredump_partialDataSize, "Zenith_MsgLogCoredumpData");
                msg = coredumpmsg;
                break;
            }

            case 51: {
                msg = new PayloadMessage(recv);
                // Only logs the first payload byte; the returned message keeps the raw frame.
                Logger2.logValue("MSG_ID_LOG_COREDUMP_COMPLETE: resCode:  ", "Zenith_MsgLogCoredumpComplete", msg.getBuffer().get());
                break;
            }

            case 52:
                msg = new Message2(recv);
                break;

            case 53:
                msg = new DiagnosticsMsgPair(recv);
                break;

            case 54:
            case 56:
            case 57:
                msg = new PayloadMessage(recv);
                break;

            case 55: {
                DiagnosticsMsgDefault defaultMsg = new DiagnosticsMsgDefault(recv);
                // Inverted like the reset result: a first payload byte of 0 means enabled, and any
                // other value means disabled. Ids 58 and 59 below read it the same way.
                defaultMsg.enabled = defaultMsg.getBuffer().get() == 0;
                msg = defaultMsg;
                break;
            }

            case 58: {
                DiagnosticsMsgFlag flag = new DiagnosticsMsgFlag(recv);
                flag.enabled = flag.getBuffer().get() == 0;
                msg = flag;
                break;
            }

            case 59: {
                DiagnosticsMsgFlag flagParsed = new DiagnosticsMsgFlag(recv);
                flagParsed.enabled = flagParsed.getBuffer().get() == 0;
                msg = flagParsed;
                break;
            }

            case -102:
                msg = new MsgVoiceWakeUpEvent(recv);
                break;

            case -101:
                msg = new MsgNoiseReductionModeUpdated(recv);
                break;

            case -100:
                msg = new MsgVoiceWakeUpListeningStatus(recv);
                break;

            case -76:
                msg = new MsgFotaDeviceInfoSwVersion(recv);
                break;

            case -74:
                msg = new MsgFotaBackgroundReady(recv);
                break;

            case -73:
                msg = new MsgFotaChangeHallStatus(recv);
                break;

            case -71:
                msg = new BooleanStatusMessage(recv);
                break;

            case -70:
                msg = new MsgFotaEmergency(recv);
                break;

            case -69: {
                ResultMessage resultMsg = new ResultMessage(recv);
                // Keeps the signed first payload byte as the result.
                resultMsg.result = resultMsg.getBuffer().get();
                msg = resultMsg;
                break;
            }

            case -68:
                msg = new Message2(recv);
                break;

            case -67:
                msg = new Message2(recv);
                break;

            case -66:
                msg = new Message2(recv);
                break;

            case 64: {
                ByteStatusMessage val = new ByteStatusMessage(recv);
                val.extras = new HashMap<>();
                val.extras.clear();
                ByteBuffer buf = val.getBuffer();
                // Each report entry is nine bytes: a five-byte key, then a four-byte little-endian
                // count.
                final int DATA_SIZE = 9;

                // The entry count is read unsigned, so 0xFF means 255 entries.
                int num = (int) (buf.get() & 0xff);
                // The rest of the payload must be exactly nine bytes per entry, so a count of 2
                // needs 18 bytes. On a mismatch no entry is read, value becomes 1, and debuggable
                // builds post DeferredAction(1) to the main thread.
                if (buf.remaining() != DATA_SIZE * num) {
                    val.value = 1;
                    Log.e(LOG_PREFIX + "_MsgUsageReport", "MsgUsageReport : Buffer length error !!!");
                    if (Application.isDebuggable) {
                        new Handler(Looper.getMainLooper()).post(new DeferredAction(1));
                    }

                } else {
                    // The key array is reused for each entry, and all five bytes are overwritten
                    // every time, so nothing carries over between entries.
                    byte[] cigid = new byte[5];
                    for (int i = 0; i < num; i++) {
                        for (int j = 0; j < cigid.length; j++) {
                            cigid[j] = buf.get();
                        }

                        StringBuilder temp = new StringBuilder();
                        for (byte b : cigid) {
                            // The key ends at the first zero byte, so "AB" followed by three zeros
                            // gives "AB". A key with no zero keeps all five characters.
                            if (b == 0) {
                                break;
                            }
                            // Each byte becomes one char. A negative byte is sign-extended first,
                            // so 0x80 becomes U+FF80 rather than U+0080.
                            temp.append((char) (b & 0xffff));
                        }

                        String cigid_str = temp.toString();
                        // The mask makes the count unsigned, so bytes FF FF FF FF give 4294967295
                        // instead of -1.
                        long cigid_value = (int) buf.getInt() & 0xffffffffL;

                        ShtLog.i(LOG_PREFIX + "_MsgUsageReport",  "key = " + cigid_str + ", value = " + cigid_value);
                        // A repeated key overwrites the earlier count, so only the last value for
                        // each key is kept.
                        val.extras.put(cigid_str, cigid_value);
                    }

                    // 0 marks a report whose length matched; 1 is set above on a mismatch.
                    val.value = 0;
                }
                msg = val;
                break;
            }

            case 65: {
                MsgMeteringReport val_bat_info = new MsgMeteringReport(recv);
                val_bat_info.battery = new int[2];
                val_bat_info.a2dpUsingTime = new int[2];
                val_bat_info.escoOpenTime = new int[2];
                val_bat_info.ancOnTime = new int[2];
                val_bat_info.ambientOnTime = new int[2];
                ByteBuffer buffer4 = val_bat_info.getBuffer();
                // The first byte is the revision and the second the placement; the placement byte
                // is also stored as connectedSide.
                int revision_num = buffer4.get();
                byte placement = buffer4.get();
                val_bat_info.connectedSide = placement;

                // A side's block is present only when its placement value is exactly 1. Otherwise
                // that side's array slots stay 0.
                final boolean validLeft = (DebugLog.highNibble(placement) == 1);
                final boolean validRight = (((byte) (placement & 0x0f)) == 1);

                // Revision 2 and up insert the 2-byte total battery capacity before the side blocks.
                if (revision_num >= 2) {
                    val_bat_info.totalBatteryCapacity = buffer4.getShort();
                }

                // Each side block is 17 bytes: one battery byte and four little-endian ints.
                // Revision 2 with both sides present therefore needs 1 + 1 + 2 + 17 + 17 = 38
                // payload bytes. These reads are outside any try, so a shorter payload throws out
                // of parse.
                if (validLeft) {
                    val_bat_info.battery[0] = buffer4.get();
                    val_bat_info.a2dpUsingTime[0] = buffer4.getInt();
                    val_bat_info.escoOpenTime[0] = buffer4.getInt();
                    val_bat_info.ancOnTime[0] = buffer4.getInt();
                    val_bat_info.ambientOnTime[0] = buffer4.getInt();
                }

                // Index 1 of every array is the right side, and index 0 is the left.
                if (validRight) {
                    val_bat_info.battery[1] = buffer4.get();
                    val_bat_info.a2dpUsingTime[1] = buffer4.getInt();
                    val_bat_info.escoOpenTime[1] = buffer4.getInt();
                    val_bat_info.ancOnTime[1] = buffer4.getInt();
                    val_bat_info.ambientOnTime[1] = buffer4.getInt();
                }

                msg = val_bat_info;
                break;
            }

            case 66: {
                MsgUniversalAcknowledgement ack = new MsgUniversalAcknowledgement(recv);
                // replyId is the first payload byte, logged as two hex digits.
                ack.replyId = ack.getBuffer().get();
                ShtLog.i(LOG_PREFIX + "_MsgUniversalAcknowledgement", "replyID : " + String.format("%02X ", ack.replyId));
                msg = ack;
                break;
            }

            case 95: {
                UsageReportV2Message reportV2 = new UsageReportV2Message(recv);
                // items starts empty, so a payload that fails before the count is read still
                // returns a report with no items.
                reportV2.items = new UsageReportItem[0];
                try {
                    ByteBuffer buf = reportV2.getBuffer();
                    int itemTotal = buf.get() & 0xff;
                    reportV2.items = new UsageReportItem[itemTotal];
                    for (int i = 0; i < itemTotal; i++) {
                        UsageReportItem item = new UsageReportItem();
                        item.key = "";
                        StatusEventType type = StatusEventType.EVENT;
                        item.type = type;
                        item.values = new ReportValue[0];
                        // Each item is stored with defaults before its bytes are read. If parsing
                        // throws midway, the report keeps the items read so far plus this partly
                        // filled one, and later slots stay null.
                        reportV2.items[i] = item;

                        byte[] keyBytes = new byte[8];
                        // Keys are a fixed seven bytes, and the eighth slot is zeroed. String.trim
                        // removes NULs and spaces at both ends, since both are at or below U+0020,
                        // so "ABC" padded with zeros becomes "ABC".
                        for (int j = 0; j < 7; j++) {
                            keyBytes[j] = buf.get();
                        }
                        keyBytes[7] = 0;
                        item.key = new String(keyBytes, Charsets.UTF_8).trim();

                        // High nibble selects the item type, low nibble the size of each value
                        byte typeAndSize = buf.get();
                        // Only a high nibble of exactly 1 gives STATUS; every other value keeps
                        // EVENT.
                        if (DebugLog.highNibble(typeAndSize) == 1) {
                            type = StatusEventType.STATUS;
                        }
                        item.type = type;
                        // Each value entry is one id byte plus valueSize bytes, and the length
                        // byte must hold whole entries. Size 2 with length 9 gives 3 entries of 3
                        // bytes, while length 10 leaves a remainder and throws.
                        byte valueSize = (byte) (typeAndSize & 0xf);
                        int valueItemTotalLength = buf.get() & 0xff;
                        int valueItemSize = 1 + valueSize;
                        int valueItemCount = valueItemTotalLength / valueItemSize;
                        if (valueItemSize * valueItemCount != valueItemTotalLength) {
                            throw new RuntimeException("valueItemSize * valueItemCount != valueItemTotalLength");
                        }
                        item.values = new ReportValue[valueItemCount];
                        for (int k = 0; k < valueItemCount; k++) {
                            item.values[k] = new ReportValue();
                            ReportValue reportValue = item.values[k];
                            // The id byte is sign-extended before the mask, so 0x80 becomes
                            // U+FF80, as in the first usage report.
                            reportValue.id = (char) ((short) buf.get() & 0xffff);
                            long value;
                            // Only sizes 1, 2 and 4 are accepted, each read unsigned into the
                            // long. A size of 0 with a nonzero length reaches the else branch and
                            // throws.
                            if (valueSize == 1) {
                                value = buf.get() & 0xff;
                            } else if (valueSize == 2) {
                                value = buf.getShort() & 0xffff;
                            } else if (valueSize == 4) {
                                value = buf.getInt() & 0xffffffffL;
                            } else {
                                throw new RuntimeException("Wrong valueSize");
                            }
                            reportValue.value = value;
                        }
                    }
                    // Trailing bytes after the last item are treated as an error, the same as a
                    // short payload.
                    if (buf.remaining() != 0) {
                        throw new RuntimeException("buffer.remaining() != 0");
                    }
                } catch (Throwable e) {
                    // Every failure ends here, including buffer underflow and the checks above.
                    // The message text goes into error and the report is still returned;
                    // debuggable builds also post MessageTask(7, ...) with that text to the main
                    // thread.
                    String error = reportV2.error = e.getMessage();
                    if (Application.isDebuggable) {
                        String text = "MsgUsageReportV2 : Exception : " + error;
                        new Handler(Looper.getMainLooper()).post(new MessageTask(7, text));
                    }
                }
                msg = reportV2;
                break;
            }

            case 104: {
                MsgVersionInfoLong versionLong = new MsgVersionInfoLong(recv);
                // msg is set before parsing, so a failure inside the try still returns this partly
                // filled object.
                msg = versionLong;
                try {
                    ByteBuffer buf = versionLong.getBuffer();
                    versionLong.hwVersionL = buf.get() & 0xff;
                    versionLong.hwVersionR = buf.get() & 0xff;
                    byte[] swBuf = new byte[20];
                    for (int i = 0; i < swBuf.length; i++) {
                        swBuf[i] = buf.get();
                    }
                    // Each software version is a fixed 20-byte field. swBuf is reused for the
                    // right side after the left string has been built from it.
                    versionLong.swVersionL = Msg.readString(ByteBuffer.wrap(swBuf), swBuf.length);
                    for (int i = 0; i < swBuf.length; i++) {
                        swBuf[i] = buf.get();
                    }
                    String swVersion_R = Msg.readString(ByteBuffer.wrap(swBuf), swBuf.length);
                    versionLong.swVersionR = swVersion_R;
                    int tspVersion_L = buf.get() & 0xff;
                    int tspVersion_R = buf.get() & 0xff;

                    // firmwareVersion comes from the primary side only: primaryEarbuds 1 uses the
                    // left string and 0 the right. The string is written twice with a slash after
                    // each copy, so "X" becomes "X/X/"; any other primary value leaves
                    // firmwareVersion unchanged.
                    if (Application.coreService.getEarBudsInfo().primaryEarbuds == 1) {
                        ShtLog.i("Zenith_MsgVersionInfoLong", "primaryEarbuds is LEFT");
                        String swVersion_L = versionLong.swVersionL;
                        Application.coreService.getEarBudsFotaInfo().firmwareVersion = (swVersion_L + "/" + swVersion_L + "/");
                    }
                    if (Application.coreService.getEarBudsInfo().primaryEarbuds == 0) {
                        ShtLog.i("Zenith_MsgVersionInfoLong", "primaryEarbuds is RIGHT");
                        Application.coreService.getEarBudsFotaInfo().firmwareVersion = (swVersion_R + "/" + swVersion_R + "/");
                    }

                    ShtLog.i("Zenith_MsgVersionInfoLong", "hwVersionL = " + versionLong.hwVersionL
                            + ", hwVersionR = " + versionLong.hwVersionR
                            + ", swVersionL = " + versionLong.swVersionL
                            + ", swVersionR = " + swVersion_R
                            + ", tspVersionL = " + tspVersion_L
                            + ", tspVersionR = " + tspVersion_R);
                    ShtLog.i("Zenith_MsgVersionInfoLong",  "firmwareVersion set is : " + Application.coreService.getEarBudsFotaInfo().firmwareVersion);
                } catch (Throwable e) {
                    Log.e("Zenith_MsgVersionInfoLong", "Exception : " + e.getMessage());
                }
                break;
            }

            // Unknown ids leave msg null.
            default:
                break;
        }

        // Logs the id as two hex digits, so id -84 logs as AC.
        if (msg == null) {
            Log.e(LOG_PREFIX + "_Msg", "createMsg() : return null (" + String.format("%02X", recv[3]) + ")");
        }

        return msg;

    }

    /**
     * Supplies the payload for encode. Here it is null, so a plain Message2 encodes with no
     * payload bytes.
     */
    public byte[] getPayload() {
        return null;
    }

    /**
     * Returns a copy of the payload, from index 4 up to but not including the two CRC bytes and
     * the end byte. A 12-byte frame gives bytes 4 to 8.
     */
    public byte[] getBody() {
        if (this.rawBytes == null) {
            return null;
        }
        return Arrays.copyOfRange(this.rawBytes, 4, this.rawBytes.length - 3);
    }

    /**
     * Wraps the payload region of rawBytes without copying, so writes through the buffer change
     * rawBytes. Position starts at 4 and the limit at length - 3, so remaining() equals the
     * payload length. Each call returns a new buffer at the payload start.
     */
    public ByteBuffer getBuffer() {
        if (this.rawBytes == null) {
            return null;
        }
        final ByteBuffer buffer = ByteBuffer.wrap(
                this.rawBytes,
                4,
                this.rawBytes.length - 7);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer;
    }

    /**
     * Builds a frame from msgId, the two flags and getPayload; rawBytes is not used.
     */
    public byte[] encode() {
        // Payload
        final byte[] payload = this.getPayload();
        final int payloadLength = payload == null ? 0 : payload.length;

        // Calculate length of the message
        final int length = 3 + payloadLength; // type + payload + crc16(type + payload)
        // With no payload, length is 3 and the frame is 7 bytes: start, two length-and-flags
        // bytes, id, two CRC bytes, end.
        final int length2 = 4 + length; // SOM + length + type + payload + crc16(type + payload) + EOM

        // Build message
        final byte[] buffer = new byte[length2];
        buffer[0] = -3;
        buffer[length2 - 1] = -35;

        // Make the length and flags
        final byte[] lengthAndFlags = new byte[2];
        // Only the low 10 bits of length are kept: 8 bits in the first byte and 2 in the low bits
        // of the second, which leaves bits 0x10 and 0x20 of the second byte for the flags. A
        // length of 1025 would be written as 1.
        lengthAndFlags[0] = (byte) (length & 0x3ff);
        lengthAndFlags[1] = (byte) ((length & 0x3ff) >> 8);
        if (this.extendedFlag) {
            lengthAndFlags[1] |= 0x20;
        }
        if (this.responseFlag) {
            lengthAndFlags[1] |= 0x10;
        }
        buffer[1] = lengthAndFlags[0];
        buffer[2] = lengthAndFlags[1];

        // Make message body (Type + Payload + CRC16)
        final byte[] messageBody = new byte[length];
        messageBody[0] = this.msgId;
        if (payload != null) {
            System.arraycopy(payload, 0, messageBody, 1, payload.length);
        }
        // The CRC covers the id and payload only, not the length-and-flags bytes. It is written
        // low byte first, the order parse swaps back before checking.
        final int crc16 = DebugLog.crc16(messageBody.length - 2, messageBody);
        messageBody[messageBody.length - 2] = (byte) (crc16 & 0xff);
        messageBody[messageBody.length - 1] = (byte) ((crc16 >> 8) & 0xff);

        // Copy the message to the buffer
        System.arraycopy(messageBody, 0, buffer, 3, messageBody.length);

        // Return the message
        return buffer;
    }

}
