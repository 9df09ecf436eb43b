// Stand-in for the native side of Android's local (UNIX-domain) sockets, which Robolectric lacks:
// LocalServerSocket and LocalSocket run over the JDK's UNIX-domain socket channels, one socket file
// per socket name under a temporary folder. The descriptors they give are real ones.
package shadows;

import android.net.LocalSocketAddress;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "android.net.LocalSocketImpl", isInAndroidSdk = false)
public class ShadowLocalSocketImpl {
  private static final Path FOLDER = folder();

  private ServerSocketChannel server;
  private SocketChannel channel;
  private InputStream input;
  private OutputStream output;

  private static Path folder() {
    try {
      Path folder = Files.createTempDirectory("localsocket");
      folder.toFile().deleteOnExit();
      return folder;
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The address's namespace is ignored: every name, whatever its namespace, becomes a socket file
   * in the temporary folder, with each slash turned into an underscore.
   */
  private static UnixDomainSocketAddress address(LocalSocketAddress address) {
    return UnixDomainSocketAddress.of(FOLDER.resolve(address.getName().replace('/', '_')));
  }

  /**
   * Empty, unlike the platform, which opens the socket here; in this stub the socket is opened
   * later, by bind or connect.
   */
  @Implementation
  protected void create(int sockType) {
  }

  @Implementation
  protected void bind(LocalSocketAddress endpoint) throws IOException {
    server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
    Path path = address(endpoint).getPath();
    Files.deleteIfExists(path);
    server.bind(address(endpoint));
    path.toFile().deleteOnExit();
  }

  /**
   * The backlog is ignored, because the channel already listens once bind has run.
   */
  @Implementation
  protected void listen(int backlog) {
  }

  @Implementation
  protected void accept(@ClassName("android.net.LocalSocketImpl") Object accepted) throws IOException {
    ShadowLocalSocketImpl other = Shadow.extract(accepted);
    other.setChannel(server.accept());
  }

  @Implementation
  protected void connect(LocalSocketAddress endpoint, int timeout) throws IOException {
    setChannel(SocketChannel.open(address(endpoint)));
  }

  private void setChannel(SocketChannel channel) {
    this.channel = channel;
    FileDescriptor fd = Descriptors.of(channel);
    input = new FileInputStream(fd);
    output = new FileOutputStream(fd);
  }

  @Implementation
  protected InputStream getInputStream() throws IOException {
    if (input == null) {
      throw new IOException("socket not connected");
    }
    return input;
  }

  @Implementation
  protected OutputStream getOutputStream() throws IOException {
    if (output == null) {
      throw new IOException("socket not connected");
    }
    return output;
  }

  @Implementation
  protected void shutdownInput() throws IOException {
    if (channel != null) {
      channel.shutdownInput();
    }
  }

  @Implementation
  protected FileDescriptor getFileDescriptor() {
    return channel != null ? Descriptors.of(channel) : server != null ? Descriptors.of(server) : null;
  }

  @Implementation
  protected void close() throws IOException {
    if (channel != null) {
      channel.close();
    }
    if (server != null) {
      server.close();
    }
  }
}
