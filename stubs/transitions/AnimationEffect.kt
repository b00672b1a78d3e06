/* Stand-in for fragment's special effects (the animation effect, its info and its operation),
   which fragment keeps internal: an operation completes once each effect made for it has. */
package transitions

class Operation {
    internal val effects = mutableSetOf<AnimationEffect>()

    var isComplete = false
        private set

    fun completeEffect(effect: AnimationEffect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            isComplete = true
        }
    }
}

class AnimationInfo(val operation: Operation)

class AnimationEffect(val animationInfo: AnimationInfo) {
    init {
        animationInfo.operation.effects += this
    }
}
