// Part of the local-socket stand-in: ParcelFileDescriptor.dup of a descriptor makes a real copy of it
// (Robolectric's own shadow copies a file's content instead, which a socket has not).
package shadows;

import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

@Implements(ParcelFileDescriptor.class)
public class ShadowSocketParcelFileDescriptor extends ShadowParcelFileDescriptor {
  @Implementation
  protected static ParcelFileDescriptor dup(FileDescriptor fd) {
    try {
      return ParcelFileDescriptor.class.getConstructor(FileDescriptor.class).newInstance(Descriptors.dup(fd));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
