// Stand-in for the runtime exceptions the merged code throws by kind (no branch matched, interrupted wait).
package failures;

public class RuntimeFailure extends RuntimeException {
  public final int kind;

  public RuntimeFailure(int kind) {
    this.kind = kind;
  }

  public RuntimeFailure(int kind, Throwable cause) {
    super(cause);
    this.kind = kind;
  }
}
