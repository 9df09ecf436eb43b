// Stand-in for kotlinx.coroutines' channel coroutine scope: completing it closes its channel.
package channels;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public class ChannelScope {
  public final Channel<Object> channel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);

  public void complete(Throwable cause) {
    channel.close(cause);
  }
}
