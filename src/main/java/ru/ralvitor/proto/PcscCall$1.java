/*
 * Maps GeneratedMessageLite.MethodToInvoke ordinals to switch case labels 1 through 7, filled once
 * during class initialization. Labels follow the order of the stores below, not ordinal order.
 */
package ru.ralvitor.proto;

import com.google.protobuf.GeneratedMessageLite;


class PcscCall$1 {
    /**
     * Indexed by GeneratedMessageLite.MethodToInvoke ordinal, and each stored value is a switch case label. Ordinals never stored
     * stay 0 and match no label.
     */
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 takes label 1, so a switch reading this table for that constant runs its
            // first case.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinal 0 gets label 6 because labels count up in store order, and ordinal 0 is
            // stored sixth.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The last store gives ordinal 1 label 7, the highest label in the table.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
