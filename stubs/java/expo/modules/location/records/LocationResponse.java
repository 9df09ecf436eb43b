// Stand-in for expo-location's LocationResponse record: a location as sent to JavaScript.
package expo.modules.location.records;

import android.location.Location;

public class LocationResponse {
  public final double latitude;
  public final double longitude;
  public final long timestamp;

  public LocationResponse(Location location) {
    latitude = location.getLatitude();
    longitude = location.getLongitude();
    timestamp = location.getTime();
  }
}
