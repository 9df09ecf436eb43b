// Stand-in for NotificationCompat.Action.
package notification;

import android.app.PendingIntent;
import android.os.Bundle;
import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras;
    public final NotificationInput[] inputs;
    public final NotificationInput[] dataOnlyInputs;
    public final boolean allowGeneratedReplies;
    public final boolean showsUserInterface;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, NotificationInput[] inputs,
            NotificationInput[] dataOnlyInputs, boolean allowGeneratedReplies, boolean showsUserInterface) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        // Null extras stay null here, whereas NotificationCompat.Action substitutes an empty
        // Bundle.
        this.extras = extras;
        this.inputs = inputs;
        this.dataOnlyInputs = dataOnlyInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.showsUserInterface = showsUserInterface;
    }
}
