package permission

/** The answer to a permission request. */
interface PermissionListener {
    fun onGranted()
    fun onDenied()
}
