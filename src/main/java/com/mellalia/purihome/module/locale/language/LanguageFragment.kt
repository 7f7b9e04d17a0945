/*
 * Shows three languages and, when one is tapped, pushes its Locale into the AppViewModel shared
 * with the activity, which applies it. initPresenter must run before initListeners, because the
 * adapter is built from localeList.
 */
package com.mellalia.purihome.module.locale.language

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.AppViewModel
import app.base3.BaseBindingFragment
import app.binding.RecyclerBinding
import app.home.adapter.LanguageAdapter
import com.mellalia.purihome.R
import java.util.Locale

class LanguageFragment : BaseBindingFragment<AppViewModel, RecyclerBinding>() {

    private val appViewModel by activityViewModels<AppViewModel>()

    // Display name paired with its locale
    private lateinit var localeList: List<Pair<String, Locale>>

    companion object {

        fun newInstance() = LanguageFragment()
    }

    override fun getLayoutId() = R.layout.language_fragment

    fun getViewModel(): AppViewModel = appViewModel

    override fun initPresenter() {
        super.initPresenter()
        localeList = arrayListOf(
            Pair(getString(R.string.simple_chinese), Locale.SIMPLIFIED_CHINESE),
            Pair(getString(R.string.english), Locale.ENGLISH),
            Pair(getString(R.string.deutsch), Locale.GERMAN)
        )

    }

    override fun initListeners() {
        super.initListeners()
        // The current locale is read with !!, so localeLiveData must already hold a value when
        // listeners are set up, or this throws.
        binding.recyclerView.adapter = LanguageAdapter(localeList, appViewModel.localeLiveData.value!!).apply {
            setOnItemClickListener(::onLocaleItemClick)
        }
    }

    private fun onLocaleItemClick(view: View, vh: RecyclerView.ViewHolder, position: Int) {
        appViewModel.close()
        // The position indexes localeList in its declared order; for example, position 2 selects
        // Locale.GERMAN.
        appViewModel.changeLocale(localeList[position].second)
    }

    override fun setupViews() {
        binding.setLifecycleOwner(viewLifecycleOwner)
    }
}
