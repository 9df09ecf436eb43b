// Stand-in for Compose UI's LayoutNode: D is its layout delegate, with the measure pass (p) and the
// optional lookahead pass (q) whose child delegates can be marked dirty.
package h1;

public class v_2 {
  public final Delegate D = new Delegate();

  /** Stand-in for Compose UI's LayoutNodeLayoutDelegate. */
  public static class Delegate {
    public final MeasurePass p = new MeasurePass();
    public LookaheadPass q;
  }

  /** Stand-in for its MeasurePassDelegate: x is "child delegates dirty". */
  public static class MeasurePass {
    public boolean x;
  }

  /** Stand-in for its LookaheadPassDelegate: s is "child delegates dirty". */
  public static class LookaheadPass {
    public boolean s;
  }
}
