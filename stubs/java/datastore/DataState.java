// Stand-in for DataStore's State: data read from the store, with the version it was read at.
package datastore;

public class DataState {
  public final byte[] data;
  public final int version;

  public DataState(byte[] data, int version) {
    this.data = data;
    this.version = version;
  }
}
