// Stand-in for Kotlin's NoWhenBranchMatchedException: a when with no matching branch.
package errors;

public class BranchException extends RuntimeException {
  public BranchException(int branch) {
    super("No when branch matched (" + branch + ")");
  }
}
