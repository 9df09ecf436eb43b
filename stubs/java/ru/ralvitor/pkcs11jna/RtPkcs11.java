// Stand-in for the PKCS#11 wrapper's JNA interface of librtpkcs11ecp. The library is loaded
// for real (Native.load); the wrapper stand-in does the token's work in Java, so no function is mapped.
package ru.ralvitor.pkcs11jna;

import com.sun.jna.Library;

public interface RtPkcs11 extends Library {
}
