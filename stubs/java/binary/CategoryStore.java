// Stand-in for expo-notifications' notification categories store: the saved categories by identifier.
package binary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import model.NotificationAction;

public class CategoryStore {
  public static class Category {
    public final List<NotificationAction> actions;

    public Category(List<NotificationAction> actions) {
      this.actions = actions;
    }
  }

  public final Map<String, Category> categories = new HashMap<>();

  public Category readCategory(String identifier) {
    return categories.get(identifier);
  }
}
