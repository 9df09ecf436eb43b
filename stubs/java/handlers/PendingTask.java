// Stand-in for a resume task posted to a Handler: runs its block.
package handlers;

public class PendingTask implements Runnable {
  private final Runnable block;

  public PendingTask(Runnable block) {
    this.block = block;
  }

  @Override
  public void run() {
    block.run();
  }
}
