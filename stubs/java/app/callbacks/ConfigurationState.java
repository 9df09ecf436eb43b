// Stand-in for Compose UI's LocalConfiguration state: holds the current Configuration.
package app.callbacks;

import android.content.res.Configuration;

public class ConfigurationState {
  private Configuration value;

  public void setValue(Configuration value) {
    this.value = value;
  }
}
