// Stand-in for androidx.biometric's BiometricPrompt.PromptInfo.
package dialogs;

public class PromptDetails {
  public final String title;
  public final int confirmationFlags;
  public final String negativeText;

  /**
   * Accepts an empty title; androidx's PromptInfo.Builder.build() throws IllegalArgumentException
   * for one.
   */
  public PromptDetails(String title, int confirmationFlags, String negativeText) {
    this.title = title;
    this.confirmationFlags = confirmationFlags;
    this.negativeText = negativeText;
  }
}
