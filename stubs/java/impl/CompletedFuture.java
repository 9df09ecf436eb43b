// Stand-in for CameraX's already fetched observable data.
package impl;

public final class CompletedFuture {
    public final ValueResult result;

    public CompletedFuture(ValueResult result) {
        this.result = result;
    }
}
