/*
 * Samples the accelerometer on demand and keeps a rolling history of readings, each a
 * three-element JSON array of values rounded to two decimals. One instance is created through
 * a(Context). c() registers the listener, waits up to about ten seconds for onSensorChanged to set
 * the flag, reads the values and unregisters. registerCount lets overlapping callers share one
 * system registration. a() appends one reading to records and trims the list to the newest 50 once
 * it passes 100. b() joins the newest 50 readings into one string.
 */
package ms.bd.c;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.Keep;

import com.bytedance.JProtect;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 录制加速度传感器数据
 */
public final class n1 implements SensorEventListener {
    /**
     * Stays null when the application context is null, and every sensor call below is then
     * skipped.
     */
    private SensorManager sensorManager = null;
    /**
     * Number of active registrations. The system listener is added when the count goes from 0 to 1
     * and removed when it returns to 0.
     */
    private int registerCount;
    /**
     * Set to 1 by onSensorChanged and reset by c() after each read; c() waits while it is 0.
     */
    private int sensorChanged = 0;
    /**
     * Holds the latest event's values. After a timeout, c() reports whatever is here: zeros, or
     * the previous reading.
     */
    private float[] values = new float[3];

    static {
        new DecimalFormat ((String) h.a (16777217,0,0L,"",new byte[]{}));
    }

    private static volatile n1 instance = null;
    private List<JSONArray> records = new ArrayList<> ();

    /**
     * Double-checked locking; the volatile field makes the fully built object visible to other
     * threads. A context passed on later calls is ignored.
     */
    public static n1 a(Context context) {
        if (instance == null) {
            synchronized (n1.class) {
                if (instance == null) {
                    instance = new n1 (context);
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数，获取一个{@code SensorManager}
     */
    @JProtect
    private n1(Context context) {
        Context appContext = context.getApplicationContext ();
        if(appContext != null){
            sensorManager = (SensorManager) appContext.getSystemService ((String) h.a (16777217,0,0L,"",new byte[]{}));
        }
    }

    /**
     * 注册xyz轴加速度变化监听，频率SensorManager.SENSOR_DELAY_NORMAL
     */
    private synchronized void registerSensor() {
        try {
            if (null != sensorManager) {
                // 首次注册时才向系统注册监听
                if (registerCount == 0) {
                    Sensor accelerometer = sensorManager.getDefaultSensor (Sensor.TYPE_ACCELEROMETER);
                    // If registration fails, registerCount is not raised, so the count does not
                    // claim a listener that was never added.
                    boolean isSuccess = sensorManager.registerListener (this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                    if (!isSuccess) {
                        return;
                    }
                }
                registerCount += 1;
            }
        } catch (Exception e) {

        }

    }

    private synchronized void unregisterSensor() {
        try {
            // The count check stops unbalanced calls from driving registerCount below zero.
            if (null != sensorManager && registerCount > 0) {
                registerCount -= 1;
                if (registerCount == 0)
                    sensorManager.unregisterListener (this);
            }
        } catch (Exception e) {
            String TAG = (String) h.a (16777217,0,0L,"",new byte[]{});
        }
    }

    /**
     * c() runs inside this monitor. Its wait releases the lock, so onSensorChanged can still
     * deliver a value.
     */
    public synchronized void a() {
        JSONArray jsonArray = c ();
        if(jsonArray == null){
            return;
        }
        records.add (jsonArray);
        try{
            int size = records.size ();
            // 超过上限时只保留最近的数据
            if (size > 100) {
                // Copied into a new list because subList is a view of records, and records.clear()
                // would empty it.
                List<JSONArray> subRecords = new ArrayList<> (records.subList (size - 50, size));
                records.clear ();
                records = subRecords;
            }
        }catch (Throwable t){
        }
    }

    /**
     * Returns null when nothing has been recorded.
     */
    public String b() {
        synchronized (this) {
            StringBuilder builder = new StringBuilder ();
            int size = records.size ();
            if (size > 0) {
                List<JSONArray> subRecords = records;
                // Start index of the newest 50 entries, clamped at 0. For example, 30 records give
                // sub 0, and all 30 are used.
                int sub = size - 50;
                if(sub <= 0){
                    sub = 0;
                }
                try{
                    subRecords = subRecords.subList (sub, size);
                    if (subRecords.size () > 0) {
                        for (JSONArray object : subRecords) {
                            if(object == null){
                                continue;
                            }
                            // Each reading appends its three values, and each value is followed by
                            // the same separator string.
                            builder.append (object.get (0).toString ());
                            builder.append ((String) h.a (16777217,0,0L,"",new byte[]{}));
                            builder.append (object.get (1).toString ());
                            builder.append ((String) h.a (16777217,0,0L,"",new byte[]{}));
                            builder.append (object.get (2).toString ());
                            builder.append ((String) h.a (16777217,0,0L,"",new byte[]{}));
                        }
                    }
                    if (builder.length () > 0) {
                        // Removes one character from the end of the joined text.
                        builder.delete (builder.length () - 1, builder.length ());
                    }
                }catch (Throwable t){
                }

                return builder.toString ();
            } else {
                return null;
            }
        }
    }

    /**
     * 加速度变化回调，处理每次变化的加速度值
     * @param event 传感器事件
     */
    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        // Stores the event's array itself, not a copy.
        values = event.values;
        sensorChanged = 1;
    }

    /**
     * 精度变化回调，不做处理
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 等待传感器回调，采集一次加速度数据
     */
    @JProtect
    @Keep
    public JSONArray c() {
        // Returns null without touching the sensor unless c0.a() returns 1.
        if(c0.a() != 1){
            return null;
        }
        registerSensor ();
        try {
            int count = 0;
            int max = 10;
            synchronized (this){
                // Rechecks the flag after each wait of up to one second. After ten passes the loop
                // gives up and whatever values holds is used.
                while (sensorChanged == 0 && count < max) {
                    count++;
                    this.wait (1000);
                }
            }
        } catch (Exception e) {
            String TAG = (String) h.a (16777217,0,0L,"",new byte[]{});
        } catch (Throwable t) {
            JSONArray discarded = new JSONArray ();
            discarded.put (new BigDecimal(values[0]).setScale (2,BigDecimal.ROUND_HALF_UP));
            discarded.put (new BigDecimal(values[1]).setScale (2,BigDecimal.ROUND_HALF_UP));
            discarded.put (new BigDecimal(values[2]).setScale (2,BigDecimal.ROUND_HALF_UP));
            // Unregisters and resets the flag before rethrowing, so registerCount stays balanced
            // even on this path.
            unregisterSensor ();
            sensorChanged = 0;
            throw t;
        }
        JSONArray jsonArray = new JSONArray ();
        // Rounds each axis half-up to two places; for example, 9.806 becomes 9.81.
        jsonArray.put (new BigDecimal(values[0]).setScale (2,BigDecimal.ROUND_HALF_UP));
        jsonArray.put (new BigDecimal(values[1]).setScale (2,BigDecimal.ROUND_HALF_UP));
        jsonArray.put (new BigDecimal(values[2]).setScale (2,BigDecimal.ROUND_HALF_UP));
        // Unregistering after the read balances the registerSensor call above. Resetting the flag
        // makes the next call wait for a fresh event.
        unregisterSensor ();
        sensorChanged = 0;
        return jsonArray;
    }

}
