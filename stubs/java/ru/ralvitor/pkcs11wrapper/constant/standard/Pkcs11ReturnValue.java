// Stand-in for the PKCS#11 wrapper's Pkcs11ReturnValue: the standard CKR_* codes (values of
// the PKCS#11 specification).
package ru.ralvitor.pkcs11wrapper.constant.standard;

public enum Pkcs11ReturnValue {
  CKR_HOST_MEMORY(0x02),
  CKR_GENERAL_ERROR(0x05),
  CKR_FUNCTION_FAILED(0x06),
  CKR_DATA_INVALID(0x20),
  CKR_DATA_LEN_RANGE(0x21),
  CKR_DEVICE_ERROR(0x30),
  CKR_DEVICE_MEMORY(0x31),
  CKR_DEVICE_REMOVED(0x32),
  CKR_FUNCTION_NOT_SUPPORTED(0x54),
  CKR_KEY_HANDLE_INVALID(0x60),
  CKR_KEY_SIZE_RANGE(0x62),
  CKR_KEY_TYPE_INCONSISTENT(0x63),
  CKR_KEY_FUNCTION_NOT_PERMITTED(0x68),
  CKR_MECHANISM_INVALID(0x70),
  CKR_MECHANISM_PARAM_INVALID(0x71),
  CKR_OBJECT_HANDLE_INVALID(0x82),
  CKR_OPERATION_ACTIVE(0x90),
  CKR_PIN_INCORRECT(0xA0),
  CKR_PIN_INVALID(0xA1),
  CKR_PIN_LEN_RANGE(0xA2),
  CKR_PIN_EXPIRED(0xA3),
  CKR_PIN_LOCKED(0xA4),
  CKR_SESSION_COUNT(0xB1),
  CKR_SESSION_HANDLE_INVALID(0xB3),
  CKR_SESSION_PARALLEL_NOT_SUPPORTED(0xB4),
  CKR_SESSION_EXISTS(0xB6),
  CKR_SESSION_READ_ONLY_EXISTS(0xB7),
  CKR_TOKEN_NOT_PRESENT(0xE0),
  CKR_TOKEN_NOT_RECOGNIZED(0xE1),
  CKR_USER_ALREADY_LOGGED_IN(0x100),
  CKR_USER_NOT_LOGGED_IN(0x101),
  CKR_USER_PIN_NOT_INITIALIZED(0x102),
  CKR_USER_ANOTHER_ALREADY_LOGGED_IN(0x104),
  CKR_CRYPTOKI_NOT_INITIALIZED(0x190);

  private final long value;

  Pkcs11ReturnValue(long value) {
    this.value = value;
  }

  public long getAsLong() {
    return value;
  }

  /** The code with this value, or null for one outside the standard set (vendor codes). */
  public static Pkcs11ReturnValue nullableFromValue(long value) {
    for (Pkcs11ReturnValue code : values()) {
      if (code.value == value) {
        return code;
      }
    }
    // A standard code missing from this list, such as CKR_OK (0), also gives null here, though the
    // wrapper's full enum has it.
    return null;
  }
}
