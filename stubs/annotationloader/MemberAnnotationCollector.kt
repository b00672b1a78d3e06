/* Stand-in for kotlin-reflect's member annotation collector (an anonymous class of its annotation
   loader): the loader, and the annotations gathered for each member signature. */
package annotationloader

class MemberAnnotationCollector(
    @JvmField val loader: AnnotationLoader,
    @JvmField val annotationsBySignature: HashMap<Any?, Any?> = HashMap(),
)
