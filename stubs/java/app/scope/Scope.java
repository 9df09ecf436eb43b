// Stand-in for Compose UI's DrawScope: its draw context.
package app.scope;

import android.graphics.Canvas;

public class Scope {
  private final DrawContext context;

  public Scope(DrawContext context) {
    this.context = context;
  }

  public DrawContext drawContext() {
    return context;
  }

  /** Stand-in for Compose UI's DrawContext: canvas (r), size (z/Q), owner node (Y), layer (Z). */
  public static class DrawContext {
    private final Canvas canvas;
    private long size;
    public Object Y;
    public Object Z;

    public DrawContext(Canvas canvas, long size) {
      this.canvas = canvas;
      this.size = size;
    }

    public Canvas r() {
      return canvas;
    }

    public long z() {
      return size;
    }

    public void Q(long size) {
      this.size = size;
    }
  }
}
