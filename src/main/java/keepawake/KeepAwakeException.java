/*
 * Builds coded exceptions whose message is chosen by the constructor overload and, for some
 * overloads, by an integer kind. Each constructor hands a finished message and an optional cause
 * to CodedException. The two static helpers map a kind to a fixed text or to a keychain-specific
 * text, and any kind they do not list falls to a default message.
 */
package keepawake;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Reflection;

import expo.modules.interfaces.permissions.Permissions;
import expo.modules.kotlin.exception.CodedException;

import java.security.GeneralSecurityException;

import kotlin.reflect.KType;

import kotlin.text.StringsKt;

public final class KeepAwakeException extends CodedException {
  /**
   * The kind selects a fixed message through messageFor; kind 0, which the activate function uses
   * when no activity is found, falls to the default text 'Unable to activate keep awake'.
   */
  public KeepAwakeException(int kind) {
    super(messageFor(kind), null);
  }

  public KeepAwakeException(int kind, String subject, String detail) {
    // Kind 20 builds a thread-mismatch message; any other kind builds a database message, which is
    // trimmed so that a null detail gives 'Could not open database x.' with no trailing space.
    super(kind == 20
        ? "Expected to run on " + detail + " thread, but was run on " + subject
        : StringsKt.trim("Could not open database " + subject + ". " + (detail == null ? "" : detail)).toString(), null);
  }

  public KeepAwakeException(String reason) {
    super("An error occurred when accessing the keystore: " + (reason != null ? reason : "unknown"), null);
  }

  public KeepAwakeException(KType argumentType, KType expectedType) {
    super("Argument type '" + argumentType + "' is not compatible with expected type '" + expectedType + "'.", null);
  }

  public KeepAwakeException(String... permissions) {
    // A limit of -1 joins every name without truncation, so {"A", "B"} gives 'Missing permissions:
    // A, B', while an empty array leaves nothing after the colon and space.
    super("Missing permissions: " + ArraysKt.joinToString(permissions, ", ", "", "", -1, "...", null), null);
  }

  public KeepAwakeException(String reason, String key, String keychain, GeneralSecurityException cause) {
    super("Could not encrypt the value for key '" + key + "' under keychain '" + keychain + "'. Caused by: "
        + (reason == null ? "unknown" : reason), cause);
  }

  public KeepAwakeException(String reason, String key, String keychain, Exception cause, int kind) {
    super(keychainFailureMessage(reason, key, keychain, kind), cause);
  }

  public KeepAwakeException(String message, Throwable cause) {
    super(message, cause);
  }

  private static String messageFor(int kind) {
    switch (kind) {
      case 6:
        return "SecureStore keys must not be null";
      case 9:
        return "Another share request is being processed now.";
      case 11:
        return "Access to closed resource";
      case 15:
        return "Invalid bind parameter";
      case 18:
        return "The app context has been lost";
      case 21:
        return "The current activity is no longer available";
      case 23:
        return Reflection.getOrCreateKotlinClass(Permissions.class) + " module not found, make sure that everything is linked correctly";
      case 24:
        return "The react context has been lost";
      case 29:
        return "Cannot convert provided JavaScriptObject to the SharedObject, because it doesn't contain valid id";
      default:
        return "Unable to activate keep awake";
    }
  }

  private static String keychainFailureMessage(String reason, String key, String keychain, int kind) {
    // A null reason is reported as 'unknown'. Kind 3 reports a delete failure and kind 7 a write
    // failure; every other kind, including 0, reports a decryption failure.
    String cause = reason == null ? "unknown" : reason;
    switch (kind) {
      case 3:
        return "Could not delete the value for key '" + key + "' under keychain '" + keychain + "'. Caused by: "
            + cause;
      case 7:
        return "An error occurred when writing to key: '" + key + "' under keychain: '" + keychain
            + "'. Caused by: " + cause;
      default:
        return "Could not decrypt the value for key '" + key + "' under keychain '" + keychain + "'. Caused by: "
            + cause;
    }
  }
}
