/*
 * Two behaviors built through ResultHandler's constructors. One turns a list of barcode detections
 * into ScanResult callbacks sized by the scan session. The other decides whether a screen item is
 * dropped, given the current value and the stack.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import barcodedata.BarcodeSource;

import barcodes.DetectedBarcode;

import callbacks.ResultCallback;

import camera.ScanSession;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jvm.ValueRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scanning.ScanHandler;

import scanresult.ScanResult;

import screens.ScreenActivityState;
import screens.ScreenHost;
import screens.ScreenItem;
import screens.StackState;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {
  @Test
  public void firstScannedBarcodeIsReportedWithFlatCornersAndDecodedBytes() {
    List<ScanResult> results = new ArrayList<>();
    ResultHandler handler = new ResultHandler(new ScanHandler((ResultCallback) results::add), 6, new ScanSession(640, 480));
    // An empty detection list reports nothing.
    handler.invoke(List.of());
    assertTrue(results.isEmpty());

    // The source has no display value, only raw UTF-8 bytes, so the value is decoded from the
    // bytes, and the two-byte é survives.
    BarcodeSource bytesOnly = new BarcodeSource(null, "héllo".getBytes(StandardCharsets.UTF_8), 8192, 7);
    Point[] corners = {new Point(1, 2), new Point(3, 4)};
    // Only the first detection is reported; the second, with value "x", produces no result.
    handler.invoke(List.of(new DetectedBarcode(bytesOnly, corners), new DetectedBarcode(new BarcodeSource("x", null, 1, 1), null)));
    ScanResult result = results.get(0);
    assertEquals(1, results.size());
    assertEquals("héllo", result.value);
    // Format 8192 is reported as -1, while 256 below is passed through unchanged.
    assertEquals(-1, result.type);
    // Corners flatten into x,y pairs in order: (1,2) and (3,4) become [1, 2, 3, 4]; null corners
    // give an empty list.
    assertEquals(List.of(1, 2, 3, 4), result.cornerPoints);
    // width comes from the ScanSession, not from the barcode.
    assertEquals(640, result.width);

    // With neither a value nor bytes, the reported value is null.
    handler.invoke(List.of(new DetectedBarcode(new BarcodeSource(null, null, 256, 1), null)));
    assertEquals(null, results.get(1).value);
    assertEquals(256, results.get(1).type);
    assertTrue(results.get(1).cornerPoints.isEmpty());
  }

  @Test
  public void screenIsDroppedWhenNotCurrentNorStackedOrInactive() {
    ScreenHost.Screen view = new ScreenHost.Screen(RuntimeEnvironment.getApplication());
    view.activityState = ScreenActivityState.ON_TOP;
    ScreenItem item = new ScreenItem(view);
    ValueRef current = new ValueRef();
    StackState stack = new StackState();
    // The drop check reads the current value and the stack entries each time it is invoked, so
    // changes made to them later are seen.
    ResultHandler drop = new ResultHandler(current, 2, stack);
    // An ON_TOP screen that is neither current nor stacked is dropped.
    assertEquals(true, drop.invoke(item));
    stack.entries.add(item);
    // Once the item is in the stack, it is kept.
    assertEquals(false, drop.invoke(item));
    view.activityState = ScreenActivityState.INACTIVE;
    // An INACTIVE screen is dropped even while it is stacked.
    assertEquals(true, drop.invoke(item));
  }
}
