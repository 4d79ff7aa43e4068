// Stand-in for Groupie's GroupAdapter: a RecyclerView adapter over the items of its groups, one view
// type per item layout, with the items' span sizes for a GridLayoutManager.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val root = Section()
    private var items = emptyList<Item<*>>()

    var spanCount = 1

    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = items[position].getSpanSize(spanCount, position)
    }

    init {
        // In this stub, every change reloads the whole flattened item list and calls
        // notifyDataSetChanged, whereas Groupie itself forwards item-range notifications.
        root.setOnChanged {
            items = root.items()
            notifyDataSetChanged()
        }
    }

    fun add(group: Group) = root.add(group)

    fun addAll(groups: Collection<Group>) = groups.forEach { root.add(it) }

    fun clear() = root.update(emptyList())

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return items.first { it.getLayout() == viewType }.createViewHolder(view) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (items[position] as Item<VH>).bind(holder, position)
    }
}
