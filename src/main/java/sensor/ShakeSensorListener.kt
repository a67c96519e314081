/*
 * Turns sensor readings into shake events: each event's three axis values are divided by standard
 * gravity and combined into one magnitude, and a magnitude above 2.3 g fires the callback, which
 * must be a ShakeHandler or the cast throws. Both listener methods return early while CrashGuard
 * marks this instance as guarded, and report any Throwable to CrashGuard rather than rethrow it.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash2.CrashGuard
import kotlin.math.sqrt

class ShakeSensorListener : SensorEventListener {

    // Who listens
    @JvmField
    var callback: ShakeCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        // protect callback
        if (CrashGuard.isGuarded(this)) {
            return
        }

        try {

            // no callback. nothing to do
            val shakeCallback = callback ?: return

            // find G
            val gX = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val gY = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            // Example: values 0, 0, 9.81 give about 1.0 g, so a device at rest stays under the
            // threshold.
            val gZ = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()

            // find G-force
            val gForce: Double = sqrt((gX * gX + gY * gY + gZ * gZ))

            // check force
            if (gForce > 2.3) {
                (shakeCallback as ShakeHandler).action()
            }
        } catch (e: Throwable) {
            CrashGuard.reportCrash(e, this);
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // protect callback
        if (CrashGuard.isGuarded(this)) {
            return
        }

        try {
        } catch (e: Throwable) {
            CrashGuard.reportCrash(e, this);
        }
    }

    // Callback
    interface ShakeCallback

}
