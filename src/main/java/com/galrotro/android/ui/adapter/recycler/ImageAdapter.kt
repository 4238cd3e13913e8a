/*
 * Recycler adapter that shows URIs as full-size, center-cropped images, with the actual loading
 * handed to an injected ImageLoader on every bind.
 */
package com.galrotro.android.ui.adapter.recycler

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageAdapter(private val imageLoader: ImageLoader) : BaseRecyclerAdapter<Uri, ImageAdapter.ImageViewViewHolder>() {

    override fun onBindViewHolder(viewHolder: ImageViewViewHolder, item: Uri) {
        viewHolder.update(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewViewHolder {
        // Each holder's view is a bare ImageView created in code, filling the parent in both
        // directions.
        return ImageViewViewHolder(
            imageLoader,
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )
    }

    class ImageViewViewHolder(private val imageLoader: ImageLoader, val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        /**
         * Runs on each bind, so the loader can receive a recycled ImageView still showing an
         * earlier image.
         */
        fun update(uri: Uri) {
            imageLoader.load(imageView, uri)
        }
    }

    interface ImageLoader {
        fun load(into: ImageView, uri: Uri)
    }
}
