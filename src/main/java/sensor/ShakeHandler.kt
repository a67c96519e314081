package sensor

// What a shake callback does once ShakeSensorListener detects a shake.
interface ShakeHandler : ShakeSensorListener.ShakeCallback {
    fun action()
}
