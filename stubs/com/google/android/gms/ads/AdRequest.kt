package com.google.android.gms.ads

/** Stand-in for the ad service's ad request, built from its builder. */
class AdRequest(val builder: Builder) {
    /** Stand-in for the ad request's builder. */
    class Builder(val kind: Int)
}
