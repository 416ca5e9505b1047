/*
 * Runs one of two animation updates, chosen by which constructor built it. The animator-first form
 * runs ResumeAnimationLambda inside a scope. The controller-first form resets the controller's
 * timing and points it and the animator at a new value. It animates only when that value is
 * neither the current nor the target state. Both paths call animator.complete at the end.
 */
package unnamed

class ValueUpdateSuspendLambda {
    private val kind: Byte
    val controller: TransitionController
    val value: Any?
    val animator: AnimationHandle

    constructor(controller: TransitionController, value: Any?, animator: AnimationHandle) {
        kind = 1
        this.controller = controller
        this.value = value
        this.animator = animator
    }

    constructor(animator: AnimationHandle, controller: TransitionController, value: Any?) {
        kind = 0
        this.animator = animator
        this.controller = controller
        this.value = value
    }

    suspend operator fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                Scopes.runScoped(ResumeAnimationLambda(controller, value, animator, null))
            }
            else -> {
                controller.cancelPending()
                val targetState = controller.targetState
                controller.startTimeNanos = Long.MIN_VALUE
                controller.setFraction(0.0f)
                // -4: already at the current state, -5: already the target, -3: needs to animate.
                val startFraction = if (value == controller.currentState.value) {
                    -4.0f
                } else if (value == targetState.value) {
                    -5.0f
                } else {
                    -3.0f
                }
                animator.setTargetValue(value)
                animator.setPlayTimeNanos(0L)
                // The target is overwritten only after startFraction was computed, since that
                // comparison needs the old target value.
                targetState.value = value
                controller.setFraction(0.0f)
                controller.onTargetSet(value)
                animator.setStartFraction(startFraction)
                if (startFraction == -3.0f) {
                    controller.animateToTarget()
                }
            }
        }
        animator.complete()
        return Unit
    }
}
