package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

internal object UiContextHelper {
    /**
     * Find the best UiContext from this context, the UiContext instance is usually an Activity instance.
     */
    @Suppress("LoopWithTooManyJumpStatements")
    fun findUiContext(context: Context): Context {
        // Returns the first Activity or InputMethodService in the wrapper chain. A wrapper whose
        // base is null ends the walk and is returned as is.
        var curContext = context
        while (curContext is ContextWrapper) {
            when(curContext) {
                is Activity -> return curContext
                is InputMethodService -> return curContext
                else -> {}
            }
            // A context without a base context is the last one in the chain.
            if (curContext.baseContext == null) {
                return curContext
            }
            curContext = curContext.baseContext
        }
        // Reached when the walk meets a non-ContextWrapper, including the context passed in.
        throw IllegalArgumentException("Context $context is not a UiContext")
    }
}
