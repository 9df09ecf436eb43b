// Stand-in for the RuStore push client's notification defaults from the manifest.
package hg;

public class a_2 {
  public final Integer icon;
  public final Integer color;
  public final String channelId;

  public a_2(Integer icon, Integer color, String channelId) {
    this.icon = icon;
    this.color = color;
    this.channelId = channelId;
  }
}
