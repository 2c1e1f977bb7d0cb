/*
 * Builds an outgoing message with id 100 whose payload is one flag byte followed by one byte per
 * Boolean in entries. The constructor copies the caller's list into entries, so later changes to
 * that list don't alter the payload.
 */
package app.message;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import checks.NullChecks;

public final class DiagnosticsMsgList extends Message2 {
    public final ArrayList<Boolean> entries = new ArrayList();
    public final boolean enabled;

    public DiagnosticsMsgList(ArrayList<Boolean> list, boolean enabled)
    {
        super((byte) 100);
        this.enabled = enabled;
        entries.addAll(list);
    }

    @Override
    public final byte[] getPayload()
    {
        ByteOrder LITTLE_ENDIAN;
        Iterator iterator;
        if (((byte) (1 & 255) & 1) != 0)
        {
            LITTLE_ENDIAN = ByteOrder.LITTLE_ENDIAN;
            NullChecks.checkExpressionNotNull(LITTLE_ENDIAN, "LITTLE_ENDIAN");
        }
        else
        {
            LITTLE_ENDIAN = null;
        }

        NullChecks.checkParameterNotNull(LITTLE_ENDIAN, "mByteOrder");
        List list = (List) (new LinkedList());
        Byte value;
        if (enabled)
        {
            value = 1;
        }
        else
        {
            value = 0;
        }

        // Byte 0 is enabled as 1 or 0. For example, enabled true with entries [false, true] yields
        // {1, 0, 1}, and an empty list yields just {1}.
        list.add(Byte.valueOf(value));
        int index = 0;

        int i;
        for (i = 0; i < entries.size(); ++i)
        {
            List target = (List) list;
            byte entryValue;
            // A null element fails here with a NullPointerException when it is unboxed.
            if ((Boolean) entries.get(i) == true)
            {
                entryValue = 1;
            }
            else
            {
                entryValue = 0;
            }

            target.add(Byte.valueOf(entryValue));
        }

        // The linked list is copied into the array in insertion order, one byte per element.
        byte[] bytes = new byte[list.size()];
        for (iterator = list.iterator(); iterator.hasNext(); index++)
        {
            value = (Byte) iterator.next();
            bytes[index] = value;
        }

        return bytes;
    }
}
