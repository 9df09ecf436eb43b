// Stand-in for Play services' SafeParcelWriter: fields written as (id, size) headers followed by
// their values, inside an object header whose size is filled in at the end. k writes a field
// header; writeParcelable a Parcelable field (a null one as an empty field if writeNull).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
  private SafeParcelWriter() {
  }

  public static int beginObjectHeader(Parcel parcel, int id) {
    parcel.writeInt(0xFFFF0000 | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  public static void finishObjectHeader(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void k(Parcel parcel, int id, int size) {
    if (size >= 0xFFFF) {
      parcel.writeInt(0xFFFF0000 | id);
      parcel.writeInt(size);
    } else {
      parcel.writeInt((size << 16) | id);
    }
  }

  public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        k(parcel, id, 0);
      }
    } else {
      int start = beginObjectHeader(parcel, id);
      value.writeToParcel(parcel, flags);
      finishObjectHeader(parcel, start);
    }
  }
}
