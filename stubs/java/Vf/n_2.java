// Stand-in for the RuStore push client's region source: b reads the device's country id.
package Vf;

public class n_2 {
  public final CountrySource b;

  public n_2(CountrySource b) {
    this.b = b;
  }

  /** Stand-in for the source of the country id. */
  public interface CountrySource {
    String getCountryId();
  }
}
