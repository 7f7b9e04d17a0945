/*
 * Backs a task appraisal screen. setTaskId loads the appraisal content, and updateStarDescription
 * uses it to pick the tag list and caption for the current star rating. Picked images are shown at
 * once and uploaded to OSS under random keys, using a client that is built after fetchOssToken
 * gets a token. Successful uploads add their keys to imagePaths. submitAppraise sends the rating,
 * the checked tag indices, the text and those keys, and sets an OK result when the request
 * succeeds.
 */
package appraise

import android.app.Activity
import android.app.Application
import android.widget.EditText
import android.widget.TextView
import app.location.ToastUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.base3.BaseViewModel
import app.extensions.appendToList
import app.extensions.launchCatching
import app.extensions.removeFromList
import app.extensions.toggleBoolean
import app.location.RandomTokenGenerator
import app.oss.OssUploader
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.mellalia.purihome.model.net.AppraiseBody
import com.mellalia.purihome.model.net.AppraiseContent
import com.mellalia.purihome.model.net.AppraiseStar
import io.reactivex.schedulers.Schedulers
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import java.util.Locale

class AppraiseViewModel(application: Application) : BaseViewModel(application) {
    private val _content = MutableLiveData<AppraiseContent>()
    val content:LiveData<AppraiseContent>
        get() = _content

    private val _tags = MutableLiveData<List<AppraiseStar>>()
    val tags:LiveData<List<AppraiseStar>>
        get() = _tags

    private val _images = MutableLiveData<ArrayList<String>>()
    val images:LiveData<ArrayList<String>>
        get() = _images

    /**
     * Keys of uploaded images, in the order their uploads finished; submitAppraise sends this
     * list, so images still uploading or failed are left out.
     */
    val imagePaths = ArrayList<String>()
    /**
     * Maps each local image path to its uploaded key, and is filled only when an upload succeeds.
     */
    private val uploadedPaths = HashMap<String, String>()
    private var ossClient: OssUploader? = null
    private var taskId: String? = null
    /**
     * Its value decides show_name when submitting: true sends "1", while false or unset sends "0".
     */
    val submitting = MutableLiveData(false)

    fun resetSubmitting() {
        // Flips the current value rather than setting it to false, so two calls bring back the
        // earlier value.
        this.submitting.toggleBoolean()
    }

    fun submitAppraise(ratingBar: MaterialRatingBar, contentEt:EditText) {
        val taskId = taskId
        // Without a task id nothing is sent and no error is shown.
        if (taskId == null || taskId.isEmpty()) {
            return
        }
        val content = contentEt.text.toString()
        viewModelScope.launchCatching({
            val checkList = ArrayList<Int>()
            // Indices are positions in the tag list last set by updateStarDescription, so they
            // refer to whichever star4 or star5 set was shown.
            _tags.value?.forEachIndexed { index, appraiseStar ->
                if (appraiseStar.check) {
                    checkList.add(index)
                }
            }
            val showName = if (submitting.value == true) "1" else "0"
            // The rating is truncated, so 4.5 stars is sent as "4".
            val body = AppraiseBody(taskId = taskId, rate = "${ratingBar.rating.toInt()}",
                tags = checkList, content = content, images = imagePaths, show_name = showName)
            ApiClient.appraiseApi().submitAppraise(body)
            // Only reached when the request succeeds. Errors are shown and no result is set.
            router.setResult(Activity.RESULT_OK)
        }, {
            ToastUtils.show(appContext, it?.localizedMessage ?: it.toString())
            ignoreError(it)
        })
    }

    private fun ignoreError(throwable: Throwable?) {

    }

    /**
     * The uploaded path is looked up by the displayed image, not by position.
     */
    fun removeImage(adapterPosition: Int) {
        val image = images.value?.get(adapterPosition)
        if (image.isNullOrEmpty()) {
            return
        }
        _images.removeFromList(image)
        // An image whose upload has not finished has no entry yet, so only the displayed item is
        // removed; if that upload later succeeds, its key is still added to imagePaths.
        uploadedPaths.remove(image)?.let { imagePaths.remove(it) }
    }

    fun fetchOssToken() {
        // Skipped once a client exists, so no new token is fetched after the client is built.
        if (ossClient == null) {
            val disposable = ApiClient.toolApi().getToken().map {
                it.string()
            }.subscribeOn(Schedulers.io())
                .subscribe({ token ->
                    setupOssClient(token)
                }, ::printError)
            addDisposable(disposable)
        }
    }

    private fun setupOssClient(token: String) {
        val client = OssUploader(appContext, "https://oss-cn-beijing.aliyuncs.com", "example-bucket")
        ossClient = client
        client.initClient(token)
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun loadAppraiseContent(taskId: String) {
        viewModelScope.launchCatching({
            _content.value = ApiClient.appraiseApi().getAppraiseContent(taskId)
        }, ::ignoreLoadError)
    }

    private fun ignoreLoadError(throwable: Throwable?) {

    }

    fun setTaskId(taskId: String?) {
        this.taskId = taskId
        // A null or empty id is still stored, which makes submitAppraise return early.
        if (!taskId.isNullOrEmpty()) {
            loadAppraiseContent(taskId)
        }
    }

    fun updateStarDescription(rating: Float, tvStarDesc: TextView) {
        val appraiseContent = content.value ?: return
        // Any rating below 5 uses the star4 tag set. For example, 3.0 shows the star3 caption with
        // star4 tags, while 4.5 switches the tags but matches no branch, so the caption stays as
        // it was.
        if (rating < 5) {
            _tags.value = appraiseContent.tags?.star4
            when(rating) {
                1f -> {tvStarDesc.text = appraiseContent.title?.star1}
                2f -> {tvStarDesc.text = appraiseContent.title?.star2}
                3f -> {tvStarDesc.text = appraiseContent.title?.star3}
                4f -> {tvStarDesc.text = appraiseContent.title?.star4}
            }
        } else {
            _tags.value = appraiseContent.tags?.star5
            tvStarDesc.text = appraiseContent.title?.star5
        }
    }

    fun uploadImage(path: String) {
        _images.appendToList(path)
        // The upload key gets a .png suffix, but the key recorded on success leaves it out.
        val name = RandomTokenGenerator(16).next().uppercase(Locale.ROOT)
        val request = Pair("task_appraise/$name.png", path)
        // With no client yet, the image stays displayed but is never uploaded or added to
        // imagePaths.
        ossClient?.uploadObject(request, object: OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                imagePaths.add("task_appraise/$name")
                uploadedPaths[path] = "task_appraise/$name"
            }

            override fun onFailure(request: PutObjectRequest?, exception: ClientException?, serviceException: ServiceException?) {
                // A failed upload takes the image off the display, so it is never submitted.
                _images.removeFromList(path)
            }
        })
    }
}
