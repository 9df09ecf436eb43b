// Stand-in for Camera2CapturePipeline's result check.
package camera2;

public final class ResultCondition {
    public final int kind;

    public ResultCondition(int kind) {
        this.kind = kind;
    }
}
