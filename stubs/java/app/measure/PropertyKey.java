// Stand-in for Compose UI's AlignmentLine.
package app.measure;

public class PropertyKey {
  public final String name;

  public PropertyKey(String name) {
    this.name = name;
  }
}
