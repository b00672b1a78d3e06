/* Stand-in for kotlin-reflect's member annotation collector (an anonymous class of its annotation
   loader): the loader, and the annotations gathered for each member signature. */
package q4

import J4.b_2

class a_2(
    @JvmField val b: b_2,
    @JvmField val c: HashMap<Any?, Any?> = HashMap(),
)
