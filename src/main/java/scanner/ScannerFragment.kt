package scanner

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.pdf417.Pdf417Reader
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executors
import permission.PermissionListener

/**
 * The camera preview of the scan screens. Each preview frame (or a picture handed to [decode]) is
 * read as a QR code, then as a PDF417 code; a text found goes to the [ScanCallback] once while the
 * screen stays resumed, and the preview goes on for another code. Asks the host for the camera
 * permission before it opens the camera.
 */
class ScannerFragment : Fragment(), SurfaceHolder.Callback {
    private var onRequestPermission: ((PermissionListener) -> Unit)? = null
    private var onCameraError: ((Exception) -> Unit)? = null
    private var scanCallback: ScanCallback? = null
    private var camera: Camera? = null
    private var holder: SurfaceHolder? = null
    private val decoder = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var busy = false
    private var done = false
    /** The text last handed on: the preview doesn't hand the same code on again until the screen resumes. */
    private var delivered: String? = null

    fun setOnRequestPermission(listener: (PermissionListener) -> Unit) {
        onRequestPermission = listener
    }

    fun setOnCameraError(listener: (Exception) -> Unit) {
        onCameraError = listener
    }

    fun setScanCallback(callback: ScanCallback) {
        scanCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val preview = SurfaceView(inflater.context)
        preview.holder.addCallback(this)
        return preview
    }

    override fun onResume() {
        super.onResume()
        delivered = null
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            onRequestPermission?.invoke(object : PermissionListener {
                override fun onGranted() {
                    if (isResumed) openCamera()
                }

                override fun onDenied() {}
            })
        }
    }

    override fun onPause() {
        closeCamera()
        super.onPause()
    }

    override fun onDestroy() {
        decoder.shutdownNow()
        super.onDestroy()
    }

    private fun openCamera() {
        if (camera != null || done) return
        try {
            val opened = Camera.open() ?: throw IllegalStateException("no camera")
            camera = opened
            holder?.let { opened.setPreviewDisplay(it) }
            opened.setPreviewCallback { data, cam -> onFrame(data, cam) }
            opened.startPreview()
        } catch (e: Exception) {
            closeCamera()
            onCameraError?.invoke(e)
        }
    }

    private fun closeCamera() {
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    private fun onFrame(data: ByteArray?, cam: Camera) {
        if (data == null || busy || done) return
        val size = cam.parameters.previewSize
        busy = true
        decoder.execute {
            val text = read(PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))
            busy = false
            if (text != null) main.post { if (text != delivered) deliver(frameBitmap(size.width, size.height), text) }
        }
    }

    /** A grey picture of the preview frame's size: the callback gets the code's text with it. */
    private fun frameBitmap(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

    /** Reads a picture (a photo of a code): the text goes to the callback, or onScanFailed. */
    fun decode(bitmap: Bitmap): String? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = read(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
        if (text != null) deliver(bitmap, text) else scanCallback?.onScanFailed()
        return text
    }

    private fun deliver(bitmap: Bitmap, text: String) {
        done = true
        delivered = text
        closeCamera()
        scanCallback?.onScanSuccess(bitmap, text)
        // the host may refuse the text and keep scanning
        done = false
        if (isResumed && activity?.isFinishing == false) openCamera()
    }

    private fun read(source: LuminanceSource): String? {
        val image = BinaryBitmap(HybridBinarizer(source))
        val hints = mapOf(DecodeHintType.TRY_HARDER to true)
        for (reader in listOf(QRCodeReader(), Pdf417Reader())) {
            try {
                return reader.decode(image, hints).text
            } catch (e: ReaderException) {
            }
        }
        return null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder = holder
        camera?.run {
            setPreviewDisplay(holder)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        this.holder = null
    }
}
