/*
 * Holds the user's profile as observable fields for data binding. The fields are first filled from
 * AccountCache so values show at once, then overwritten by the server copy from loadUserInfo.
 * updateProfile and uploadHeader change the profile on the server, and only after the server
 * succeeds do they update both the fields and AccountCache. Avatar upload is a two-step flow:
 * loadStsToken must have completed first to create the uploader, and the OSS upload must succeed
 * before the server is told the new image token.
 */
package app.profile

import android.app.Application
import androidx.databinding.ObservableField
import app.account5.AccountCache
import app.api.ApiClient
import app.api.RequestBodies
import app.base3.BaseViewModel
import app.location.RandomTokenGenerator
import app.log.Logger2
import app.oss.OssUploader
import app.rx.SchedulerTransformers
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Gender
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfileViewModel(application: Application) : BaseViewModel(application) {

    private val nicknameField: ObservableField<String> = ObservableField()

    private val genderText: ObservableField<String> = ObservableField()

    private val birthdayField: ObservableField<String> = ObservableField()

    /**
     * Raw server value; it starts as Gender.Secret.value.
     */
    private var gender: Int = Gender.Secret.value

    fun getGender(): Int {
        return gender
    }

    /**
     * Keeps gender and genderText in step. Any value other than Male or Female shows the secret
     * text while the raw value is still stored.
     */
    private fun setGender(gender: Int) {
        this.gender = gender
        val text: String = when {
            gender == Gender.Male.value -> getString2(R.string.male)
            gender == Gender.Female.value -> getString2(R.string.female)
            else -> getString2(R.string.secret)
        }
        genderText.set(text)
    }

    fun getGenderText(): ObservableField<String> {
        return genderText
    }

    private val telephoneField: ObservableField<String> = ObservableField()

    fun getTelephoneField(): ObservableField<String> {
        return telephoneField
    }

    private val emailField: ObservableField<String> = ObservableField()

    fun getEmailField(): ObservableField<String> {
        return emailField
    }

    fun getBirthdayField(): ObservableField<String> {
        return birthdayField
    }

    /**
     * Falls back to the current time when the birthday is null or does not parse as
     * year-month-day. A parsed date sets the calendar to midnight in the default time zone.
     */
    fun getBirthdayCalendar(): Calendar {
        val calendar: Calendar = Calendar.getInstance()
        val dateStr: String? = birthdayField.get()
        if (dateStr != null) {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            try {
                val date: Date? = format.parse(dateStr)
                if (date != null) {
                    calendar.time = date
                }
            } catch (ignore: ParseException) {
                // just ignore it
            }
        }
        return calendar
    }

    private val headUrl: ObservableField<String> = ObservableField()

    /**
     * Property initializers and init run in textual order, so headUrl and the other fields must be
     * declared above this block. Otherwise they would still be null when set here.
     */
    init {
        val accountCache: AccountCache = AccountCache
        headUrl.set(accountCache.getUserHeader())
        nicknameField.set(accountCache.getUserName())
        setGender(accountCache.getGender())
        birthdayField.set(accountCache.getBirthday())
        telephoneField.set(accountCache.getTelephone())
        emailField.set(accountCache.getEmail())
        loadUserInfo()
    }

    fun getHeadUrl(): ObservableField<String> = headUrl

    fun getNicknameField(): ObservableField<String> {
        return nicknameField
    }

    /**
     * Volatile because it is written on an io thread in loadStsToken and read on the caller's
     * thread in uploadHeader.
     */
    @Volatile
    private var ossUploader: OssUploader? = null

    /**
     * The null check skips the fetch only once an uploader exists. With no observeOn, the success
     * consumer runs on the io scheduler, so initClient runs there too. A failure is only logged,
     * which leaves ossUploader null, and uploadHeader then does nothing.
     */
    fun loadStsToken() {
        if (ossUploader == null) {
            val disposable = ApiClient.toolApi().getToken().map {
                it.string()
            }.subscribeOn(Schedulers.io()).subscribe(Consumer {
                val uploader: OssUploader = OssUploader(
                    getAppContext(),
                    "https://oss-cn-beijing.aliyuncs.com",
                    "example-bucket"
                )
                // The uploader is published only after initClient runs.
                uploader.initClient(it)
                ossUploader = uploader
            }, Consumer {
                Logger2.error(it)
            })
            addDisposable(disposable)
        }
    }

    /**
     * A null userInfo or a failed request leaves the cached values in place, because the error
     * consumer is empty. A missing sex becomes Gender.Secret.value before setGender, and the whole
     * record is written back to AccountCache.
     */
    private fun loadUserInfo() {
        val disposable = ApiClient.accountApi().getUserInfo()
                .compose(SchedulerTransformers.singleTransformer())
                .subscribe(Consumer { userInfo ->
                    if (userInfo != null) {
                        headUrl.set(userInfo.head)
                        nicknameField.set(userInfo.nickname)
                        val birthday: String? = userInfo.birthday
                        birthdayField.set(birthday)
                        telephoneField.set(userInfo.telephone)
                        emailField.set(userInfo.email)
                        val userSex: Int = userInfo.sex ?: Gender.Secret.value
                        setGender(userSex)
                        AccountCache.saveUserInfo(userInfo)
                    }
                }, Consumer {})
        addDisposable(disposable)
    }

    /**
     * Only the non-null arguments are applied locally, and only after the server succeeds. A call
     * passing only sex changes gender and genderText and leaves the other fields alone. On
     * failure, no field or cache entry changes.
     */
    fun updateProfile(sex: Int? = null, birthDay: String? = null, telephone: String? = null, email: String? = null) {
        val disposable = ApiClient.accountApi().updateUserInfo(RequestBodies.buildProfileUpdateBody(
            sex = sex, birthday = birthDay, telephone = telephone, email = email))
                .compose(SchedulerTransformers.singleTransformer())
                .subscribe(Consumer {
                    sex?.let { s: Int ->
                        setGender(s)
                        AccountCache.setGender(s)
                    }
                    birthDay?.let { b: String ->
                        birthdayField.set(b)
                        AccountCache.setBirthday(b)
                    }
                    telephone?.let { t: String ->
                        telephoneField.set(t)
                        AccountCache.setTelephone(t)
                    }
                    email?.let { s: String ->
                        emailField.set(s)
                        AccountCache.setEmail(s)
                    }
                }, Consumer {
                    getNotifier().setMessage(getString2(R.string.request_fail))
                })
        addDisposable(disposable)
    }

    fun navigateToNickname() {
        getRouter().navigate("/account/nickname")
    }

    /**
     * The object key is "head/" plus a 16-character random token in upper case. If ossUploader is
     * still null, or path is empty, no upload starts and no message is shown.
     */
    fun uploadHeader(path: String) {
        val token: String = RandomTokenGenerator(16).generate().uppercase(Locale.ROOT)
        val request: Pair<String, String> = Pair("head/$token.png", path)
        ossUploader?.uploadObject(request, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {


            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                // The server receives only the token, not the full object key.
                val disposable = ApiClient.accountApi().setHeadImage(token)
                        .compose(SchedulerTransformers.singleTransformer())
                        .subscribe(Consumer {
                            // The avatar field takes the local file path, so the image is shown
                            // from disk.
                            headUrl.set(path)
                            AccountCache.setUserHeader(path)
                            postEventWithData(302, path)
                        }, Consumer {
                            getNotifier().setMessage(getString2(R.string.update_header_failure))
                        })
                addDisposable(disposable)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // OSS completion callbacks are not delivered on the main thread, so this uses
                // postMessage rather than setMessage as the Rx handlers do.
                getNotifier().postMessage(getString2(R.string.update_header_failure))
            }
        })
    }
}
