/*
 * Sound-mode message with id 103 carrying a level and a flag. Construction records an analytics
 * status letter for the pair. getPayload encodes the pair as two bytes or one, depending on
 * whether the AUTO_ADJUST_SOUND feature is present when the payload is built, not when the message
 * was constructed.
 */
package app.message;

import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.LinkedList;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import checks.NullChecks;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;

public final class DiagnosticsMsgSoundMode extends Message2
{
    public final boolean flagValue;
    public final int soundLevel;

    public DiagnosticsMsgSoundMode(int soundLevel, boolean flagValue)
    {
        super((byte) 103);
        this.soundLevel = soundLevel;
        this.flagValue = flagValue;
        // With the flag off the status is "a". With it on, levels 2 to 5 map to "b" to "e" and any
        // other level, 0 and 1 included, maps to the string "null". For example, (3, true) gives
        // "c" and (3, false) gives "a".
        String value = "a";
        if (flagValue)
        {
            switch (soundLevel)
            {
                default:
                value = "null";
                break;
                case 2:
                value = "b";
                break;
                case 3:
                value = "c";
                break;
                case 4:
                value = "d";
                break;
                case 5:
                value = "e";
            }
        }

        SamsungAnalyticsUtil.setStatusString("SET51", value);
    }

    @Override
    public final byte[] getPayload()
    {
        ByteOrder LITTLE_ENDIAN;
        byte value;
        byte flag;
        Iterator iterator;
        byte[] bytes;
        LinkedList<Byte> list;
        fill:
        {
            LITTLE_ENDIAN = ByteOrder.LITTLE_ENDIAN;
            NullChecks.checkExpressionNotNull(LITTLE_ENDIAN, "LITTLE_ENDIAN");
            list = new LinkedList<Byte>();
            // With the feature present the payload is [level, flag]; for example, level 4 with the
            // flag on gives {4, 1}. The level is narrowed to a byte, so 300 would be sent as 44.
            if (FeatureManager.has(Feature.AUTO_ADJUST_SOUND))
            {
                list.add(Byte.valueOf((byte) soundLevel));
                if (flagValue)
                {
                    value = 1;
                }
                else
                {
                    value = 0;
                }

                list.add(Byte.valueOf(value));
            }
            else
            {
                // With the feature absent there is one byte: level 4 with the flag on gives {4},
                // and with it off gives {1}.
                if (flagValue)
                {
                    flag = 1;
                }
                else
                {
                    flag = 0;
                }

                // Without the flag the level byte falls back to 1.
                if ((flag ^ 1) != 0)
                {
                    value = 1;
                }
                else
                {
                    value = (byte) soundLevel;
                }

                list.add(Byte.valueOf(value));
            }

            // The list is copied into the array in insertion order.
            bytes = new byte[list.size()];
            iterator = list.iterator();
            break fill;
        }
        int index = 0;
        while (iterator.hasNext())
        {
            bytes[index] = ((Number) iterator.next()).byteValue();
            ++index;
        }

        return bytes;
    }
}
