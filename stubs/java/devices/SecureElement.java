// Stand-in for the secure element on the SPI bus (T=1 extended blocks, GlobalPlatform "APDU transport
// over SPI"): it takes one block per frame (NAD, PCB, 2-byte length, info, CRC-16/X-25), answers by the
// block rules (RESYNCH, IFS, CIP with its physical and data-link layer parameters, WTX, chaining both
// ways, R-blocks for a bad CRC or a lost block) and passes the APDUs to the shared SmartCard. Polled
// bytes are zero until it has an answer. Tests may ask it for waiting-time extensions and corrupt
// frames on the line.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.ralvitor.rtcore.reader.atr.AtrTokenType;

public final class SecureElement {
  private static final byte NAD = 0x12;
  private static final int RESYNCH = 0, IFS = 1, WTX = 3, CIP = 4;
  private static final int R_EDC_ERROR = 1, R_OTHER_ERROR = 2;
  private static final int IFSC = 254;
  private static final int BUSY_POLLS = 2;

  public final SmartCard card = new SmartCard();
  /** The PCB of every block received, in order. */
  public final List<Integer> receivedPcbs = new ArrayList<>();
  /** S(WTX) requests (multiplier 2) to send before the next APDU response. */
  public int waitingTimeExtensions;
  /** The next frames received, or sent, that get a bit flipped on the line. */
  public int corruptRequests;
  public int corruptAnswers;

  private final ByteArrayOutputStream apdu = new ByteArrayOutputStream();
  private final ArrayDeque<byte[]> responseParts = new ArrayDeque<>();
  private int expectedHostSequence;
  private int sendSequence;
  private int ifsd = 254;
  private byte[] lastSent;
  private byte[] output;
  private int outputPosition;
  private int busyPolls;

  /** One frame from the host. */
  public synchronized void receive(byte[] frame) {
    if (corruptRequests > 0) {
      corruptRequests--;
      frame = flipLastBit(frame);
    }
    if (frame.length < 6 || ((frame[2] & 0xFF) << 8 | frame[3] & 0xFF) != frame.length - 6
        || crc(frame, frame.length - 2) != (short) ((frame[frame.length - 2] & 0xFF) << 8 | frame[frame.length - 1] & 0xFF)) {
      send(rBlock(R_EDC_ERROR));
      return;
    }
    int pcb = frame[1] & 0xFF;
    receivedPcbs.add(pcb);
    byte[] info = Arrays.copyOfRange(frame, 4, frame.length - 2);
    if ((pcb & 0x80) == 0) {
      onIBlock(pcb, info);
    } else if ((pcb & 0xC0) == 0x80) {
      onRBlock(pcb);
    } else if ((pcb & 0x20) == 0) {
      onSRequest(pcb & 0x1F, info);
    } else if ((pcb & 0x1F) == WTX && !responseParts.isEmpty()) {
      sendResponse();
    } else {
      send(rBlock(R_OTHER_ERROR));
    }
  }

  /** Clocks bytes out: zeros while busy or idle, then the answer. */
  public synchronized void clockOut(byte[] buffer, int length) {
    for (int i = 0; i < length; i++) {
      if (output == null || outputPosition == output.length || busyPolls > 0) {
        busyPolls = Math.max(0, busyPolls - 1);
        buffer[i] = 0;
      } else {
        buffer[i] = output[outputPosition++];
      }
    }
  }

  private void onIBlock(int pcb, byte[] info) {
    if ((pcb >> 6 & 1) != expectedHostSequence) {
      send(rBlock(R_OTHER_ERROR));
      return;
    }
    expectedHostSequence ^= 1;
    apdu.writeBytes(info);
    if ((pcb & 0x20) != 0) {
      send(rBlock(0));
      return;
    }
    byte[] response = card.transmit(apdu.toByteArray());
    apdu.reset();
    responseParts.clear();
    for (int offset = 0; offset < response.length; offset += ifsd) {
      responseParts.add(Arrays.copyOfRange(response, offset, Math.min(response.length, offset + ifsd)));
    }
    sendResponse();
  }

  private void onRBlock(int pcb) {
    boolean acknowledgesLast = (pcb & 0x0F) == 0 && (pcb >> 4 & 1) == sendSequence;
    if (acknowledgesLast && !responseParts.isEmpty()) {
      sendResponse();
    } else {
      send(lastSent);
    }
  }

  private void onSRequest(int type, byte[] info) {
    switch (type) {
      case RESYNCH:
        expectedHostSequence = 0;
        sendSequence = 0;
        apdu.reset();
        responseParts.clear();
        break;
      case IFS:
        ifsd = info.length == 1 ? info[0] & 0xFF : ByteBuffer.wrap(info).getShort() & 0xFFFF;
        break;
      case CIP:
        info = cip();
        break;
      default:
        send(rBlock(R_OTHER_ERROR));
        return;
    }
    send(block(0xE0 | type, info));
  }

  /** The next S(WTX) request, or the next part of the APDU response. */
  private void sendResponse() {
    if (waitingTimeExtensions > 0) {
      waitingTimeExtensions--;
      send(block(0xC0 | WTX, new byte[] {2}));
      return;
    }
    byte[] part = responseParts.poll();
    send(block(sendSequence << 6 | (responseParts.isEmpty() ? 0 : 0x20), part));
    sendSequence ^= 1;
  }

  /** Protocol version, issuer id, SPI layer with its parameters, data-link parameters, historical bytes. */
  private static byte[] cip() {
    byte[] historical = AtrTokenType.RALVITOR.getHistoricalAtr();
    ByteBuffer cip = ByteBuffer.allocate(25 + historical.length).put((byte) 1)
        .put((byte) 3).put(new byte[] {'R', 'L', 'V'}).put((byte) 1)
        // configuration, PWT ms, MCF kHz, PST ms, MPOT, SEGT us, SEAL, WUT us
        .put((byte) 12).put((byte) 0).put((byte) 5).putShort((short) 1000).put((byte) 1).put((byte) 1)
        .putShort((short) 200).putShort((short) 4095).putShort((short) 0)
        // BWT ms, IFSC
        .put((byte) 4).putShort((short) 300).putShort((short) IFSC)
        .put((byte) historical.length).put(historical);
    return cip.array();
  }

  private byte[] rBlock(int error) {
    return block(0x80 | expectedHostSequence << 4 | error, new byte[0]);
  }

  private static byte[] block(int pcb, byte[] info) {
    byte[] frame = ByteBuffer.allocate(info.length + 6).put(NAD).put((byte) pcb).putShort((short) info.length)
        .put(info).array();
    short crc = crc(frame, frame.length - 2);
    frame[frame.length - 2] = (byte) (crc >> 8);
    frame[frame.length - 1] = (byte) crc;
    return frame;
  }

  private void send(byte[] frame) {
    lastSent = frame;
    if (corruptAnswers > 0) {
      corruptAnswers--;
      frame = flipLastBit(frame);
    }
    output = frame;
    outputPosition = 0;
    busyPolls = BUSY_POLLS;
  }

  private static byte[] flipLastBit(byte[] frame) {
    byte[] copy = frame.clone();
    copy[copy.length - 1] ^= 1;
    return copy;
  }

  /** CRC-16/X-25 of the first length bytes. */
  private static short crc(byte[] data, int length) {
    int crc = 0xFFFF;
    for (int i = 0; i < length; i++) {
      crc ^= data[i] & 0xFF;
      for (int bit = 0; bit < 8; bit++) {
        crc = (crc & 1) != 0 ? crc >>> 1 ^ 0x8408 : crc >>> 1;
      }
    }
    return (short) ~crc;
  }
}
