// Stand-in for Groupie's Group (Groupie is not served by any registry here): a run of items in a
// GroupAdapter, written from this app's calls. A group tells its parent when what it shows changes.
package com.xwray.groupie

interface Group {
    /** The items this group shows now, in order. */
    fun items(): List<Item<*>>

    /** Set by the group's parent: the group calls it when its items change. */
    fun setOnChanged(listener: () -> Unit) {}
}
