/*
 * Adapts captured arguments into a two-argument composable callback: invoke takes the composer and
 * an unused Integer, and mode picks between providing values around content (mode 0) or calling a
 * captured block with second (any other mode).
 */
package app.callbacks;

import composables.ComposableBlock;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ArgsForwarder implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int count;

    public ArgsForwarder(Object first, Object second, int count, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0 -> {
                ProvidedEntry[] updates = (ProvidedEntry[]) first;
                Function2 content = (Function2) second;
                ComposeContext composer = (ComposeContext) a;
                int invalidation = (Integer) b;
                // Mode 0 sets bit 0 before changedFlags, so count 2 passes changedFlags(3).
                LocalProviders.provideValues(updates, content, composer, LocalProviders.changedFlags(count | 1));
            }
            default -> {
                ComposableBlock element = (ComposableBlock) first;
                ComposeContext composer = (ComposeContext) a;
                int marker = (Integer) b;
                // Other modes set bit 0 after changedFlags, so count 2 gives changedFlags(2) | 1.
                int flags = LocalProviders.changedFlags(count) | 1;
                element.call(second, composer, flags);
            }
        }
        return Unit.INSTANCE;
    }
}
