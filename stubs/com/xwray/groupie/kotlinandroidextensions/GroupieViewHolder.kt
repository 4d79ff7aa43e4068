// Stand-in for Groupie's kotlin-android-extensions GroupieViewHolder: a holder exposing its view
// as containerView.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

class GroupieViewHolder(val containerView: View) : com.xwray.groupie.GroupieViewHolder(containerView)
