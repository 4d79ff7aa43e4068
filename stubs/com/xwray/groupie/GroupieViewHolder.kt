// Stand-in for Groupie's GroupieViewHolder: the RecyclerView holder of an Item's view.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
