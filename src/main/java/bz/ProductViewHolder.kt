/*
 * Holds a row view inflated from R.layout.v3 with the parent for layout params but not attached,
 * as RecyclerView requires.
 */
package bz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.favorites.R

internal class ProductViewHolder(parent: ViewGroup) :
  RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.v3, parent, false)
  )
