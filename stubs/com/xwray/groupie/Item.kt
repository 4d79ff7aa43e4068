// Stand-in for Groupie's Item: one row of a GroupAdapter, bound to a view inflated from its layout.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : GroupieViewHolder> : Group {
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    abstract fun createViewHolder(itemView: View): VH

    /** The columns the item takes in a grid of spanCount columns. */
    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun items(): List<Item<*>> = listOf(this)
}
