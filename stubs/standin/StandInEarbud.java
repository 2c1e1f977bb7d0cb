// Stands in for the earbuds, a device that is not rebuilt here: a plain pair of earbuds at the
// other end of the app's SPP link. It holds their state (battery of each earbud and the case, where
// each one is, the settings the app sets, versions, serial numbers), reads the frames the app
// writes with the app's own message classes, answers the requests the app waits for from that
// state and applies the settings the app sends, so that its next status shows them.
package standin;

import app.res.FeatureSetBuilder;

import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.core.service.SppConnectionManager;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StandInEarbud {

    private static final byte DEBUG_SKU = 34;
    private static final byte DEBUG_ALL_DATA = 38;
    private static final byte DEBUG_SERIAL_NUMBER = 41;
    private static final byte ACKNOWLEDGEMENT = 66;
    private static final byte STATUS_UPDATED = 96;
    private static final byte EXTENDED_STATUS_UPDATED = 97;
    private static final byte VERSION_INFO = 99;
    private static final byte NOISE_CONTROLS = 120;
    private static final byte TOUCH_AND_HOLD_NOISE_CONTROLS = 121;
    private static final byte VOICE_DETECT = 122;
    private static final byte ADJUST_SOUND_SYNC = -123;
    private static final byte EQUALIZER_TYPE = -122;
    private static final byte TOUCHPAD_OPTION = -110;
    private static final byte GYRO_CALIBRATION = -61;
    private static final byte SOUND_DETECT = 100;
    private static final byte SPATIAL_AUDIO = 124;
    private static final byte NECK_POSTURE = -127;
    private static final byte SIDE_TONE = -117;
    private static final byte OUTSIDE_DOUBLE_TAP = -107;
    private static final byte VOICE_WAKE_UP = -105;
    private static final byte NECK_STRETCH = -55;
    private static final byte CUSTOMIZE_SOUND = -126;
    private static final byte CONVERSATION_BOOST = 106;
    private static final byte SOUND_MODE = 103;
    private static final byte VOICE_DETECT_DURATION = 123;
    private static final byte SEAMLESS_CONNECTION = -81;
    private static final byte IN_EAR_DETECTION = 110;
    private static final byte EXTRA_HIGH_AMBIENT = -106;
    private static final byte EXTRA_CLEAR_CALL_SOUND = 72;
    // Self-diagnostics tests, each answered under its own id.
    private static final byte SD_TOUCH = 45;
    private static final byte SD_SPEAKER = -23;
    private static final byte SD_MIC = -22;
    private static final byte SD_BATTERY = -6;
    private static final byte SD_CABLE_CHARGING = -5;
    private static final byte SD_WIRELESS_CHARGING = -4;
    // Find My: the config each earbud holds, as the app writes it (null, empty, until then); its
    // version decides the layout. Asked for it, the earbuds add each one's serial number after
    // the token and IV, before the lost-mode data of version 4.
    private static final byte SET_FMM_CONFIG = -84;
    private static final byte GET_FMM_CONFIG = -83;
    public int fmmVersion = 0;
    public byte[] fmmLeft;
    public byte[] fmmRight;
    // A reset puts every setting back to its start value and answers 0, its success.
    private static final byte RESET = 80;
    // What a reset keeps: the earbuds themselves (battery, where they sit, versions, serial
    // numbers, gyro bias, fit, surroundings, log) and the link.
    private static final Set<String> KEPT_ON_RESET = new HashSet<>(Arrays.asList("batteryLeft", "batteryRight",
            "batteryCase", "placementLeft", "placementRight", "revision", "primaryEarbud", "gyroCalibrated",
            "customizeEnabled", "wearRoll", "wearPitch", "wearYaw", "neckBend", "hardwareRevision", "softwareBuild",
            "softwareMajor", "softwareMinor", "touchFirmware", "serialNumberLeft", "serialNumberRight", "skuLeft",
            "skuRight", "fitLeft", "fitRight", "noisy", "coreDump", "trace", "toApp"));

    public int batteryLeft;
    public int batteryRight;
    public int batteryCase;
    // 1 is worn, 3 is in the case; left in the high nibble on the link.
    public int placementLeft = 1;
    public int placementRight = 1;
    public int revision = 0;
    public int primaryEarbud = 1;

    public int noiseControls = 0;
    // The modes the noise control steps through: 1 off, 2 ambient sound, 4 noise canceling.
    public int noiseControlModes = 0x07;
    public int equalizerType = 0;
    public boolean touchControls = true;
    public boolean tapOn = true;
    public boolean doubleTapOn = true;
    public boolean tripleTapOn = true;
    public boolean touchAndHoldOn = true;
    public boolean callsDoubleTapOn = true;
    public boolean callsTouchAndHoldOn = true;
    public int touchpadOptionLeft = 2;
    public int touchpadOptionRight = 2;
    public boolean voiceDetect = false;
    public int voiceDetectDuration = 1;
    public boolean adjustSoundSync = false;
    // Whether the earbuds hold a gyro bias from a finished calibration.
    public boolean gyroCalibrated = false;
    public boolean spatialAudio = false;
    public boolean headTracking = false;
    // Ambient sound during calls.
    public boolean sideTone = false;
    public boolean outsideDoubleTap = false;
    public boolean voiceWakeUp = false;
    public boolean soundDetect = false;
    // The sounds detected, one bit each from bit 0.
    public int soundDetectModes = 0x07;
    public boolean neckStretch = false;
    // Customized sound: its switch, the ambient level of each earbud, conversation boost and the
    // noise reduction level; customizeEnabled: the wearer may set each earbud's ambient level.
    public boolean customizeEnabled = true;
    public boolean customizeSound = false;
    public int ambientLevelLeft = 0;
    public int ambientLevelRight = 0;
    public boolean conversationBoost = false;
    public int noiseReductionLevel = 0;
    // The hearing test's result (0 or 1 standard sound, 2 to 5 a test result) and whether the
    // sound is adjusted to it.
    public int hearingTestValue = 0;
    public boolean autoAdjustSound = false;
    // Auto switch (seamless connection), in-ear detection, amplify ambient sound (extra high
    // ambient volume) and extra clear call sound.
    public boolean autoSwitch = false;
    public boolean inEarDetection = true;
    public boolean amplifyAmbientSound = false;
    public boolean extraClearCallSound = false;
    // How the earbuds sit on the wearer's head (roll, pitch, and the turn against the face's
    // forward direction), and how far the wearer bends the neck when asked, in degrees.
    public int wearRoll = 10;
    public int wearPitch = -15;
    public int wearYaw = 30;
    public int neckBend = 30;

    public int hardwareRevision = 0x10;
    // Build byte (bit 0 a user build), major and minor version, the same on both sides.
    public int softwareBuild = 0x01;
    public int softwareMajor = 0x25;
    public int softwareMinor = 0x01;
    public int touchFirmware = 0x01;
    // Eleven characters each, the size of the earbuds' serial number field.
    public String serialNumberLeft = "SNSTANDIN-L";
    public String serialNumberRight = "SNSTANDIN-R";
    public String skuLeft = "SKU-STANDIN-XAR";
    public String skuRight = "SKU-STANDIN-XAR";

    // The fit test and ear adaptation: how well each earbud seals in the ear (1 a good fit, 0 a
    // poor one), and the last ear adaptation command (2 runs its test).
    private static final byte ADAPTIVE_EQ_STATUS = -37;
    private static final byte ADAPTIVE_EQ = -38;
    private static final byte CHECK_THE_FIT = -99;
    private static final byte CHECK_THE_FIT_RESULT = -98;
    public int fitLeft = 1;
    public int fitRight = 0;
    private int adaptation;
    // The ear adaptation's sound (0 standard, 1 adapted, 2 as its last test left it) and whether
    // a test found a fit.
    private int adaptedSound;
    private boolean adaptationFitted;
    // Whether it is noisy around the wearer: the ear adaptation's test then reports noise.
    public boolean noisy = false;

    // The earbuds' own log, which the app pulls in a log session: a core dump and a trace, each
    // sent in parts of LOG_PART bytes.
    private static final byte LOG_COREDUMP_DATA = 50;
    private static final byte LOG_COREDUMP_COMPLETE = 51;
    private static final byte LOG_COREDUMP_DATA_SIZE = 52;
    private static final byte LOG_TRACE_DATA = 53;
    private static final byte LOG_SESSION_OPEN = 55;
    private static final byte LOG_TRACE_START = 57;
    private static final byte LOG_TRACE_COMPLETE = 58;
    private static final byte LOG_SESSION_CLOSE = 59;
    private static final int LOG_PART = 16;
    public String coreDump = "core dump: no fault since power on";
    public String trace = "trace: powered on, case opened, connected to the phone";

    private OutputStream toApp;

    /**
     * One connection: the earbuds report their full status and versions, then answer each frame
     * the app writes until the link ends (the stream ends or the thread is interrupted).
     */
    public void serve(InputStream fromApp, OutputStream toApp) throws IOException {
        synchronized (this) {
            this.toApp = toApp;
            send(EXTENDED_STATUS_UPDATED, extendedStatus());
            send(VERSION_INFO, versionInfo());
        }
        DataInputStream in = new DataInputStream(fromApp);
        try {
            while (true) {
                byte[] frame = SppConnectionManager.readFrame(in);
                if (SppConnectionManager.isValidFrame(frame)) {
                    answer(new Msg(frame));
                }
            }
        } finally {
            synchronized (this) {
                if (this.toApp == toApp) {
                    this.toApp = null;
                }
            }
        }
    }

    /**
     * The levels change, as when the earbuds charge or run down; a connected app gets the status.
     */
    public synchronized void setBattery(int left, int right, int caseLevel) throws IOException {
        batteryLeft = left;
        batteryRight = right;
        batteryCase = caseLevel;
        if (toApp != null) {
            send(STATUS_UPDATED, status());
        }
    }

    private synchronized void answer(Msg message) throws IOException {
        // The app's replies to the earbuds' reports need no answer.
        if (message.responseFlag) {
            return;
        }
        byte[] body = message.getBody();
        switch (message.msgId) {
            case DEBUG_ALL_DATA:
                send(DEBUG_ALL_DATA, extendedStatus());
                return;
            case DEBUG_SKU:
                send(DEBUG_SKU, twoFields(skuLeft, skuRight));
                return;
            case DEBUG_SERIAL_NUMBER:
                send(DEBUG_SERIAL_NUMBER, twoFields(serialNumberLeft, serialNumberRight));
                return;
            case NOISE_CONTROLS:
                noiseControls = body[0];
                break;
            case TOUCH_AND_HOLD_NOISE_CONTROLS:
                // Noise canceling, ambient sound and off for the left earbud, then the right; the
                // status reports the right earbud's.
                noiseControlModes = (body[3] == 1 ? 4 : 0) | (body[4] == 1 ? 2 : 0) | (body[5] == 1 ? 1 : 0);
                break;
            case EQUALIZER_TYPE:
                equalizerType = body[0];
                break;
            case MsgLockTouchpad.MSG_ID_LOCK_TOUCHPAD:
                touchControls = body[0] == 0;
                if (body.length >= 7) {
                    tapOn = body[1] == 1;
                    doubleTapOn = body[2] == 1;
                    tripleTapOn = body[3] == 1;
                    touchAndHoldOn = body[4] == 1;
                    callsDoubleTapOn = body[5] == 1;
                    callsTouchAndHoldOn = body[6] == 1;
                }
                break;
            case TOUCHPAD_OPTION:
                touchpadOptionLeft = body[0];
                touchpadOptionRight = body[1];
                break;
            case VOICE_DETECT:
                voiceDetect = body[0] == 1;
                break;
            case VOICE_DETECT_DURATION:
                voiceDetectDuration = body[0];
                break;
            case CUSTOMIZE_SOUND:
                // On, left and right ambient levels, ambient tone, conversation boost, noise
                // reduction level.
                customizeSound = body[0] == 1;
                ambientLevelLeft = body[1];
                ambientLevelRight = body[2];
                conversationBoost = body[4] == 1;
                noiseReductionLevel = body[5];
                break;
            case CONVERSATION_BOOST:
                conversationBoost = body[0] == 1;
                break;
            case SOUND_MODE:
                // With auto adjust sound: the test result and whether the sound follows it.
                // Without: the result when the sound follows it, else 1.
                hearingTestValue = body[0];
                autoAdjustSound = body.length > 1 ? body[1] == 1 : hearingTestValue > 1;
                break;
            case SEAMLESS_CONNECTION:
                // Sent inverted, as in-ear detection is: 0 switches it on.
                autoSwitch = body[0] == 0;
                break;
            case IN_EAR_DETECTION:
                inEarDetection = body[0] == 0;
                break;
            case EXTRA_HIGH_AMBIENT:
                amplifyAmbientSound = body[0] == 1;
                break;
            case EXTRA_CLEAR_CALL_SOUND:
                extraClearCallSound = body[0] == 1;
                break;
            case SD_TOUCH:
                // The wearer touches the first earbud worn, with the self-diagnostics touch flag.
                send(SD_TOUCH, new byte[]{(byte) (placementLeft == 1 ? 0 : placementRight == 1 ? 1 : -1), -2});
                return;
            case SD_SPEAKER:
                // The earbud asked for (0 left, the default, or 1 right) plays its tone only when
                // it is worn; otherwise -1.
                byte side = body.length > 0 ? body[0] : 0;
                send(SD_SPEAKER, new byte[]{(byte) ((side == 0 ? placementLeft : placementRight) == 1 ? side : -1)});
                return;
            case SD_MIC:
                // What each earbud's microphone picks up: 1 when worn, 0 in the case.
                send(SD_MIC, new byte[]{(byte) (placementLeft == 1 ? 1 : 0), (byte) (placementRight == 1 ? 1 : 0)});
                return;
            case SD_BATTERY:
                // The lower earbud's level.
                send(SD_BATTERY, new byte[]{(byte) Math.min(batteryLeft, batteryRight)});
                return;
            case SD_CABLE_CHARGING:
            case SD_WIRELESS_CHARGING:
                // Which earbuds charge in the case, as in the status.
                send(message.msgId, new byte[]{(byte) charging()});
                return;
            case ADJUST_SOUND_SYNC:
                adjustSoundSync = body[0] == 1;
                break;
            case SPATIAL_AUDIO:
                spatialAudio = body[0] == 1;
                if (body.length > 1) {
                    headTracking = body[1] == 1;
                }
                break;
            case SIDE_TONE:
                sideTone = body[0] == 1;
                break;
            case OUTSIDE_DOUBLE_TAP:
                outsideDoubleTap = body[0] == 1;
                break;
            case VOICE_WAKE_UP:
                voiceWakeUp = body[0] == 1;
                break;
            case SOUND_DETECT:
                soundDetect = body[0] == 1;
                soundDetectModes = 0;
                for (int i = 1; i < body.length; i++) {
                    soundDetectModes |= body[i] == 1 ? 1 << (i - 1) : 0;
                }
                break;
            case NECK_STRETCH:
                neckStretch = body[0] == 1;
                break;
            case NECK_POSTURE:
                // The neck posture library asks for accelerometer samples: 2 with the head held
                // still, 3 while the wearer bends the neck forward.
                send(NECK_POSTURE, samples(body[0]));
                return;
            case GYRO_CALIBRATION:
                // 9 asks whether a bias is held, 10 calibrates, 11 cancels; the answer repeats the
                // request and gives the result.
                if (body[0] == 10) {
                    gyroCalibrated = true;
                }
                if (body[0] != 11) {
                    send(GYRO_CALIBRATION, new byte[]{body[0], (byte) (gyroCalibrated ? 1 : 0)});
                    return;
                }
                break;
            case CHECK_THE_FIT:
                if (body[0] == 1) {
                    send(CHECK_THE_FIT_RESULT, new byte[]{(byte) fitLeft, (byte) fitRight});
                    if (adaptation == 2) {
                        // The ear adaptation's test runs with the fit check and is answered at
                        // once. Left then right: the mode, the fit, a spare byte, noise detected.
                        adaptation = 0;
                        adaptationFitted = fitLeft == 1 || fitRight == 1;
                        byte noise = (byte) (noisy ? 1 : 0);
                        send(ADAPTIVE_EQ_STATUS, new byte[]{2, (byte) fitLeft, 0, noise, 2, (byte) fitRight, 0, noise});
                    }
                    return;
                }
                break;
            case ADAPTIVE_EQ:
                // 0 standard sound, 1 adapted sound, 2 runs the test.
                adaptation = body[0];
                if (adaptation <= 2) {
                    adaptedSound = adaptation;
                }
                break;
            case SET_FMM_CONFIG: {
                fmmVersion = body[0];
                int at = 2;
                if ((body[1] >> 4 & 0x0f) == 1) {
                    fmmLeft = Arrays.copyOfRange(body, at, at += fmmBlockSize(fmmVersion));
                }
                if ((body[1] & 0x0f) == 1) {
                    fmmRight = Arrays.copyOfRange(body, at, at + fmmBlockSize(fmmVersion));
                }
                send(SET_FMM_CONFIG, new byte[]{0});
                return;
            }
            case GET_FMM_CONFIG: {
                // The version asked for while nothing is held.
                int version = fmmVersion > 0 ? fmmVersion : body[0];
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                write(out, version, 0x11);
                fmmBlock(out, version, fmmLeft, serialNumberLeft);
                fmmBlock(out, version, fmmRight, serialNumberRight);
                send(GET_FMM_CONFIG, out.toByteArray());
                return;
            }
            case RESET:
                StandInEarbud start = new StandInEarbud();
                for (Field field : StandInEarbud.class.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !KEPT_ON_RESET.contains(field.getName())) {
                        try {
                            field.set(this, field.get(start));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
                send(RESET, new byte[]{0});
                return;
            case LOG_SESSION_OPEN:
                send(LOG_SESSION_OPEN, new byte[]{0});
                sendLog(coreDump.getBytes(), LOG_COREDUMP_DATA_SIZE, LOG_COREDUMP_DATA, LOG_COREDUMP_COMPLETE);
                sendLog(trace.getBytes(), LOG_TRACE_START, LOG_TRACE_DATA, LOG_TRACE_COMPLETE);
                return;
            case LOG_SESSION_CLOSE:
                send(LOG_SESSION_CLOSE, new byte[]{0});
                return;
            default:
                break;
        }
        send(ACKNOWLEDGEMENT, new byte[]{message.msgId});
    }

    // One log: its size, its parts (a core dump part starts with its offset and size), complete.
    private void sendLog(byte[] log, byte first, byte part, byte complete) throws IOException {
        send(first, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(log.length).array());
        for (int offset = 0; offset < log.length; offset += LOG_PART) {
            int size = Math.min(LOG_PART, log.length - offset);
            if (part == LOG_COREDUMP_DATA) {
                send(part, ByteBuffer.allocate(6 + size).order(ByteOrder.LITTLE_ENDIAN).putInt(offset).putShort((short) size).put(log, offset, size).array());
            } else {
                send(part, Arrays.copyOfRange(log, offset, offset + size));
            }
        }
        send(complete, new byte[]{0});
    }

    // One earbud's Find My block as the app writes it: finding support, E2E, key, maxN, region,
    // token, from version 2 the IV, from version 4 the lost-mode data.
    private static int fmmBlockSize(int version) {
        return version < 2 ? 50 : version <= 3 ? 71 : 236;
    }

    private static void fmmBlock(ByteArrayOutputStream out, int version, byte[] held, String serialNumber) {
        byte[] block = held;
        if (block == null) {
            // Empty: each field 0xFF (absent), maxN 0.
            block = new byte[fmmBlockSize(version)];
            Arrays.fill(block, (byte) -1);
            Arrays.fill(block, 18, 22, (byte) 0);
        }
        int head = version < 2 ? 50 : 71;
        out.write(block, 0, head);
        out.write(Arrays.copyOf(serialNumber.getBytes(StandardCharsets.UTF_8), 11), 0, 11);
        out.write(block, head, block.length - head);
    }

    private void send(byte id, byte[] payload) throws IOException {
        toApp.write(new MsgSimpleArray(id, payload).encode());
        toApp.flush();
    }

    // The optional fields present for this revision, as the app works them out.
    private Set<Feature> features() {
        Set<Feature> features = new HashSet<>(Arrays.asList(FeatureSetBuilder.defaultFeatures));
        new FeatureSetBuilder().applyLevelFeatures(features, revision);
        return features;
    }

    // Ten accelerometer samples in g, three little-endian floats each, after the command they
    // answer. Gravity in the leveled earbud frame tilts towards wearYaw as the neck bends, and
    // the earbuds' roll and pitch turn it into their own frame.
    private byte[] samples(byte command) {
        ByteBuffer out = ByteBuffer.allocate(1 + 10 * 12).order(ByteOrder.LITTLE_ENDIAN);
        out.put(command);
        double roll = Math.toRadians(wearRoll), pitch = Math.toRadians(wearPitch), yaw = Math.toRadians(wearYaw);
        for (int i = 0; i < 10; i++) {
            double bend = command == 3 ? Math.toRadians(neckBend) * Math.sin(Math.PI * (i + 1) / 11) : 0;
            double x = Math.sin(bend) * Math.cos(yaw), y = Math.sin(bend) * Math.sin(yaw), z = Math.cos(bend);
            double x1 = Math.cos(pitch) * x - Math.sin(pitch) * z, z1 = Math.sin(pitch) * x + Math.cos(pitch) * z;
            out.putFloat((float) x1);
            out.putFloat((float) (Math.cos(roll) * y + Math.sin(roll) * z1));
            out.putFloat((float) (-Math.sin(roll) * y + Math.cos(roll) * z1));
        }
        return out.array();
    }

    private int placement() {
        return placementLeft << 4 | placementRight & 0x0f;
    }

    private int charging() {
        return (placementLeft == 3 ? 0x10 : 0) | (placementRight == 3 ? 0x04 : 0);
    }

    // Revision, levels, coupled, primary earbud, placement, case level, then the charging byte and
    // from revision 2 the two cradle bytes.
    private byte[] status() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, revision, batteryLeft, batteryRight, 1, primaryEarbud, placement(), batteryCase);
        if (features().contains(Feature.CHARGING_STATUS)) {
            out.write(charging());
        }
        if (revision >= 2) {
            write(out, 0, 0);
        }
        return out.toByteArray();
    }

    // In the order the app reads it; the fields of a feature the revision lacks are left out.
    private byte[] extendedStatus() {
        Set<Feature> features = features();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, revision, 0, batteryLeft, batteryRight, 1, primaryEarbud, placement(), batteryCase);
        write(out, adjustSoundSync ? 1 : 0, equalizerType);
        write(out, (touchControls ? 0x80 : 0) | (callsTouchAndHoldOn ? 0x20 : 0) | (callsDoubleTapOn ? 0x10 : 0)
                | (tapOn ? 0x08 : 0) | (doubleTapOn ? 0x04 : 0) | (tripleTapOn ? 0x02 : 0) | (touchAndHoldOn ? 0x01 : 0));
        write(out, touchpadOptionLeft << 4 | touchpadOptionRight & 0x0f, noiseControls, 0);
        // Two sensor values, a spare byte, active (1), a reserved byte.
        write(out, 0, 0, 0, 0, 0, 1, 0);
        write(out, noiseControlModes, 0, sideTone ? 1 : 0, 0, 0, voiceDetect ? 1 : 0, voiceDetectDuration);
        // Customize enabled and customized sound, its ambient levels, noise-canceling mode, the
        // hearing test result in use, auto switch.
        write(out, customizeEnabled ? 1 : 0, customizeSound ? 1 : 0, ambientLevelLeft << 4 | ambientLevelRight & 0x0f, 0,
                autoAdjustSound && hearingTestValue > 1 ? 1 : 0, autoSwitch ? 1 : 0);
        if (features.contains(Feature.IN_EAR_DETECTION)) {
            write(out, inEarDetection ? 0 : 1);
        }
        if (features.contains(Feature._360_AUDIO)) {
            write(out, spatialAudio ? 1 : 0);
        }
        write(out, conversationBoost ? 1 : 0, noiseReductionLevel);
        if (features.contains(Feature.NECK_POSTURE_TRACKING)) {
            write(out, neckStretch ? 1 : 0);
        }
        write(out, 0, hearingTestValue);
        if (features.contains(Feature.EAR_ADAPTATION)) {
            write(out, adaptedSound, adaptationFitted ? 1 : 0);
        }
        if (features.contains(Feature.SOUND_DETECT)) {
            write(out, soundDetect ? 1 : 0, soundDetectModes);
        }
        if (features.contains(Feature.AUTO_ADJUST_SOUND)) {
            write(out, autoAdjustSound ? 1 : 0);
        }
        if (features.contains(Feature.AMPLIFY_AMBIENT_SOUND)) {
            write(out, amplifyAmbientSound ? 1 : 0);
        }
        if (features.contains(Feature.HEAD_TRACKING_ON_OFF)) {
            write(out, headTracking ? 1 : 0);
        }
        if (features.contains(Feature.CHARGING_STATUS)) {
            write(out, charging());
        }
        if (features.contains(Feature.EXTRA_CLEAR_CALL_SOUND)) {
            write(out, extraClearCallSound ? 1 : 0);
        }
        if (features.contains(Feature.EXTRA_HEARING_ENHANCEMENT_LV5)) {
            write(out, 0);
        }
        return out.toByteArray();
    }

    // Hardware revisions, then build, major and minor for each side, then the touch firmware.
    private byte[] versionInfo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, hardwareRevision, hardwareRevision);
        write(out, softwareBuild, softwareMajor, softwareMinor, softwareBuild, softwareMajor, softwareMinor);
        write(out, touchFirmware, touchFirmware);
        return out.toByteArray();
    }

    // Left then right, in two fields of the same length padded with zero bytes.
    private static byte[] twoFields(String left, String right) {
        int length = Math.max(left.length(), right.length());
        byte[] fields = new byte[2 * length];
        System.arraycopy(left.getBytes(), 0, fields, 0, left.length());
        System.arraycopy(right.getBytes(), 0, fields, length, right.length());
        return fields;
    }

    private static void write(ByteArrayOutputStream out, int... values) {
        for (int value : values) {
            out.write(value);
        }
    }
}
