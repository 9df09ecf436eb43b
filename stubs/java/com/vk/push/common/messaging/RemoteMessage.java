// Stand-in for the VK push SDK's RemoteMessage: X is the message's extras bundle.
package com.vk.push.common.messaging;

import android.os.Bundle;

public class RemoteMessage {
  public final Bundle X;

  public RemoteMessage(Bundle extras) {
    X = extras;
  }
}
