// Stand-in for Compose UI's Placeable.PlacementScope.
package app.measure;

public class MeasureCollector {
  public static void place(MeasureCollector scope, MeasureItem item, int x, int y) {
    item.x = x;
    item.y = y;
  }
}
