// Stand-in for an NFC token held to the phone: a tag exposing IsoDep whose chip is the shared
// SmartCard. It gives the intent the phone delivers when the tag enters the field, can be taken away
// (after which the tag is lost) and the adapter can be switched off (every tag is lost and the
// adapter's state broadcast goes out). IsoDep reaches it through shadows.ShadowIsoDepTag.
package devices;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IsoDepTag {
  private static final Map<ByteBuffer, IsoDepTag> TAGS = new ConcurrentHashMap<>();

  public final SmartCard card = new SmartCard();
  private final byte[] id;
  private volatile boolean present;

  public IsoDepTag(byte[] id) {
    this.id = id.clone();
    TAGS.put(ByteBuffer.wrap(this.id), this);
  }

  /** The tag a Tag object stands for, found by its id. */
  public static IsoDepTag of(Tag tag) {
    return TAGS.get(ByteBuffer.wrap(tag.getId()));
  }

  /** Brings the tag into the field: the tech-discovered intent carrying the Tag. */
  public Intent discovered() {
    present = true;
    Tag tag = Tag.createMockTag(id, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 0L);
    return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_TAG, tag)
        .putExtra(NfcAdapter.EXTRA_ID, id);
  }

  public void takeAway() {
    present = false;
  }

  /** Switching the adapter off loses every tag in the field and broadcasts the new state. */
  public static void switchAdapterOff(Context context) {
    for (IsoDepTag tag : TAGS.values()) {
      tag.takeAway();
    }
    context.sendBroadcast(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        .putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF));
  }

  public void connect() throws TagLostException {
    if (!present) {
      throw new TagLostException("Tag was lost.");
    }
  }

  /** Hands the APDU to the card and gives back its answer, while the tag is in the field. */
  public byte[] transceive(byte[] apdu) throws TagLostException {
    connect();
    return card.transmit(apdu);
  }
}
