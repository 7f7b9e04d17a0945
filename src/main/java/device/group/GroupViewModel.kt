/*
 * Loads the user's groups and their devices from the device API, flattens them into a list of
 * SectionData rows for a sectioned list, and sends device and group edits back to the server. Two
 * layouts share that list. In group mode (mode 1) only group header rows are listed, and each
 * header's devices are held in groupDeviceMap. Otherwise each header row is followed by its own
 * device rows. Results go out through notifier, and deletes reload the list with fetchDevices.
 * saveGroups reads the rows back according to the current mode, so the mode should match the one
 * the rows were built under.
 */
package device.group

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account5.AccountCache
import app.api.ApiClient
import app.base3.BaseViewModel
import app.extensions.appendToList
import app.extensions.clearList
import app.extensions.launchCatching
import app.extensions.launchWithHandler
import app.extensions.refreshList
import app.extensions.requireValue
import app.rx.SchedulerTransformers
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.common.bean.SectionData
import com.mellalia.purihome.R
import com.mellalia.purihome.data.db.AppDatabase
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.model.net.Group
import com.mellalia.purihome.model.net.GroupSection
import com.mellalia.purihome.model.net.Groups
import com.mellalia.purihome.network.ApiException
import org.greenrobot.eventbus.EventBus

class GroupViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Header rows carry a GroupSection with null data; device rows built here carry a Device with
     * a null section.
     */
    private val sectionSource = MutableLiveData(arrayListOf<SectionData>())
    val sections: LiveData<ArrayList<SectionData>>
        get() = sectionSource

    /**
     * Starts at 2, which is not group mode, until setMode(1) is called.
     */
    private val modeSource = MutableLiveData(2)
    private var mode: LiveData<Int> = modeSource

    /**
     * Filled only in group mode, mapping each header to the devices kept out of the list; it stays
     * null until a group-mode build or restore.
     */
    private var groupDeviceMap: HashMap<GroupSection, List<Device>?>? = null

    val userType: Int = AccountCache.getUserType()

    /**
     * Returns a dp15 gap when the next row is a device row, group mode is on, or the next row is
     * the last one; otherwise it returns 0. For rows [header, device, header], position 0 gets the
     * gap and position 2 gets 0, because index 3 is out of range.
     */
    fun getItemOffset(position: Int): Int {
        // Dividing by a span of 1 leaves the dimension unchanged.
        val spaceSpan = 1
        val nextIndex = position + spaceSpan
        val valueList = sections.requireValue<ArrayList<SectionData>>()
        if (nextIndex in 0 until valueList.size
            && (valueList[nextIndex].data != null || isGroupMode() || nextIndex == valueList.lastIndex)
        ) return appContext.resources.getDimensionPixelSize(R.dimen.dp15) / spaceSpan
        return 0
    }


    /**
     * Requests the groups for userType with a fixed include path, then builds rows and caches
     * them. A null device list empties the rows instead.
     */
    private fun fetchDevices() {
        val disposable = ApiClient.deviceApi().getGroupList(
            userType, "routes.role.privilege.station"
        ).compose(SchedulerTransformers.singleTransformer())
            .subscribe({ groupList ->
                groupList?.devices.let {
                    if (it != null) {
                        buildSections(it)
                        saveDevicesToDb(it)
                    } else
                        sectionSource.clearList()
                }
            }, { error -> ignoreLoadError(error) })
        // Registers the subscription with the base view model.
        addDisposable(disposable)
    }

    /**
     * Load errors are dropped, so the list keeps whatever rows it already had.
     */
    private fun ignoreLoadError(error: Throwable) {}

    /**
     * Clears the group table first, then inserts the groups one at a time, each tagged with the
     * current user id, inside a viewModelScope coroutine.
     */
    private fun saveDevicesToDb(realDevices: List<Group>?) {
        viewModelScope.launchWithHandler({
            AppDatabase.getDatabase(appContext).groupDao.clearGroups()
            realDevices?.forEach { device ->
                device.apply {
                    userId = AccountCache.getUserId()
                    AppDatabase.getDatabase(appContext).groupDao.insertGroups(
                        arrayOf(device)
                    )
                }
            }
        })
    }


    /**
     * Rebuilds all rows from scratch. A header is added for every group, and device rows are added
     * only outside group mode.
     */
    private fun buildSections(devices: List<Group>) {
        val sectionList = ArrayList<SectionData>()
        if (isGroupMode()) {
            // Each group-mode build starts a fresh map, so entries from earlier loads do not
            // linger.
            groupDeviceMap = HashMap()
        }
        devices?.forEach { group ->
            val groupSection = GroupSection(group)
            sectionList.add(SectionData(groupSection))
            if (isGroupMode()) {
                groupDeviceMap?.put(groupSection, group.deviceList)
            } else
                group.deviceList?.forEach {
                    sectionList.add(SectionData(null, it))
                }
        }
        sectionSource.value = sectionList
    }

    /**
     * Does nothing when either id is null. On success it reloads the list before showing the
     * success message.
     */
    fun deleteDevice(device: Device) {
        val deviceId = device.deviceId
        val productId = device.productId
        if (deviceId != null && productId != null) {
            val disposable = ApiClient.deviceApi().deleteDevice(
                productId,
                deviceId,
                userType
            ).compose(SchedulerTransformers.singleTransformer())
                .subscribe({
                    fetchDevices()
                    notifier.value = getString2(R.string.operate_success)
                }, { e ->
                    if (e is ApiException) {
                        // The server's own message is shown unchanged.
                        notifier.value = e.msg
                    } else {
                        notifier.value = getString2(R.string.request_fail)
                    }
                })
            addDisposable(disposable)
        }

    }

    /**
     * The id check runs before the empty-name check, so a device missing an id ignores even an
     * empty name. On success the Device is renamed in place and refreshList re-emits the list.
     */
    fun renameDevice(content: String, device: Device) {
        val deviceId = device.deviceId
        val productId = device.productId
        if (deviceId != null && productId != null) {
            if (TextUtils.isEmpty(content)) {
                notifier.value = getString2(R.string.pls_input_device_name)
                return
            }
            val disposable = ApiClient.deviceApi().renameDevice(
                productId,
                deviceId,
                content,
                userType
            ).compose(SchedulerTransformers.singleTransformer())
                .subscribe({ device.deviceName = content;sectionSource.refreshList() }, { e ->
                    if (e is ApiException) {
                        // Code 802 is reported as a name that is too long; any other ApiException
                        // is reported as a generic failure.
                        if (e.code == 802) {
                            notifier.value = getString2(R.string.device_name_too_long)
                        } else {
                            notifier.value = getString2(R.string.operate_failure)
                        }
                    } else {
                        notifier.value = getString2(R.string.request_fail)
                    }
                })
            addDisposable(disposable)
        }

    }

    /**
     * Builds the account route carrying both ids, then delivers it with setValue on the main
     * thread or with navigate otherwise.
     */
    fun navigateToDeviceAccount(device: Device) {
        val card = NavCard(
            ARouter.getInstance().build("/device/account").apply {
                withString("device_id", device.deviceId)
                withString("product_id", device.productId)
            }, -1
        )
        if (router.isMainThread) {
            router.setValue(card)
        } else
            router.navigate(card)
    }

    /**
     * Turns the rows back into Group objects in their on-screen order. In group mode each header
     * is paired with its mapped devices, and headers without a map entry are skipped. Otherwise
     * each header starts a new group with an empty list, and the device rows that follow it are
     * added to that group. For [G1, d1, d2, G2] this gives G1 with d1 and d2, plus an empty G2.
     * Device rows before the first header are dropped.
     */
    fun saveGroups() {
        sections.value?.also {
            val groups: ArrayList<Group> = arrayListOf()
            var lastGroup: Group? = null
            it.forEach {
                val section: GroupSection? = it.section as GroupSection?
                if (isGroupMode()) {
                    val deviceList = groupDeviceMap?.get(section)
                    if (section != null && deviceList != null)
                        groups.add(Group(section, deviceList).also { lastGroup = it })
                } else {
                    val device: Device? = it.data as Device?
                    if (device == null && section != null)
                        groups.add(Group(section, ArrayList()).also { lastGroup = it })
                    val group = lastGroup
                    if (device != null && group != null)
                        (group.deviceList as MutableList<Device>).add(device)
                }
            }
            val disposable = ApiClient.deviceApi().modifyGroupOrder(Groups(groups)).compose(
                SchedulerTransformers.singleTransformer()
            ).subscribe({
                // A null router value is emitted after a successful save.
                router.value = null
                notifier.value = getString2(R.string.operate_success)
            }, { e ->
                if (e is ApiException) {
                    notifier.value = getString2(R.string.operate_failure)
                } else {
                    notifier.value = getString2(R.string.request_fail)
                }
            })
            addDisposable(disposable)
        }
    }

    /**
     * Rejects an empty name. On success the header is renamed in place and the list is re-emitted.
     */
    fun renameGroup(content: String, group: GroupSection) {
        if (TextUtils.isEmpty(content)) {
            notifier.value = getString2(R.string.pls_input_group_name)
            return
        }
        viewModelScope.launchCatching({
            ApiClient.deviceApi().renameGroup(group.groupId, content)
            group.groupName = content
            sectionSource.refreshList()
        }, ::groupNameException)
    }

    fun addGroup(groupName: String) {
        if (TextUtils.isEmpty(groupName)) {
            notifier.value = getString2(R.string.pls_input_group_name)
            return
        }
        // The created group is appended as a header. Its empty device list is registered only if
        // the map exists, that is, after a group-mode build or restore.
        viewModelScope.launchCatching({
            val group = ApiClient.deviceApi().createGroup(groupName)
            val section = GroupSection(group!!)
            sectionSource.appendToList(SectionData(section))
            groupDeviceMap?.put(section, arrayListOf())
        }, ::groupNameException)
    }

    /**
     * Code 8 is reported as a group name that is too long.
     */
    private fun groupNameException(e: Throwable) {
        if (e is ApiException) {
            if (e.code == 8) {
                notifier.value = getString2(R.string.group_name_too_long)
            } else {
                notifier.value = getString2(R.string.operate_failure)
            }
        } else {
            notifier.value = getString2(R.string.request_fail)
        }
    }


    /**
     * Consumes the sticky ArrayList posted on EventBus and removes it, so it can be read only
     * once. In group mode it keeps only the header rows and moves each following device into its
     * header's list in a new map. Group mode therefore requires that the sticky event is present,
     * because of the non-null assertion. Other modes use the cached rows as they are.
     */
    fun restoreSectionsFromCache() {
        val cached = EventBus.getDefault().getStickyEvent(
            ArrayList::class.java
        ) as ArrayList<SectionData>?
        EventBus.getDefault().removeStickyEvent(ArrayList::class.java)
        if (isGroupMode()) {
            val sectionList = arrayListOf<SectionData>()
            var lastGroup: ArrayList<Device>? = null
            groupDeviceMap = HashMap()
            cached!!.forEach {
                val groupSection: GroupSection? = it.section as GroupSection?
                val device: Device? = it.data as Device?
                if (device == null && groupSection != null) {
                    sectionList.add(it)
                    lastGroup = arrayListOf()
                    groupDeviceMap?.put(groupSection, lastGroup)
                }
                if (device != null)
                    lastGroup?.add(device)
            }
            sectionSource.value = sectionList
        } else
            sectionSource.value = cached
    }

    /**
     * After the server deletes the group, the list is reloaded and success is reported.
     */
    fun deleteGroup(group: GroupSection) {
        viewModelScope.launchCatching({
            ApiClient.deviceApi().deleteGroup(group.groupId)
            fetchDevices()
            notifier.value = getString2(R.string.operate_success)
        }, {
            if (it is ApiException) {
                notifier.value = getString2(R.string.operate_failure)
            } else {
                notifier.value = getString2(R.string.request_fail)
            }
        })
    }

    /**
     * Only the value 1 counts as group mode.
     */
    fun isGroupMode(): Boolean {
        return mode.value == 1
    }

    /**
     * @return true for delete
     */
    fun canDeleteGroup(sectionData: SectionData): Boolean {
        if (isGroupMode()) {
            groupDeviceMap?.get(sectionData.section)?.also {
                if (it.isNotEmpty()) {
                    notifier.value = getString2(R.string.cant_delete_group)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Changing the mode does not rebuild the rows; the new mode takes effect on the next build or
     * restore.
     */
    fun setMode(newMode: Int) {
        modeSource.value = newMode
    }

}
