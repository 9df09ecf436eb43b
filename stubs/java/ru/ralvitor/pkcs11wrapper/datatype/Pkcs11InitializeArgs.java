// Stand-in for the PKCS#11 wrapper's Pkcs11InitializeArgs (C_Initialize arguments) and its builder.
package ru.ralvitor.pkcs11wrapper.datatype;

/**
 * The builder's OS locking flag defaults to false; build() copies it.
 */
public final class Pkcs11InitializeArgs {
  public final boolean osLockingOk;

  private Pkcs11InitializeArgs(boolean osLockingOk) {
    this.osLockingOk = osLockingOk;
  }

  public static final class Builder {
    private boolean osLockingOk;

    public Builder setOsLockingOk(boolean osLockingOk) {
      this.osLockingOk = osLockingOk;
      return this;
    }

    public Pkcs11InitializeArgs build() {
      return new Pkcs11InitializeArgs(osLockingOk);
    }
  }
}
