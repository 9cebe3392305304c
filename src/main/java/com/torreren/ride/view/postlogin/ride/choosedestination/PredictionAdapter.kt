/*
 * Feeds a list of ShowSearchResult into rows built from ItemPredicationBinding. It hands the
 * fragment to each holder so that taps on a row reach it.
 */
package com.torreren.ride.view.postlogin.ride.choosedestination

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.databinding.ItemPredicationBinding
import com.torreren.ride.model.ride.ShowSearchResult
import java.util.ArrayList

/**
 * The list is stored by reference, not copied, and getItemCount reads its size on every call.
 */
class PredictionAdapter(
    private var predictions: ArrayList<ShowSearchResult>,
    private var fragment: ChooseDestinationFragment
) :
    RecyclerView.Adapter<PredicationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredicationViewHolder {
        val binding = ItemPredicationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PredicationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PredicationViewHolder, position: Int) {
        // The elements are non-null by type, so the let block runs for every position.
        predictions[position]?.let { holder.bindTo(it,fragment) }
    }

    override fun getItemCount(): Int = predictions.size

}
