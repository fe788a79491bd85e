/*
 * Offsets come from the adapter position alone: the column sets left and right, the row sets top,
 * and bottom is always 0.
 */
package com.ralvitec.animal.mmgcyfyq.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal gaps in a grid of spanCount columns, with every column as wide as the others. */
class PerfectGridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacingPx: Int,
    private val mode: SpacingMode
) : RecyclerView.ItemDecoration() {

    enum class SpacingMode {
        /** Gaps between items only, none at the grid's outer edges. */
        INTERNAL_ONLY
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps the offsets
        // RecyclerView passed in.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        when (mode) {
            SpacingMode.INTERNAL_ONLY -> {
                // Each cell gives up the same share. With spanCount 3 and spacingPx 30, the
                // columns get left/right 0/20, 10/10 and 20/0, so every cell loses 20 and each
                // inner gap is 30.
                outRect.left = column * spacingPx / spanCount
                outRect.right = spacingPx - (column + 1) * spacingPx / spanCount
                // Only rows after the first get a top gap, so nothing sits above the first row.
                outRect.top = if (position >= spanCount) spacingPx else 0
                outRect.bottom = 0
            }
        }
    }
}
