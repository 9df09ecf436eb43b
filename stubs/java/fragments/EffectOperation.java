// Stand-in for a fragment special-effects operation.
package fragments;

public final class EffectOperation {
}
