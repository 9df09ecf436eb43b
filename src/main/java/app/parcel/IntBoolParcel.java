/*
 * Serializes a boolean flag and an integer code as a safe-parcel object, using the shared
 * ParcelCreator as its CREATOR.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntBoolParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntBoolParcel> CREATOR = new ParcelCreator(17);
    public final boolean enabled;
    public final int code;

    /**
     * The constructor takes the code first, although field 1 on the wire is the flag.
     */
    public IntBoolParcel(int code, boolean enabled) {
        this.enabled = enabled;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int marker = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.k(parcel, 1, 4);
        // Field 1 holds enabled as 1 or 0 and field 2 holds code, the reverse of BoolIntParcel's
        // layout.
        parcel.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.k(parcel, 2, 4);
        parcel.writeInt(code);
        SafeParcelWriter.finishObjectHeader(parcel, marker);
    }
}
