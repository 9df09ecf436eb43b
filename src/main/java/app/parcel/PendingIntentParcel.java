/*
 * Wraps one PendingIntent as a safe-parcel object with a single field, using the shared
 * ParcelCreator as its CREATOR.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.media.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PendingIntentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator(18);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent intent) {
        pendingIntent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The marker position must be passed to finishObjectHeader to close the object.
        int marker = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 carries the intent written with the caller's flags; with the last argument
        // false, a null intent is left out instead of written as null.
        SafeParcelWriter.writeParcelable(parcel, 1, pendingIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, marker);
    }
}
