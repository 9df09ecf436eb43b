// Stand-in for the smart card that every reader stand-in holds (USB CCID, NFC tag, Bluetooth token,
// SPI secure element): its ATR carries the token type's historical bytes, and it answers APDUs by
// ISO 7816-4: GET DATA 5F51 (the ATR), the reset command, SELECT by AID of its one application,
// GET CHALLENGE, and 6D00 for any other instruction.
package devices;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;

import ru.ralvitor.rtcore.reader.atr.AtrTokenType;

public final class SmartCard {
  /** The AID of the card's one application. */
  public static final byte[] AID = {(byte) 0xF0, 'R', 'A', 'L', 'V', 0x01};

  private static final byte[] OK = {(byte) 0x90, 0x00};
  private final SecureRandom random = new SecureRandom();
  private boolean selected;

  /** TS, T0 (TA1 TB1 TC1 TD1, 8 historical bytes), TA1 TB1 TC1, TD1 and TD2 for T=1, IFSC 254, BWI/CWI, TCK. */
  public byte[] atr() {
    ByteArrayOutputStream atr = new ByteArrayOutputStream();
    byte[] historical = AtrTokenType.RALVITOR.getHistoricalAtr();
    atr.writeBytes(new byte[] {0x3B, (byte) (0xF0 | historical.length), 0x11, 0x00, 0x00, (byte) 0x81, 0x31, (byte) 0xFE, 0x45});
    atr.writeBytes(historical);
    byte tck = 0;
    byte[] bytes = atr.toByteArray();
    for (int i = 1; i < bytes.length; i++) {
      tck ^= bytes[i];
    }
    atr.write(tck);
    return atr.toByteArray();
  }

  public synchronized boolean isSelected() {
    return selected;
  }

  /** Answers one command APDU (short form: CLA INS P1 P2 [Lc data] [Le]). */
  public synchronized byte[] transmit(byte[] apdu) {
    if (apdu.length < 4) {
      return sw(0x67, 0x00);
    }
    int cla = apdu[0] & 0xFF;
    int ins = apdu[1] & 0xFF;
    int p1 = apdu[2] & 0xFF;
    int p2 = apdu[3] & 0xFF;
    byte[] data = new byte[0];
    int le = -1;
    if (apdu.length == 5) {
      le = apdu[4] & 0xFF;
    } else if (apdu.length > 5) {
      int lc = apdu[4] & 0xFF;
      if (apdu.length < 5 + lc || apdu.length > 6 + lc) {
        return sw(0x67, 0x00);
      }
      data = Arrays.copyOfRange(apdu, 5, 5 + lc);
      if (apdu.length == 6 + lc) {
        le = apdu[5 + lc] & 0xFF;
      }
    }
    if (cla == 0x80 && ins == 0x00) {
      selected = false;
      return OK.clone();
    }
    if (cla != 0x00) {
      return sw(0x6E, 0x00);
    }
    switch (ins) {
      case 0xCA:
        return p1 == 0x5F && p2 == 0x51 ? withOk(atr()) : sw(0x6A, 0x88);
      case 0xA4:
        if (p1 != 0x04) {
          return sw(0x6A, 0x86);
        }
        selected = Arrays.equals(data, AID);
        return selected ? OK.clone() : sw(0x6A, 0x82);
      case 0x84:
        // With no Le (le stays -1) this still returns 256 bytes, while under ISO 7816-4 an absent
        // Le means no response data is expected.
        byte[] challenge = new byte[le <= 0 ? 256 : le];
        random.nextBytes(challenge);
        return withOk(challenge);
      default:
        return sw(0x6D, 0x00);
    }
  }

  private static byte[] sw(int sw1, int sw2) {
    return new byte[] {(byte) sw1, (byte) sw2};
  }

  private static byte[] withOk(byte[] data) {
    byte[] response = Arrays.copyOf(data, data.length + 2);
    response[data.length] = (byte) 0x90;
    return response;
  }
}
