// Stand-in for Compose UI's Owner (AndroidComposeView): told when a batch of tree changes ends.
package app.state;

public interface OwnerView {
  void onEndApplyChanges();
}
