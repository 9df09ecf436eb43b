/*
 * Groups several one-argument callbacks behind a kind switch, each using captured target and extra
 * objects: change recording, final recomposer shutdown, screen filtering, preference updates,
 * state triggers, dispatcher cleanup, and turning a detected barcode into a scan result. Kind 1 is
 * the last stage of shutdown, registered by DispatchLambda kind 1 on the effect job's completion.
 * Any kind other than 0 to 5 runs the barcode branch.
 */
package app.callbacks;

import android.graphics.Point;
import android.os.Bundle;

import barcodedata.BarcodeSource;

import barcodes.DetectedBarcode;

import bundles.BundleMapper;

import callbacks.ResultCallback;

import camera.ScanSession;

import java.nio.charset.StandardCharsets;

import collection.ConfigDefault;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.datastore.preferences.core.MutablePreferences;

import dispatch.HandlerDispatcher;

import handlers.PendingTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import jvm.ValueRef;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import prefs.PrefsStore;

import scanning.ScanHandler;

import scanresult.ScanResult;

import screens.ScreenActivityState;
import screens.ScreenHost;
import screens.ScreenItem;
import screens.StackState;

import state.AppState;

import kotlin.ExceptionsKt;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ResultHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object args) {
        return switch (kind) {
            case 0 -> {
                ObservationRecorder self = (ObservationRecorder) target;
                ConfigDefault listener = (ConfigDefault) extra;
                // The change is recorded before the optional listener, which may be null, sees it.
                self.recordChange(args);
                if (listener != null) {
                    listener.accept(args);
                }
                yield Unit.INSTANCE;
            }
            case 1 -> {
                RecomposerCore session = (RecomposerCore) target;
                Throwable outer = (Throwable) extra;
                Throwable error = (Throwable) args;
                synchronized (session.stateLock) {
                    // closeCause becomes the error captured when shutdown began, with the job's
                    // own completion error attached as suppressed unless it is a cancellation;
                    // with no captured error closeCause is set to null even if the job failed.
                    Throwable combined = null;
                    if (outer != null) {
                        combined = outer;
                        if (error != null && !(error instanceof CancellationException)) {
                            ExceptionsKt.addSuppressed(outer, error);
                        }
                    }
                    session.closeCause = combined;
                    session.phase.update(null, RecomposerPhase.ShutDown);
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                ValueRef disposable = (ValueRef) target;
                StackState spec = (StackState) extra;
                ScreenItem active = (ScreenItem) args;
                Intrinsics.checkNotNullParameter(active, "it");
                // Parsed as (a && b) || c: true when the item is neither the held value nor in the
                // stack entries, or when its screen is INACTIVE whatever its membership.
                yield active != disposable.value && !CollectionsKt.contains(spec.entries, active)
                        || ((ScreenHost) active).getScreen().getActivityState() == ScreenActivityState.INACTIVE;
            }
            case 3 -> {
                PrefsStore self = (PrefsStore) target;
                String preferenceKey = (String) extra;
                MutablePreferences reader = (MutablePreferences) args;
                // The key is written before record runs, so record receives preferences that
                // already hold it.
                reader.set(PrefsStore.currentKey, preferenceKey);
                self.record(reader, preferenceKey);
                yield null;
            }
            case 4 -> {
                List triggers = (List) target;
                Function1 emptyAction = (Function1) extra;
                AppState state = (AppState) args;
                Intrinsics.checkNotNullParameter(state, "newState");
                boolean result;
                // Returns whether the new state is one of the triggers; the action runs only in
                // that case, once per matching call.
                if (!triggers.contains(state)) {
                    result = false;
                } else {
                    emptyAction.invoke(state);
                    result = true;
                }
                yield result;
            }
            case 5 -> {
                HandlerDispatcher self = (HandlerDispatcher) target;
                PendingTask task = (PendingTask) extra;
                Throwable error = (Throwable) args;
                // Runs for any completion, including a null throwable on normal finish, so the
                // pending task is removed from the handler whether or not it already ran.
                self.handler.removeCallbacks(task);
                yield Unit.INSTANCE;
            }
            default -> {
                ScanHandler wrapper = (ScanHandler) target;
                ScanSession session = (ScanSession) extra;
                List codes = (List) args;
                // An empty list produces no callback; otherwise only the first barcode is
                // reported.
                if (!codes.isEmpty()) {
                    DetectedBarcode first = (DetectedBarcode) CollectionsKt.first(codes);
                    Point[] points = first.cornerPoints;

                    String value = first.barcode.getRawValue();
                    // Without a raw string the raw bytes are copied and decoded as UTF-8; with
                    // neither, the value stays null.
                    if (value == null) {
                        BarcodeSource matrix = first.barcode;
                        byte[] source = matrix.getRawBytes();
                        String decoded;
                        byte[] copy;
                        if (source != null) {
                            copy = Arrays.copyOf(source, source.length);
                        } else {
                            copy = null;
                        }
                        decoded = copy != null ? new String(copy, StandardCharsets.UTF_8) : null;
                        value = decoded;
                    }

                    List points1 = new ArrayList<>();

                    // Corners are flattened into x,y pairs, so (1,2) and (3,4) give [1, 2, 3, 4];
                    // absent corners leave an empty list.
                    if (points != null) {
                        int[] columns = new int[points.length * 2];
                        int row = 0;

                        for (Point p : points) {
                            columns[row * 2] = p.x;
                            int col = row * 2 + 1;
                            columns[col] = p.y;
                            row++;
                        }

                        points1 = ArraysKt.toList(columns);
                    }

                    Bundle meta = BundleMapper.toBundle(first);

                    BarcodeSource matrix = first.barcode;

                    int format = matrix.getFormat();
                    // Formats of zero or above 4096 are reported as -1 and other values pass
                    // through; frame width and height come from the scan session, not the barcode.
                    ScanResult info = new ScanResult((format > 4096 || format == 0) ? -1 : format, matrix.getType(), value, meta, points1, session.frameWidth, session.frameHeight);

                    ((ResultCallback) wrapper.callback).invoke(info);
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
