// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback.
package prompt;

public interface PromptCallback {
}
