/*
 * An immutable pair of fields; the array reference is stored as passed, without copying.
 */
package app.token;

/** One hash of a signing batch: the caller's id and the decoded digest. */
public final class HashEntry {
    public final String id;
    public final byte[] hash;

    public HashEntry(String id, byte[] hash) {
        this.id = id;
        this.hash = hash;
    }
}
