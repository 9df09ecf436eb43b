// Stand-in for a classic Bluetooth token (RFCOMM, serial port profile) holding the shared smart card.
// On each connection it reads frames (a 16-byte little-endian header: length, version, protocol
// version, pid, CRC-32, packet number, data length, ret, reserved; then the data), drops any whose
// header or CRC is wrong, and answers with a frame of the same pid and packet number: SYNCHRONIZE
// starts the packet count again, TRANSMIT carries an APDU for the card and its answer back. The next
// TRANSMIT packet is run on the card; a repeat of the last one gets the last answer again.
package devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BluetoothToken {
  private static final int HEADER_SIZE = 16;
  private static final int SYNCHRONIZE = 1;
  private static final int TRANSMIT = 2;

  public final String name;
  public final String address;
  private final SmartCard card;
  private volatile boolean garbleNext;
  private byte[] lastAnswer;
  private short lastPacket;

  public BluetoothToken(String name, String address, SmartCard card) {
    this.name = name;
    this.address = address;
    this.card = card;
  }

  /** Noise on the link: one bit of the next answer's CRC field arrives flipped. */
  public void garbleNextAnswer() {
    garbleNext = true;
  }

  /** Serves one connection on its own thread until either side closes it. */
  public void serve(InputStream in, OutputStream out) {
    synchronized (this) {
      lastAnswer = null;
    }
    Thread thread = new Thread(() -> {
      try (in; out) {
        byte[] header;
        while ((header = in.readNBytes(HEADER_SIZE)).length == HEADER_SIZE) {
          ByteBuffer fields = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
          byte[] answer = answer(fields, in.readNBytes(fields.getShort(10) & 0xFFFF));
          if (answer != null) {
            out.write(answer);
            out.flush();
          }
        }
      } catch (IOException e) {
        // The link is down.
      }
    }, "Bluetooth token " + name);
    thread.setDaemon(true);
    thread.start();
  }

  private synchronized byte[] answer(ByteBuffer header, byte[] data) {
    int crc = header.getInt(4);
    header.putInt(4, 0);
    if (header.get(0) != HEADER_SIZE || header.get(1) != 1 || header.get(2) != 1
        || crc(crc(0, header.array()), data) != crc) {
      return null;
    }
    int pid = header.get(3);
    short packet = header.getShort(8);
    if (pid == SYNCHRONIZE) {
      lastAnswer = frame(pid, packet, new byte[0]);
    } else if (pid != TRANSMIT || lastAnswer == null) {
      return null;
    } else if (packet == (short) (lastPacket + 1)) {
      lastAnswer = frame(pid, packet, card.transmit(data));
    } else if (packet != lastPacket || lastAnswer[3] != TRANSMIT) {
      return null;
    }
    lastPacket = packet;
    byte[] answer = lastAnswer.clone();
    if (garbleNext) {
      garbleNext = false;
      answer[4] ^= 1;
    }
    return answer;
  }

  private static byte[] frame(int pid, short packet, byte[] data) {
    ByteBuffer frame = ByteBuffer.allocate(HEADER_SIZE + data.length).order(ByteOrder.LITTLE_ENDIAN);
    frame.put((byte) HEADER_SIZE).put((byte) 1).put((byte) 1).put((byte) pid).putInt(0)
        .putShort(packet).putShort((short) data.length).position(HEADER_SIZE);
    frame.put(data).putInt(4, crc(0, frame.array()));
    return frame.array();
  }

  /** CRC-32 fed most significant bit first, the polynomial added before the shift (the token's own). */
  private static int crc(int crc, byte[] bytes) {
    for (byte b : bytes) {
      for (int bit = 7; bit >= 0; bit--) {
        crc = ((crc < 0 ? crc ^ 0xDEBB20E3 : crc) << 1) | (b >> bit & 1);
      }
    }
    return crc;
  }
}
