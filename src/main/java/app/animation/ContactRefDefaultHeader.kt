/*
 * Holds a header's overlay drawable and how far its fade-in has run.
 */
package app.animation

import android.graphics.drawable.Drawable

/** A header whose overlay fades in; AnimationUpdateListener kind 0 sets the overlay's alpha and the progress. */
class ContactRefDefaultHeader(val overlay: Drawable) {
    var fadeProgress = 0f
}
