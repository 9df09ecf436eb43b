// Stand-in for Compose UI's graphics layer: its transform record and draw block.
package app.holder;

import app.scope.Scope;

import java.util.function.Consumer;

public class ScopeHolder {
  public Object record;
  public boolean enabled;
  public boolean applyRecord;
  public Consumer<Scope> block;

  public void draw(Scope scope) {
    if (block != null) {
      block.accept(scope);
    }
  }
}
