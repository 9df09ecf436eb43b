// Stand-in for Compose UI's Placeable: placed at a position.
package app.measure;

public class MeasureItem {
  public int x = -1;
  public int y = -1;
}
