package analytics2

object EventGate {

    @JvmField
    val skippedEventNames = setOf(
        "fb_mobile_purchase", "StartTrial", "Subscribe"
    )

    @JvmStatic
    fun isEnabled(): Boolean {
        // When s4.a_2.b reports this class, the gate answers false without running any other
        // check.
        if (s4.a_2.b(this::class.java)) return false

        try {
            val context = y3.y_2.a()
            // If either of these checks is true, events stay disabled and availability is never
            // looked up.
            return if (y3.y_2.h(context) || n4.f0_2.C()) {
                false
            } else {
                // availability is resolved once and cached on j4.e_2
                var serviceAvailable = false
                if (!s4.a_2.b(j4.e_2::class.java)) {
                    try {
                        // A null from j4.e_2.a is cached as false, so it is not retried on later
                        // calls.
                        if (j4.e_2.b == null) {
                            j4.e_2.b = j4.e_2.a(y3.y_2.a()) != null
                        }
                        serviceAvailable = j4.e_2.b ?: false
                    } catch (e: Throwable) {
                        s4.a_2.a(e, j4.e_2::class.java)
                    }
                }
                serviceAvailable
            }
        } catch (e: Throwable) {
            // Any failure is handed to s4.a_2.a and reported as disabled.
            s4.a_2.a(e, this::class.java)
            return false
        }
    }
}
