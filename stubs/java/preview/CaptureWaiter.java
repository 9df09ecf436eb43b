// Stand-in for Camera2CapturePipeline's result waiter.
package preview;

public final class CaptureWaiter {
}
