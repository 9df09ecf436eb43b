/*
 * Builds a static table from MethodToInvoke ordinal to switch case label, assigned once when the
 * class first initializes. Each store sits in its own try block that catches NoSuchFieldError.
 */
package ru.ralvitor.proto;

import com.google.protobuf.GeneratedMessageLite;


class PcscMessage$1 {
    /**
     * Needs at least seven GeneratedMessageLite.MethodToInvoke constants. An index past the end throws
     * ArrayIndexOutOfBoundsException, which the catches below do not handle, so class
     * initialization fails.
     */
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Stores go to ordinals 3, 4, 2, 5, 6, 0 and 1, taking labels 1 to 7 in that order.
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
            // Ordinal 5 is the fourth store, so its label is 4, one less than its ordinal.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinal 1 is stored last and gets label 7.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
