/*
 * Serializes an integer code and a boolean flag as a safe-parcel object, using the shared
 * ParcelCreator as its CREATOR.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BoolIntParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BoolIntParcel> CREATOR = new ParcelCreator(19);
    public final int code;
    public final boolean enabled;

    public BoolIntParcel(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader, which closes the header;
        // every field written in between belongs to this object.
        int marker = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.k(parcel, 1, 4);
        parcel.writeInt(code);
        SafeParcelWriter.k(parcel, 2, 4);
        // Field 2 stores the boolean as an int, 1 for true and 0 for false; field ids must match
        // what the reader expects.
        parcel.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, marker);
    }
}
