/*
 * Shows the product search results in a list and forwards item clicks to the view model that owns
 * the results. The view model is scoped to the activity, so its filtered list and search state
 * outlive this fragment's view, which is why the search is reset when the view goes.
 */
package device.search

import decoration.RecyclerDecorations
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.base3.BaseBindingFragment
import app.binding.RecyclerBinding2
import app.home.adapter.ProductAdapter2
import com.mellalia.purihome.R

/**
 * Product search result list.
 */
class ProductSearchFragment: BaseBindingFragment<ProductSearchViewModel, RecyclerBinding2>() {

    private val vm by activityViewModels<ProductSearchViewModel>()

    fun getViewModel(): ProductSearchViewModel {
        return vm
    }

    override fun getLayoutId(): Int {
        return R.layout.search_product_fragment
    }

    override fun initListeners() {
        binding.recyclerView
            .addItemDecoration(
                RecyclerDecorations.Builder(context!!)
                    .color(0)
                    .sizeResId(R.dimen.device_divider).build()
            )
        binding.recyclerView.setHasFixedSize(true)
        // The adapter gets the view model's own observable list, so each filterProducts call
        // refreshes the rows, and a clicked position indexes that same list.
        binding.recyclerView.adapter = ProductAdapter2(vm.filteredProducts)
            .apply {
                setOnItemClickListener { _: View,
                                         _: RecyclerView.ViewHolder,
                                         position: Int ->
                    vm.onFilteredProductClick(position)
                }
            }
    }

    override fun setupViews() {
        binding.setViewModel(vm)
    }

    override fun onDestroyView() {
        // Clears the shared results before the view goes, so the next view starts with no results.
        vm.resetSearch()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ProductSearchFragment {
            return ProductSearchFragment()
        }
    }
}
