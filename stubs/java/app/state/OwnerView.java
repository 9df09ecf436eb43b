// Stand-in for Compose UI's Owner (AndroidComposeView), in the package another issue fills: told when a
// batch of tree changes ends.
package app.state;

public interface OwnerView {
  void onEndApplyChanges();
}
