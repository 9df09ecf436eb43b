// Stand-in for an index range (start and end) of a merged role's source.
package bounds;

public class IndexSpan {
  public final int start;
  public final int end;

  public IndexSpan(int start, int end) {
    this.start = start;
    this.end = end;
  }
}
