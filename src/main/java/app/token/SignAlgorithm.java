/*
 * Each constant fixes four values, set once in the constructor and read through public final
 * fields. ENTRIES lists both constants in declaration order, with the 256-bit key first.
 */
package app.token;

import java.util.List;

/**
 * The signature algorithms the module signs with: GOST R 34.10-2012 with a 256-bit key over a
 * 32-byte GOST R 34.11-2012 hash, and with a 512-bit key over a 64-byte hash.
 */
public enum SignAlgorithm {
    GOST_R_34_10_2012_256("1.2.643.7.1.1.1.1", 32, "1.2.643.7.1.1.2.2", 0x00001201L),
    GOST_R_34_10_2012_512("1.2.643.7.1.1.1.2", 64, "1.2.643.7.1.1.2.3", 0xD4321006L);

    /**
     * List.of builds an unmodifiable list once from values(), so callers share it instead of
     * getting a new cloned array on every values() call.
     */
    public static final List<SignAlgorithm> ENTRIES = List.of(values());

    /** The certificate's public key algorithm OID. */
    public final String publicKeyOid;
    public final int hashLength;
    /** The private key's CKA_GOSTR3411_PARAMS: the hash algorithm OID. */
    public final String digestParamsOid;
    /** The PKCS#11 mechanism: CKM_GOSTR3410 or CKM_GOSTR3410_512. */
    public final long mechanismType;

    SignAlgorithm(String publicKeyOid, int hashLength, String digestParamsOid, long mechanismType) {
        this.publicKeyOid = publicKeyOid;
        this.hashLength = hashLength;
        this.digestParamsOid = digestParamsOid;
        this.mechanismType = mechanismType;
    }
}
