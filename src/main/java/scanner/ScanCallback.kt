package scanner

import android.graphics.Bitmap

/** What a scan gave: the decoded text with the picture it came from, or nothing readable. */
interface ScanCallback {
    fun onScanFailed()
    fun onScanSuccess(mBitmap: Bitmap, result: String)
}
