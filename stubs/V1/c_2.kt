/*
 * Stand-in for the remote config service's settings builder (shrunk name V1.c_2; the service is not
 * served here, see V1/e_2.kt). a is the minimum fetch interval in seconds, which PreferenceConfigurator
 * kind 9 sets; the stand-in reads its settings file on every fetch whatever the interval.
 */
package V1

class c_2 {
    @JvmField
    var a: Long = 0L
}
