// Stand-in for CameraX LiveDataObservable.Result: a value or an error.
package impl;

public final class ValueResult {
    public final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }
}
