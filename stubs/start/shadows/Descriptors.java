// Part of the local-socket stand-in: the real descriptors behind the JDK's channels, and dup(2)
// through JNA, so that a descriptor handed on outlives the socket it was taken from.
package shadows;

import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.Channel;

public final class Descriptors {
  private interface C extends Library {
    int dup(int fd);
  }

  private static final C LIBC = Native.load("c", C.class);

  private Descriptors() {
  }

  static FileDescriptor of(Channel channel) {
    try {
      Method getFD = channel.getClass().getMethod("getFD");
      getFD.setAccessible(true);
      return (FileDescriptor) getFD.invoke(channel);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static FileDescriptor dup(FileDescriptor fd) {
    try {
      Field field = FileDescriptor.class.getDeclaredField("fd");
      field.setAccessible(true);
      int copy = LIBC.dup(field.getInt(fd));
      if (copy < 0) {
        throw new IllegalStateException("dup failed");
      }
      FileDescriptor result = new FileDescriptor();
      field.setInt(result, copy);
      return result;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
