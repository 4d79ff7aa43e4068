// Stand-in for Groupie's ExpandableGroup: a header item and, while expanded, the groups under it.
package com.xwray.groupie

class ExpandableGroup(private val header: Group, private var expanded: Boolean) : Section() {
    /**
     * A header that is not an ExpandableItem is skipped in this stub, unlike Groupie, which casts
     * it and throws.
     */
    init {
        (header as? ExpandableItem)?.setExpandableGroup(this)
    }

    override fun items(): List<Item<*>> = header.items() + if (expanded) super.items() else emptyList()

    fun onToggleExpanded() {
        expanded = !expanded
        changed()
    }
}
