// Stand-in for a draw node whose optional onDraw callback gets the canvas and the graphics layer.
package app.state;

import kotlin.jvm.functions.Function2;

public class StateHolder {
  public Function2 onDraw;
}
