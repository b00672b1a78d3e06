package factory

/** Two parts of the graph kept together, with the kind of pair they form. */
class TaggedPair(val kind: Int, val first: Any?, val second: Any?)
