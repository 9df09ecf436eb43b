// Stand-in for Compose UI's ReusableGraphicsLayerScope: shape (o), size (q), layout direction (s),
// density (r) and the outline made from them (u).
package T0;

public class v_2 {
  public Shape o;
  public long q;
  public Object s;
  public Object r;
  public Object u;

  /** Stand-in for Compose UI's Shape: a() makes its outline for a size, direction and density. */
  public interface Shape {
    Object a(long size, Object layoutDirection, Object density);
  }
}
