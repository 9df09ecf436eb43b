// Stand-in for the PKCS#11 wrapper's RtPkcs11HighLevelFactory (makes the object-level wrappers).
package ru.ralvitor.pkcs11wrapper.ralvitor.main;

public final class RtPkcs11HighLevelFactory {
}
