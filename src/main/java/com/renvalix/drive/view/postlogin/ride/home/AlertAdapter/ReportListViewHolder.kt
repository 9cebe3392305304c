/*
 * Fills one report row from a PaymentResponse: the title becomes the label, the icon is loaded by
 * Coil with a circle crop, and a tap opens the commonReportWebView destination and stores the
 * entry's url and title under the keys the report web view screens read when their view is
 * created.
 */
package com.renvalix.drive.view.postlogin.ride.home.AlertAdapter

import androidx.recyclerview.widget.RecyclerView

import coil.api.load
import coil.transform.CircleCropTransformation

import com.torreren.ride.R
import com.torreren.ride.databinding.ReportListBinding
import com.torreren.ride.model.rating.PaymentResponse
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.postlogin.PostLoginActivity

class ReportListViewHolder(private val binding: ReportListBinding, val activity: PostLoginActivity) : RecyclerView.ViewHolder(binding.root) {
    fun bindTo(reportItem: PaymentResponse, pos: Int, itemcount: Int) {
        binding.reportOptionText.text = reportItem.title
        val imageView = binding.reportIcon
        imageView.load(reportItem.icon) {
            transformations(CircleCropTransformation())
        }

        // Each bind sets a new listener over the old one, so a recycled row opens the entry it
        // currently shows.
        binding.reportOption.setOnClickListener {
            NavigationUtils.goToFragment(activity, R.id.commonReportWebView)
            // The report web view reads these keys when it opens
            StorageUtils.storeString("reportUrl", reportItem.url)
            StorageUtils.storeString("reportType", reportItem.title)
        }
    }
}
