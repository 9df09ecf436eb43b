// Stand-in for Play services' Status under its shrunk field names: X the status code, Z the resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int X;
    public final PendingIntent Z;

    public Status(int statusCode, PendingIntent resolution) {
        this.X = statusCode;
        this.Z = resolution;
    }
}
