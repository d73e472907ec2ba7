/*
 * Feeds accelerometer readings into the object from n1.a through its onSensorChanged method, then
 * checks the rounding and the count of kept readings that the assertions expect.
 */
package ms.bd.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class n1Test {
    private final n1 recorder = n1.a(RuntimeEnvironment.getApplication());

    /**
     * Passes an accelerometer event carrying x, y, z straight to the listener, with no sensor
     * manager involved.
     */
    private void sense(float x, float y, float z) {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        recorder.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build());
    }

    @Test
    public void sampleRoundsHalfUpToTwoPlaces() throws Exception {
        // 0.125f is exact in binary, so expecting 0.13 shows that ties round up; -1.5 must keep
        // both places as -1.50.
        sense(9.806f, 0.125f, -1.5f);
        JSONArray sample = recorder.c();
        assertEquals("9.81", sample.get(0).toString());
        assertEquals("0.13", sample.get(1).toString());
        assertEquals("-1.50", sample.get(2).toString());
    }

    // the only test that records, so b() has nothing before it in any order
    @Test
    public void recordingKeepsTheNewestFifty() {
        assertNull(recorder.b());
        // Of readings 1 through 101, the newest fifty are 52 through 101, which is why the text is
        // expected to start at 52.00.
        for (int i = 1; i <= 101; i++) {
            sense(i, 0, 0);
            recorder.a();
        }
        String text = recorder.b();
        assertTrue(text, text.startsWith("52.00"));
        assertTrue(text, text.contains("101.00"));
    }
}
