// Stand-in for kotlinx.coroutines' producer coroutine type that owns a channel.
package channels;

public interface ChannelOwner {
}
