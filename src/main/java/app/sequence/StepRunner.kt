/*
 * Suspending step-runner contract; its default runSequence calls neither submit nor stop.
 */
package app.sequence

interface StepRunner {
    suspend fun start()
    suspend fun stop()
    suspend fun submit(steps: List<Any>)
    suspend fun process(steps: List<Any>)

    /**
     * 先 start，再 process
     */
    suspend fun runSequence(steps: List<Any>) {
        start()
        process(steps)
    }
}
