/*
 * Shows a two-column grid of drill animals taken from AppConfig, with an animated top image.
 * Tapping an item serializes its bean to JSON and opens DrillResultAct with it, and initData
 * adjusts the padding of the fl_drill_n container.
 */
package com.ralvitec.animal.mmgcyfyq.ui.drill

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.bean.DrillAnimalBean
import com.ralvitec.animal.mmgcyfyq.common.BaseFragment
import com.ralvitec.animal.mmgcyfyq.customview.PerfectGridSpacingItemDecoration
import com.ralvitec.animal.mmgcyfyq.ui.drill.adapter.DrillAdapter
import unnamed.ActivityUtils
import unnamed.AppConfig.INSTANCE as AppConfig
import unnamed.AppUtils
import unnamed.ImageAnimator
import unnamed.adjustPadding
import unnamed.ensureVisible

class DrillFrag: BaseFragment() {
    override fun getLayoutId() = R.layout.frag_drill

    /**
     * Built on first use in initView; the click handler later reads items back from this same
     * adapter's data by position.
     */
    val drillAdapter by lazy { DrillAdapter() }

    override fun initView() {

        val ivTop = requireView().findViewById<ImageView>(R.id.iv_drill_top)
        ImageAnimator.startTopAnimation(requireActivity(), ivTop)

        requireView().findViewById<RecyclerView>(R.id.rv_drill).also { rv ->
            rv.layoutManager = GridLayoutManager(requireActivity(), 2)
            rv.adapter = drillAdapter
            // The decoration is also given two columns, matching the layout manager's span count,
            // so changing one requires changing the other.
            rv.addItemDecoration(
                PerfectGridSpacingItemDecoration(
                    2, AppUtils.dpToPx(12f),
                    PerfectGridSpacingItemDecoration.SpacingMode.INTERNAL_ONLY
                )
            )
        }

        drillAdapter.setData(AppConfig.getDrillAnimals())
        drillAdapter.setOnItemClickListener { adapter, _, position ->
            requireActivity().ensureVisible {
                // The cast relies on every item supplied by getDrillAnimals being a
                // DrillAnimalBean.
                val bean = adapter.data[position] as DrillAnimalBean
                // The bean travels as a Gson JSON string under the key "drill", so the receiving
                // activity must read that key.
                ActivityUtils.startActivity(
                    requireActivity(),
                    DrillResultAct::class.java, arrayOf("drill" to Gson().toJson(bean)))
            }
        }
    }

    override fun initData() {
        requireActivity().adjustPadding(
            requireView().findViewById<FrameLayout>(R.id.fl_drill_n))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
