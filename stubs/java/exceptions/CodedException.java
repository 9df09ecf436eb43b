// Stand-in for expo-location's coded errors, numbered; 21 is "current location is unavailable".
package exceptions;

public class CodedException extends RuntimeException {
  public final int code;

  public CodedException(int code) {
    super(code == 21 ? "Current location is unavailable. Make sure that location services are enabled" : "Location error " + code);
    this.code = code;
  }
}
