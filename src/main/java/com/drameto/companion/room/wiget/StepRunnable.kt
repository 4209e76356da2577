/*
 * Holds a frame index and percentage so that the step callback can be run later with them when
 * posted.
 */
package com.drameto.companion.room.wiget

class StepRunnable(private val step: (Int, Double) -> Unit, private val stepIndex: Int, private val stepValue: Double) : Runnable {

    override fun run() {
        step.invoke(stepIndex, stepValue)
    }
}
