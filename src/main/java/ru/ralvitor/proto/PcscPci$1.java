/*
 * Fills a per-ordinal table of switch case labels for GeneratedMessageLite.MethodToInvoke during
 * static initialization, so later lookups are plain array reads.
 */
package ru.ralvitor.proto;

import com.google.protobuf.GeneratedMessageLite;


class PcscPci$1 {
    /**
     * One slot per GeneratedMessageLite.MethodToInvoke constant, holding the case label for that ordinal. A slot left at 0
     * matches no case label.
     */
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // The first store assigns label 1 to ordinal 3, and each later store takes the next
            // label.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinal 2 is stored third and maps to label 3. No ordinal in this table maps to a
            // label equal to itself.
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
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // After this final store, ordinals 0 through 6 all hold nonzero labels.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
