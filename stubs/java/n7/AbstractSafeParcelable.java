// Stand-in for Play services' AbstractSafeParcelable: a Parcelable with no special contents.
package n7;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
  @Override
  public final int describeContents() {
    return 0;
  }
}
