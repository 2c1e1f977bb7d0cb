/*
 * Parses the fixed UUID string once, when the class loads, into a shared ParcelUuid constant.
 */
package app.bluetooth;

import android.os.ParcelUuid;

import kotlin.jvm.internal.Intrinsics;

public abstract class HandsfreeUuids {
    public static final ParcelUuid handsfreeUuid;

    static {
        ParcelUuid fromString = ParcelUuid.fromString("0000111E-0000-1000-8000-00805F9B34FB");
        // The null check satisfies the non-null Kotlin field.
        Intrinsics.checkNotNullExpressionValue(fromString, "fromString(...)");
        handsfreeUuid = fromString;
    }
}
