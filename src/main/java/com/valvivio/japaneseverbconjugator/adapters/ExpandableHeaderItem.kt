/*
 * Draws a title on a card of the given color, reusing the item_fancy layout that DetayWordItem
 * also uses, and hands its clicks to the ExpandableGroup that contains it.
 */
package com.valvivio.japaneseverbconjugator.adapters

import com.valvivio.japaneseverbconjugator.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_fancy.view.*

// a section header: a tap folds or unfolds the section under it
class ExpandableHeaderItem (private val title: String, private val color: Int) : Item(), ExpandableItem {
    // ExpandableGroup sets this through setExpandableGroup when the header is put into it; a tap
    // before that throws UninitializedPropertyAccessException.
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.item_fancy_cardView.setCardBackgroundColor(color)
        viewHolder.containerView.tv_gray.text = title
        viewHolder.itemView.setOnClickListener {
            expandableGroup.onToggleExpanded()
        }
    }
    override fun getLayout(): Int {
        return R.layout.item_fancy
    }
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }
}
