// Stand-in for the RuStore push client's region source: countrySource reads the device's country id.
package ru.rustore.sdk.pushclient;

public class RegionSource {
  public final CountrySource countrySource;

  public RegionSource(CountrySource countrySource) {
    this.countrySource = countrySource;
  }

  /** Stand-in for the source of the country id. */
  public interface CountrySource {
    String getCountryId();
  }
}
