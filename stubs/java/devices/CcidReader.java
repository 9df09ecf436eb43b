// Stand-in for a USB CCID smart-card reader with one slot holding the shared SmartCard: its USB
// descriptors (a CCID interface with bulk in/out and, unless it is a token, an interrupt endpoint,
// and the CCID class descriptor), and its firmware, which parses every CCID message it gets and
// answers by the CCID specification: IccPowerOn with the card's ATR (automatic voltage selection
// only where its features have it), IccPowerOff, SetParameters, and XfrBlock carrying T=1 blocks
// (ISO 7816-3: chaining both ways, R-blocks, S(IFS), S(RESYNCH), S(WTX)) or, at short APDU level,
// whole APDUs. Card insertion and removal go out on the interrupt endpoint as
// RDR_to_PC_NotifySlotChange. The UsbDeviceConnection stand-in hands transfers here.
package devices;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class CcidReader {
  private static final Map<String, CcidReader> READERS = new ConcurrentHashMap<>();
  private static final byte[] GONE = new byte[0];
  private static final int BULK_OUT = 0x01;
  private static final int BULK_IN = 0x82;
  private static final int INTERRUPT_IN = 0x83;
  private static final int FEATURES_TPDU = 0x000100B8; // voltage, clock, baud rate, PPS automatic; TPDU level
  private static final int FEATURES_APDU = 0x000200F6; // all automatic but voltage; short APDU level
  private static final int MAX_IFSD = 254;

  private final String name;
  private final boolean interruptEndpoint;
  private final boolean tpduLevel;
  private final SmartCard card = new SmartCard();
  private final BlockingQueue<byte[]> bulkIn = new LinkedBlockingQueue<>();
  private final BlockingQueue<byte[]> interrupt = new LinkedBlockingQueue<>();
  private byte[] pendingIn;
  private volatile boolean plugged = true;
  private boolean cardPresent = true;
  private boolean powered;

  // T=1, card side
  private boolean hostSequence;
  private boolean cardSequence;
  private int ifsd = 32;
  private final ByteArrayOutputStream command = new ByteArrayOutputStream();
  private byte[] response;
  private int responseOffset;
  private byte[] lastBlock;
  private boolean waitingTimeExtension;
  private boolean lineError;

  /**
   * interruptEndpoint: a reader with a slot (false: a token, card always in); tpduLevel: T=1 blocks
   * in XfrBlock (false: short APDUs).
   */
  public CcidReader(String name, boolean interruptEndpoint, boolean tpduLevel) {
    this.name = name;
    this.interruptEndpoint = interruptEndpoint;
    this.tpduLevel = tpduLevel;
    READERS.put(name, this);
  }

  public static CcidReader forDevice(String deviceName) {
    return READERS.get(deviceName);
  }

  public SmartCard card() {
    return card;
  }

  /** The device as UsbManager lists it. */
  public UsbDevice usbDevice() {
    UsbInterface usbInterface = new UsbInterface(0, 0, "CCID", 0x0B, 0, 0);
    UsbEndpoint out = new UsbEndpoint(BULK_OUT, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
    UsbEndpoint in = new UsbEndpoint(BULK_IN, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
    usbInterface.setEndpoints(interruptEndpoint
        ? new UsbEndpoint[] {out, in, new UsbEndpoint(INTERRUPT_IN, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 16)}
        : new UsbEndpoint[] {out, in});
    UsbConfiguration configuration = new UsbConfiguration(1, "CCID", 0x80, 50);
    configuration.setInterfaces(new UsbInterface[] {usbInterface});
    return new UsbDevice.Builder(name, 0x1209, 0x0001, 0, 0, 0, "Stand-in", "CCID reader", "1.00",
        new UsbConfiguration[] {configuration}, null, false, false, false, false, false)
        .build(new IUsbSerialReader.Stub() {
          @Override
          public String getSerial(String packageName) {
            return name;
          }
        });
  }

  /** Device, configuration, interface, CCID class and endpoint descriptors, as the host reads them. */
  public synchronized byte[] rawDescriptors() {
    ByteBuffer ccid = ByteBuffer.allocate(54).order(ByteOrder.LITTLE_ENDIAN)
        .put((byte) 54).put((byte) 0x21).putShort((short) 0x0110).put((byte) 0).put((byte) 0x07)
        .putInt(0x03).putInt(4000).putInt(4000).put((byte) 0).putInt(10752).putInt(344086).put((byte) 0)
        .putInt(MAX_IFSD).putInt(0).putInt(0).putInt(tpduLevel ? FEATURES_TPDU : FEATURES_APDU)
        .putInt(271).put((byte) 0xFF).put((byte) 0xFF).putShort((short) 0).put((byte) 0).put((byte) 1);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {18, 1, 0x10, 0x01, 0, 0, 0, 64, 0x09, 0x12, 0x01, 0, 0, 1, 1, 2, 0, 1});
    int endpoints = interruptEndpoint ? 3 : 2;
    int total = 9 + 9 + 54 + 7 * endpoints;
    out.writeBytes(new byte[] {9, 2, (byte) total, (byte) (total >> 8), 1, 1, 0, (byte) 0x80, 50});
    out.writeBytes(new byte[] {9, 4, 0, 0, (byte) endpoints, 0x0B, 0, 0, 0});
    out.writeBytes(ccid.array());
    out.writeBytes(new byte[] {7, 5, BULK_OUT, 2, 64, 0, 0});
    out.writeBytes(new byte[] {7, 5, (byte) BULK_IN, 2, 64, 0, 0});
    if (interruptEndpoint) {
      out.writeBytes(new byte[] {7, 5, (byte) INTERRUPT_IN, 3, 8, 0, 16});
    }
    return out.toByteArray();
  }

  public boolean isPlugged() {
    return plugged;
  }

  /** Pulled out of the port: every transfer fails from now on. */
  public void unplug() {
    plugged = false;
    bulkIn.add(GONE);
    interrupt.add(GONE);
  }

  public synchronized void insertCard() {
    if (!cardPresent) {
      cardPresent = true;
      interrupt.add(new byte[] {0x50, 0x03});
    }
  }

  public synchronized void removeCard() {
    if (cardPresent) {
      cardPresent = false;
      powered = false;
      interrupt.add(new byte[] {0x50, 0x02});
    }
  }

  /** The card asks for more time (S(WTX)) before its next answer. */
  public synchronized void requestWaitingTimeExtension() {
    waitingTimeExtension = true;
  }

  /** The next T=1 block the card sends is damaged on the line (its LRC does not match). */
  public synchronized void damageNextBlock() {
    lineError = true;
  }

  /** A host write to the bulk-out endpoint: one CCID message. */
  public synchronized int bulkOut(byte[] data, int length) {
    if (!plugged) {
      return -1;
    }
    ByteBuffer message = ByteBuffer.wrap(data, 0, length).order(ByteOrder.LITTLE_ENDIAN);
    if (length < 10 || length != 10 + message.getInt(1)) {
      return -1;
    }
    byte type = data[0];
    byte seq = data[6];
    byte[] payload = Arrays.copyOfRange(data, 10, length);
    switch (type) {
      case 0x62: // PC_to_RDR_IccPowerOn
        if (!cardPresent) {
          return answer(0x80, seq, true, 0xFE, 0, new byte[0], length);
        }
        if (data[7] == 0 && ((tpduLevel ? FEATURES_TPDU : FEATURES_APDU) & 0x08) == 0) {
          return answer(0x80, seq, true, 7, 0, new byte[0], length); // bPowerSelect 0 without automatic voltage
        }
        powered = true;
        hostSequence = false;
        cardSequence = false;
        ifsd = 32;
        command.reset();
        response = null;
        return answer(0x80, seq, false, 0, 0, card.atr(), length);
      case 0x63: // PC_to_RDR_IccPowerOff
        powered = false;
        return answer(0x81, seq, false, 0, 0, new byte[0], length);
      case 0x61: // PC_to_RDR_SetParameters
        if (!powered) {
          return answer(0x82, seq, true, 0xFE, data[7], new byte[0], length);
        }
        return answer(0x82, seq, false, 0, data[7], payload, length);
      case 0x6F: // PC_to_RDR_XfrBlock
        if (!powered) {
          return answer(0x80, seq, true, 0xFE, 0, new byte[0], length);
        }
        return answer(0x80, seq, false, 0, 0, tpduLevel ? t1(payload) : card.transmit(payload), length);
      // GetSlotStatus, GetParameters and every other command not handled above get
      // CMD_NOT_SUPPORTED here, while a CCID reader answers GetSlotStatus with the slot's status.
      default:
        return answer(0x81, seq, true, 0x00, 0, new byte[0], length);
    }
  }

  /** A host read from the bulk-in endpoint; a long message is read in several parts. */
  public int bulkIn(byte[] buffer, int length, int timeout) {
    if (!plugged) {
      return -1;
    }
    byte[] data;
    synchronized (this) {
      data = pendingIn;
      pendingIn = null;
    }
    if (data == null) {
      data = take(bulkIn, timeout);
    }
    if (data == null || data == GONE) {
      return -1;
    }
    int count = Math.min(length, data.length);
    System.arraycopy(data, 0, buffer, 0, count);
    if (count < data.length) {
      synchronized (this) {
        pendingIn = Arrays.copyOfRange(data, count, data.length);
      }
    }
    return count;
  }

  /** A host read from the interrupt endpoint; waits for the next slot change. */
  public int interruptIn(byte[] buffer, int length, int timeout) {
    if (!plugged) {
      return -1;
    }
    byte[] data = take(interrupt, timeout);
    if (data == null || data == GONE || !plugged) {
      return -1;
    }
    int count = Math.min(length, data.length);
    System.arraycopy(data, 0, buffer, 0, count);
    return count;
  }

  private static byte[] take(BlockingQueue<byte[]> queue, int timeout) {
    try {
      return timeout <= 0 ? queue.take() : queue.poll(timeout, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return null;
    }
  }

  private int answer(int type, byte seq, boolean failed, int error, int specific, byte[] data, int written) {
    int iccStatus = !cardPresent ? 2 : powered ? 0 : 1;
    ByteBuffer message = ByteBuffer.allocate(10 + data.length).order(ByteOrder.LITTLE_ENDIAN)
        .put((byte) type).putInt(data.length).put((byte) 0).put(seq)
        .put((byte) ((failed ? 0x40 : 0) | iccStatus)).put((byte) error).put((byte) specific).put(data);
    bulkIn.add(message.array());
    return written;
  }

  /** The card's side of T=1: takes the host's block and gives the block it sends back. */
  private byte[] t1(byte[] block) {
    int length = block.length;
    byte lrc = 0;
    for (byte b : block) {
      lrc ^= b;
    }
    if (length < 4 || length != 4 + (block[2] & 0xFF) || lrc != 0) {
      return send(block(0x80 | (hostSequence ? 0x10 : 0) | 0x01, new byte[0]));
    }
    int pcb = block[1] & 0xFF;
    byte[] info = Arrays.copyOfRange(block, 3, length - 1);
    if ((pcb & 0x80) == 0) { // I-block
      if (((pcb & 0x40) != 0) != hostSequence) {
        return send(block(0x80 | (hostSequence ? 0x10 : 0) | 0x02, new byte[0]));
      }
      hostSequence = !hostSequence;
      command.writeBytes(info);
      if ((pcb & 0x20) != 0) {
        return send(block(0x80 | (hostSequence ? 0x10 : 0), new byte[0]));
      }
      response = card.transmit(command.toByteArray());
      responseOffset = 0;
      command.reset();
      if (waitingTimeExtension) {
        waitingTimeExtension = false;
        return send(block(0xC3, new byte[] {1}));
      }
      return send(nextChunk());
    }
    // Only the error bits are read. An error-free R-block gets the next chunk even when its N(R)
    // equals the N(S) of the last I-block sent. ISO 7816-3 has the card send that I-block again in
    // that case.
    if ((pcb & 0xC0) == 0x80) { // R-block: an acknowledgement asks for the next chunk
      if ((pcb & 0x0F) == 0 && response != null) {
        return send(nextChunk());
      }
      return send(lastBlock);
    }
    switch (pcb & 0x3F) { // S-block
      case 0x01: // IFS request
        // Any value is taken here, zero too, while ISO 7816-3 allows an IFS only from 1 to 254.
        ifsd = info[0] & 0xFF;
        return send(block(0xE1, info));
      case 0x00: // RESYNCH request
        hostSequence = false;
        cardSequence = false;
        return send(block(0xE0, new byte[0]));
      case 0x23: // WTX response: the answer follows
        return send(nextChunk());
      default:
        return send(block(0x80 | (hostSequence ? 0x10 : 0) | 0x02, new byte[0]));
    }
  }

  private byte[] nextChunk() {
    int count = Math.min(ifsd, response.length - responseOffset);
    byte[] chunk = Arrays.copyOfRange(response, responseOffset, responseOffset + count);
    responseOffset += count;
    boolean more = responseOffset < response.length;
    if (!more) {
      response = null;
    }
    byte[] block = block((cardSequence ? 0x40 : 0) | (more ? 0x20 : 0), chunk);
    cardSequence = !cardSequence;
    return block;
  }

  private byte[] send(byte[] block) {
    lastBlock = block;
    if (lineError) {
      lineError = false;
      byte[] damaged = block.clone();
      damaged[damaged.length - 1] ^= 0x5A;
      return damaged;
    }
    return block;
  }

  private static byte[] block(int pcb, byte[] info) {
    byte[] block = new byte[4 + info.length];
    block[1] = (byte) pcb;
    block[2] = (byte) info.length;
    System.arraycopy(info, 0, block, 3, info.length);
    byte lrc = 0;
    for (int i = 0; i < block.length - 1; i++) {
      lrc ^= block[i];
    }
    block[block.length - 1] = lrc;
    return block;
  }
}
