/*
 * Bundles two flags and five untyped slots whose meaning depends on which constructor filled them:
 * a camera control with its sequential executor, a set of database settings, or a notification
 * action with icon, title and intent. OptionUpdateTask reads and writes active, updating and
 * completer from tasks run on the stored executor. build() reads the slots back as notification
 * parts, casting each one, so it works only when the slots hold the matching types, as the
 * notification constructor leaves them.
 */
package app.camera;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import camera2.CameraControlImpl;

import compat.NotificationBuilder;

import executors.SequentialExecutor;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import notification.NotificationAction;
import notification.NotificationInput;

import options.OptionsBuilder;

import registry.MigrationContainer;

import sqlite.OpenHelperFactory;

public final class ControlState {
    /**
     * Holds a CameraControlImpl, an OpenHelperFactory or an IconCompat depending on the
     * constructor; build() casts it to IconCompat.
     */
    public final Object camera;
    public final Object executor;
    public boolean active;
    public final Object lock;
    public boolean updating;
    public Object optionsBuilder;
    public Object completer;

    public ControlState(CameraControlImpl camera, SequentialExecutor executor) {
        this.active = false;
        this.updating = false;
        this.lock = new Object();
        this.optionsBuilder = new OptionsBuilder();
        this.camera = camera;
        this.executor = executor;
    }

    public NotificationAction build() {
        ArrayList<NotificationInput> buttons = new ArrayList<NotificationInput>();
        ArrayList<NotificationInput> actions = new ArrayList<NotificationInput>();
        // completer must be null or a list of NotificationInput at this point; a stored Completer
        // makes this cast throw ClassCastException.
        ArrayList<NotificationInput> handleInputs = (ArrayList<NotificationInput>) this.completer;
        if (handleInputs != null) {
            for (NotificationInput input : handleInputs) {
                // Throws NullPointerException on a null entry, so a null input never reaches the
                // action.
                input.getClass();
                actions.add(input);
            }
        }
        // An empty list becomes null rather than an empty array.
        NotificationInput[] buttonsArr = buttons.isEmpty() ? null : (NotificationInput[]) buttons.toArray(new NotificationInput[buttons.size()]);
        NotificationInput[] actionsArr = actions.isEmpty() ? null : (NotificationInput[]) actions.toArray(new NotificationInput[actions.size()]);
        return new NotificationAction((IconCompat) camera, (CharSequence) executor, (PendingIntent) lock, (Bundle) optionsBuilder, actionsArr, buttonsArr, this.active, this.updating);
    }

    public ControlState(Context context, String name, OpenHelperFactory factory, MigrationContainer migrations, ArrayList callbacks, boolean allowMainThread, int mode, Executor queryExecutor, Executor transactionExecutor, boolean active, boolean updating) {
        this.active = active;
        this.updating = updating;
        this.camera = factory;
        this.executor = context;
        this.lock = name;
        this.optionsBuilder = migrations;
        this.completer = callbacks;
    }

    public ControlState(int icon, String title, PendingIntent pendingIntent) {
        // An icon id of 0 means no icon, so the action is built with a null icon.
        IconCompat iconCompat = icon == 0 ? null : IconCompat.createWithResource(null, "", icon);
        Bundle bundle = new Bundle();
        this.active = true;
        this.updating = true;
        this.camera = iconCompat;
        this.executor = NotificationBuilder.limitLength(title);
        this.lock = pendingIntent;
        this.optionsBuilder = bundle;
        this.completer = null;
        this.active = true;
        this.updating = true;
    }
}
