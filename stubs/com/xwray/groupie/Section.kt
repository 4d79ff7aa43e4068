// Stand-in for Groupie's Section: a list of groups that can be added to or replaced whole.
package com.xwray.groupie

open class Section : Group {
    private val children = mutableListOf<Group>()
    private var onChanged: () -> Unit = {}

    override fun items(): List<Item<*>> = children.flatMap { it.items() }

    override fun setOnChanged(listener: () -> Unit) {
        onChanged = listener
    }

    fun add(group: Group) {
        group.setOnChanged { onChanged() }
        children.add(group)
        onChanged()
    }

    fun update(groups: Collection<Group>) {
        groups.forEach { it.setOnChanged { onChanged() } }
        children.clear()
        children.addAll(groups)
        onChanged()
    }

    protected fun changed() = onChanged()
}
