// Stand-in for the RFCOMM link to a Bluetooth token (Robolectric shadow of
// android.bluetooth.BluetoothSocket): two pipes join the app's streams to the token, which starts
// serving on connect(); with no token behind the device connect() fails, and close() ends the link.
package shadows;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.channels.Channels;
import java.nio.channels.Pipe;

import devices.BluetoothToken;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

@Implements(BluetoothSocket.class)
public class ShadowBluetoothTokenSocket extends ShadowBluetoothSocket {
  BluetoothToken token;
  private final Pipe toToken = open();
  private final Pipe toPhone = open();
  private final InputStream input = Channels.newInputStream(toPhone.source());
  private final OutputStream output = Channels.newOutputStream(toToken.sink());

  private static Pipe open() {
    try {
      return Pipe.open();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Implementation
  @Override
  protected InputStream getInputStream() {
    return input;
  }

  @Implementation
  @Override
  protected OutputStream getOutputStream() {
    return output;
  }

  @Implementation
  @Override
  protected void connect() throws IOException {
    if (token == null) {
      throw new IOException("read failed, socket might closed or timeout, read ret: -1");
    }
    super.connect();
    token.serve(Channels.newInputStream(toToken.source()), Channels.newOutputStream(toPhone.sink()));
  }

  @Implementation
  @Override
  protected void close() throws IOException {
    super.close();
    input.close();
    output.close();
  }
}
