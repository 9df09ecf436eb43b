// Stand-in for kotlin.Unit under its renamed member (a = INSTANCE).
package Dc;

import kotlin.Unit;

public final class u_2 {
  public static final Unit a = Unit.INSTANCE;
}
