// Stand-in for androidx.core's RemoteInput: a text reply field of an action.
package compat;

import android.app.RemoteInput;
import android.os.Bundle;
import java.util.Set;

public class RemoteInputSpec {
  public final String resultKey;
  public final Bundle extras;
  public final Set<String> allowedDataTypes;

  public RemoteInputSpec(String resultKey, Bundle extras, Set<String> allowedDataTypes) {
    this.resultKey = resultKey;
    this.extras = extras;
    this.allowedDataTypes = allowedDataTypes;
  }

  /**
   * No label or choices are set, unlike androidx's RemoteInput conversion.
   */
  public RemoteInput toRemoteInput() {
    RemoteInput.Builder builder = new RemoteInput.Builder(resultKey).addExtras(extras);
    for (String type : allowedDataTypes) {
      builder.setAllowDataType(type, true);
    }
    return builder.build();
  }
}
