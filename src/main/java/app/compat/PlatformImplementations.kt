package app.compat

/**
 * Base of the platform-specific helpers.
 */
open class PlatformImplementations {

    open fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
}
