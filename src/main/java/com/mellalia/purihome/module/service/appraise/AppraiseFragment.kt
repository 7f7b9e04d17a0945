/*
 * Runs the service appraisal screen, which has a rating bar, a text box capped at 500 characters,
 * a list of checkable items and up to 9 photos, and turns the submit button on or off from those
 * inputs. Rating changes, text edits and item checks all lead to updateSubmitEnabled, which reads
 * the rating bar, the input and the view model's tags. Adding a photo shows a camera permission
 * dialog, then the picture selector with UCrop cropping, and the picked path goes to the view
 * model for upload. All shared state lives in the AppraiseViewModel scoped to the hosting
 * activity.
 */
package com.mellalia.purihome.module.service.appraise

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.DetailBinding
import app.home.adapter.AppraiseStarAdapter
import app.home.adapter.PhotoAdapter
import app.home.adapter.PhotoAdapterListener
import permission.PermissionRequester
import appraise.AppraiseViewModel
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.GlideCropImageEngine
import com.mellalia.purihome.utils.GlideImageEngine
import com.mellalia.purihome.utils.showPermissionDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class AppraiseFragment : BaseBindingFragment<AppraiseViewModel, DetailBinding>() {

    /**
     * Scoped to the hosting activity, so under TaskAppraiseActivity this is the same instance that
     * the activity creates with viewModels() and gives the task id to.
     */
    private val viewModel by activityViewModels<AppraiseViewModel>()
    override fun getLayoutId(): Int = R.layout.task_appraise_fragment

    private val pictureResultListener =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result != null) {
                    // Only the first item is read, because the selector is configured to return
                    // one image per pick.
                    val media = result[0]
                    val viewModel = requireViewModel()
                    viewModel.uploadImage(media.availablePath)
                } else {
                    // A null result only shows a toast, and nothing reaches the view model.
                    showToastRes(R.string.update_header_failure)
                }
            }

            // Cancelling the selector leaves the photo list unchanged.
            override fun onCancel() {
            }
        }
    /**
     * Sends every crop request from the selector to startCrop, so the UCrop setup is kept in one
     * place.
     */
    private val cropEngine = CropFileEngine { fragment, srcUri, destUri, dataSources, requestCode ->
        startCrop(fragment, srcUri, destUri, dataSources, requestCode)
    }

    override fun initListeners() {
        super.initListeners()
        // With nested scrolling off, the list scrolls with its parent instead of on its own.
        binding.reviewList.setNestedScrollingEnabled(false)
        val picturesAdapter = PhotoAdapter(java.util.ArrayList())
        picturesAdapter.setListener(object : PhotoAdapterListener {
            override fun onAddPhoto() {
                val viewModel = this@AppraiseFragment.requireViewModel()
                val count = viewModel.imagePaths.size
                // Nine photos is the cap, the same 9 used for the remaining count in
                // openPictureSelector; at 9 the user only gets a toast.
                if (count >= 9) {
                    showToast(getString(R.string.photo_limit_add, 9))
                } else {
                    // 申请相机权限
                    val commonOnClickListener = DialogInterface.OnClickListener { dialog, which ->
                        val regOwner: PermissionRequester = PermissionRequester(this@AppraiseFragment)
                        val permissions = arrayOf(Manifest.permission.CAMERA)
                        val grantedOb = regOwner.request(*permissions)
                        // The permission result arrives asynchronously; only when it is granted
                        // are the selector opened and the OSS token requested, and a denial shows
                        // a toast.
                        grantedOb.subscribe({ granted ->
                            if (granted) {
                                this@AppraiseFragment.openPictureSelector()
                                this@AppraiseFragment.requireViewModel().fetchOssToken()
                            } else {
                                showToastRes(R.string.sel_image_permission)
                            }
                        }, { t -> })
                    }

                    // Without a context no dialog is shown, so the tap does nothing.
                    val context = getContext();
                    if (context != null) {
                        val message = getString(
                            R.string.permission_explain_fmt,
                            getString(R.string.permission_camera_storage),
                            getString(R.string.upload_picture)
                        )
                        val permissions = arrayOf(Manifest.permission.CAMERA)
                        // Two routes lead to the selector: the allow lambda opens it at once,
                        // while commonOnClickListener requests the camera permission first;
                        // showPermissionDialog decides which one runs.
                        context.showPermissionDialog(
                            message,
                            permissions,
                            true,
                            {
                                // 允许
                                openPictureSelector();
                                // The token is requested right after the selector opens, not after
                                // an image is chosen.
                                requireViewModel().fetchOssToken();
                            },
                            commonOnClickListener
                        )
                    }
                }
            }

            override fun onDeletePhoto(position: Int) {
                val viewModel = requireViewModel()
                // The adapter position is passed unchanged to the view model.
                viewModel.removeImage(position)
            }
        })
        binding.reviewList.setAdapter(picturesAdapter)

        binding.photoList.setNestedScrollingEnabled(false)
        val starAdapter = AppraiseStarAdapter(java.util.ArrayList())
        // Checking or unchecking an item re-evaluates the submit button, since a checked tag can
        // enable it below 5 stars.
        starAdapter.setCheckChangeListener { item, position ->
            this.onStarsChanged(item, position)
        }
        binding.photoList.setAdapter(starAdapter)
    }

    override fun initData() {
        super.initData()

        // 评价内容输入监听
        val titleInput = binding.searchInput
        titleInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 设置当前输入字数文字
                // Caps the input at 500 characters: everything past 500 is cut, wherever the
                // cursor stands (typed, pasted or set at once). setText runs this watcher again
                // with size 500, so the counter settles on 500 and the cursor sits at the end.
                val size = if (s != null) s.length else 0
                binding.titleText.text = getString(R.string.limit_fmt, size)
                if (size > 500) {
                    showToast(this@AppraiseFragment.context?.getString(R.string.input_content_overflow))
                    s?.delete(500, s.length)
                    binding.searchInput.setText(s)
                    binding.searchInput.setSelection(500)
                }
                // Runs on every edit, so clearing the text below 5 stars with no tag checked
                // disables submit at once.
                updateSubmitEnabled()
            }
        })

        // 布局完成后按第二部分的高度把内容区上移
        val view = binding.sectionOne
        // The listener removes itself on its first call, so it runs once, after sectionTwo has a
        // measured height; read before layout, the height would be 0.
        view.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    val height = binding.sectionTwo.getHeight()
                    // Example: if sectionTwo measures 300 px, sectionOne moves up 300 px and stays
                    // there until onRatingChanged animates it back to 0.
                    val translationY = -height.toFloat()
                    binding.sectionOne.setTranslationY(translationY)
                }
            })

        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating ->
            this.onRatingChanged(ratingBar, rating)
        }
    }

    override fun setupViews() {
        // Data binding observes LiveData only with a lifecycle owner, and using the view's
        // lifecycle stops those observers when the view is destroyed.
        binding.setLifecycleOwner(this.getViewLifecycleOwner())
        binding.setViewModel(this.requireViewModel())
    }

    private fun updateSubmitEnabled() {
        val rating = binding.ratingBar.getRating()
        var enable = false
        // 当评分为5星的时候允许提交
        if (rating == 5.0f) {
            enable = true
        } else {
            val inputText = binding.searchInput.text.toString()
            val tags = requireViewModel().tags.value
            val hasTag = tags?.any { it.check }
            // 5星以下如果有文字或者勾上问题分类, 就可以提交
            if (!inputText.isNullOrEmpty() || hasTag == true) {
                enable = true
            }
        }
        // 需要有一个分数
        if (rating == 0f) {
            enable = false
        }
        // dateText serves as the submit button, and its enabled state is the result of these
        // rules.
        binding.dateText.setEnabled(enable)
    }

    private fun startCrop(
        fragment: Fragment,
        srcUri: Uri,
        destUri: Uri,
        dataSources: ArrayList<String?>?,
        requestCode: Int
    ) {
        // The activity supplies the colours, and the fragment is passed to start so that the crop
        // result is delivered to it under requestCode.
        val context = fragment.requireActivity()

        val options = UCrop.Options()
        options.setHideBottomControls(true)
        // With freestyle off, the crop frame cannot be resized by dragging, and the bottom control
        // panel is hidden.
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.isDarkStatusBarBlack(true)
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        options.setToolbarColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        options.setToolbarTitleSize(18)
        options.setCircleStrokeColor(ContextCompat.getColor(context, R.color.color_FFFFFF))

        val uCrop = UCrop.of(srcUri, destUri, dataSources)
        uCrop.withOptions(options)
        uCrop.setImageEngine(GlideCropImageEngine())
        uCrop.start(context, fragment, requestCode)
    }

    private fun onRatingChanged(bar: MaterialRatingBar?, rating: Float) {
        // 当评分第一次有值的时候,开始出现动画
        if (binding.sectionTwo.alpha == 0.0f) {
            binding.sectionOne.animate()
                .translationY(0f)
                .setDuration(250)
                .start()
            binding.sectionTwo.animate()
                .alpha(1.0f)
                .setDuration(200)
                .start()
        }
        val view = binding.descriptionText
        // The view model fills descriptionText according to the rating.
        requireViewModel().updateStarDescription(rating, view)
        // 设置标题
        if (rating < 5.0f) {
            // 请指点我们的问题
            binding.ratingText.text = getString(R.string.pls_point_problem)
        } else {
            // 表扬师傅
            binding.ratingText.text = getString(R.string.praise_master)
        }
        // 更新按钮状态
        updateSubmitEnabled()
    }

    private fun onStarsChanged(checked: Boolean, position: Int) {
        // The arguments are unused, because only the combined state decides the button.
        this.updateSubmitEnabled()
    }

    private fun openPictureSelector() {
        val selector = PictureSelector.create(this@AppraiseFragment)
        val model = selector.openGallery(SelectMimeType.ofImage())
        // Example: with 6 photos held, at most 3 more may be chosen.
        val remaining = 9 - requireViewModel().imagePaths.size
        // Single mode with direct return hands back one image at a time, and pictureResultListener
        // reads it as result[0].
        model
            .setMaxSelectNum(remaining)
            .setImageEngine(GlideImageEngine.getInstance())
            .setCropEngine(cropEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(true)
            .isCameraRotateImage(false)
            .isDirectReturnSingle(true)
            .setImageSpanCount(3)
            .isOpenClickSound(false)
            .forResult(pictureResultListener)
    }

    companion object {
        /**
         * No arguments are set, so the task id reaches the fragment only through the shared view
         * model.
         */
        fun create(): AppraiseFragment {
            return AppraiseFragment()
        }
    }

    /**
     * Returns the activity-scoped model, and every view-model access in this fragment goes through
     * it.
     */
    fun requireViewModel(): AppraiseViewModel {
        return viewModel
    }
}
