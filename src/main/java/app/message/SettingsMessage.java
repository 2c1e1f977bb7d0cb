/*
 * Builds an outgoing settings message with id -126 from six values. During construction each value
 * is also recorded as an analytics status through SamsungAnalyticsUtil, with booleans stored as 1
 * or 0. getPayload sends one byte per value in the order enabled, setting2721, setting2722,
 * setting2723, setting49, noiseReduction. This order differs from the constructor's argument
 * order, where noiseReduction comes before setting49.
 */
package app.message;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.bigdata.SA;

import java.util.Iterator;
import java.util.LinkedList;

public final class SettingsMessage extends Message2 {
    public final boolean enabled;
    public final int setting2721;
    public final int setting2722;
    public final int setting2723;
    public final boolean setting49;
    public final int noiseReduction;

    public SettingsMessage(boolean enabled, int setting2721, int setting2722, int setting2723, int noiseReduction, boolean setting49) {
        // Analytics is updated on every construction, whether or not the message is later sent.
        super(((byte)-126));
        this.enabled = enabled;
        this.setting2721 = setting2721;
        this.setting2722 = setting2722;
        this.setting2723 = setting2723;
        this.setting49 = setting49;
        this.noiseReduction = noiseReduction;
        SamsungAnalyticsUtil.setStatusInt("2712", enabled ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET2721", this.setting2721);
        SamsungAnalyticsUtil.setStatusInt("SET2722", this.setting2722);
        SamsungAnalyticsUtil.setStatusInt("SET2723", this.setting2723);
        SamsungAnalyticsUtil.setStatusInt("SET49", setting49 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt(SA.Status.NOISE_REDUCTION, noiseReduction);
    }

    @Override
    public final byte[] getPayload() {
        LinkedList list = new LinkedList<>();
        list.add(this.enabled ? ((byte)1) : ((byte)0));
        // Each int is narrowed to a byte, so only its low 8 bits survive; e.g. 300 is sent as 44.
        list.add(Byte.valueOf(((byte)this.setting2721)));
        list.add(Byte.valueOf(((byte)this.setting2722)));
        list.add(Byte.valueOf(((byte)this.setting2723)));
        list.add(this.setting49 ? ((byte)1) : ((byte)0));
        list.add(Byte.valueOf(((byte)this.noiseReduction)));
        byte[] bytes = new byte[list.size()];
        Iterator iterator = list.iterator();
        int index = 0;
        while(iterator.hasNext()) {
            // Every element is a boxed Byte, so the Number cast and byteValue return each byte
            // unchanged.
            bytes[index] = ((Number) iterator.next()).byteValue();
            ++index;
        }

        return bytes;
    }
}
