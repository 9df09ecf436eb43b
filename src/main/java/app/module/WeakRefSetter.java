/*
 * Function0 that publishes or withdraws a RuStorePushModule in the static ModuleSlot.module slot.
 * Kind 0 stores a WeakReference to the target, replacing any earlier one; other kinds clear the
 * slot. Because the slot holds only a WeakReference, it does not keep the module from being
 * garbage collected.
 */
package app.module;

import kotlin.Unit;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class WeakRefSetter implements Function0 {

    public final int kind;
    public final RuStorePushModule target;

    public WeakRefSetter(RuStorePushModule target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RuStorePushModule moduleRef = this.target;
                WeakReference ref = new WeakReference(moduleRef);
                ModuleSlot.module = ref;
                return Unit.INSTANCE;
            }
            default: {
                // Clear the shared reference only if it still points at this module
                RuStorePushModule moduleRef = this.target;
                Reference current = ModuleSlot.module;
                RuStorePushModule currentRef = null;
                if (current != null) {
                    currentRef = (RuStorePushModule) current.get();
                }

                // Identity comparison: if another module has since taken the slot, or the referent
                // was collected so get returned null, the slot is left as it is.
                if (currentRef == moduleRef) {
                    ModuleSlot.module = null;
                }

                return Unit.INSTANCE;
            }
        }
    }
}
