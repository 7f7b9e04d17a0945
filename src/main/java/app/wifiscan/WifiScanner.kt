/*
 * Entry point that hands out builders for one-shot scan tasks.
 */
package app.wifiscan

import android.content.Context

object WifiScanner {
    fun create(context: Context): WifiScanTask.Builder = WifiScanTask.Builder(context)
}
