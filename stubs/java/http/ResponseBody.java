// Stand-in for OkHttp's ResponseBody.
package http;

import java.io.Closeable;

public class ResponseBody implements Closeable {
  private final byte[] bytes;

  public ResponseBody(byte[] bytes) {
    this.bytes = bytes;
  }

  public byte[] bytes() {
    return bytes;
  }

  /**
   * Empty, unlike OkHttp, which closes the body's source.
   */
  @Override
  public void close() {
  }
}
