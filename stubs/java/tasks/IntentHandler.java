// Stand-in for a handler of delivered intents.
package tasks;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
