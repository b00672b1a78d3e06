/* Stand-in for fragment's special effects (the animation effect, its info and its operation),
   which fragment keeps internal: an operation completes once each effect made for it has. */
package transitions

class EffectOperation {
    internal val effects = mutableSetOf<TransitionEffect>()

    var isComplete = false
        private set

    fun completeEffect(effect: TransitionEffect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            isComplete = true
        }
    }
}

class EffectInfo(val operation: EffectOperation)

class TransitionEffect(val info: EffectInfo) {
    init {
        info.operation.effects += this
    }
}
