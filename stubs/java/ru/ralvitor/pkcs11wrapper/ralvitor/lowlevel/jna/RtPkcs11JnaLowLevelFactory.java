// Stand-in for the PKCS#11 wrapper's RtPkcs11JnaLowLevelFactory (makes the low-level JNA structures).
package ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna;

public final class RtPkcs11JnaLowLevelFactory {
}
