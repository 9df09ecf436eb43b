// Stand-in for Play services' generated creators of safe parcels (several in one, picked by kind):
// 17 IntBoolParcel, 18 PendingIntentParcel, 19 BoolIntParcel. Reads the fields by id as
// SafeParcelWriter wrote them and skips unknown ones.
package app.media;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BoolIntParcel;
import app.parcel.IntBoolParcel;
import app.parcel.PendingIntentParcel;

public final class ParcelCreator implements Parcelable.Creator {
  public final int kind;

  public ParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    // Never checks the object header's field id, which SafeParcelReader.validateObjectHeader
    // checks, throwing on a wrong one.
    int objectSize = size(parcel, parcel.readInt());
    int end = parcel.dataPosition() + objectSize;
    int code = 0;
    boolean enabled = false;
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      int id = header & 0xFFFF;
      int size = size(parcel, header);
      int next = parcel.dataPosition() + size;
      if (kind == 18 && id == 1) {
        pendingIntent = PendingIntent.CREATOR.createFromParcel(parcel);
      } else if (id == (kind == 17 ? 2 : 1)) {
        // Reads four bytes whatever the field size says, while SafeParcelReader throws when an int
        // field is not four bytes.
        code = parcel.readInt();
      } else if (id == (kind == 17 ? 1 : 2)) {
        enabled = parcel.readInt() != 0;
      }
      parcel.setDataPosition(next);
    }
    parcel.setDataPosition(end);
    switch (kind) {
      case 17:
        return new IntBoolParcel(code, enabled);
      case 18:
        return new PendingIntentParcel(pendingIntent);
      default:
        return new BoolIntParcel(code, enabled);
    }
  }

  private static int size(Parcel parcel, int header) {
    return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16);
  }

  @Override
  public Object[] newArray(int size) {
    switch (kind) {
      case 17:
        return new IntBoolParcel[size];
      case 18:
        return new PendingIntentParcel[size];
      default:
        return new BoolIntParcel[size];
    }
  }
}
