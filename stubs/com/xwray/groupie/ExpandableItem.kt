// Stand-in for Groupie's ExpandableItem: the header of an ExpandableGroup, which hands itself to it.
package com.xwray.groupie

interface ExpandableItem {
    fun setExpandableGroup(onToggleListener: ExpandableGroup)
}
