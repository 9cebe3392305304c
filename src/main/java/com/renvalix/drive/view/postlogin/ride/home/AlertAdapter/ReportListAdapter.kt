/*
 * Adapter that shows a nullable list of PaymentResponse entries as report rows, inflating a
 * ReportListBinding for each row and handing the bound entry to ReportListViewHolder along with
 * the PostLoginActivity it navigates with.
 */
package com.renvalix.drive.view.postlogin.ride.home.AlertAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.ReportListBinding
import com.torreren.ride.model.rating.PaymentResponse
import com.torreren.ride.view.postlogin.PostLoginActivity

import java.util.ArrayList

class ReportListAdapter(val activity: Activity, private val mReportEntries: ArrayList<PaymentResponse>?, private val post: PostLoginActivity) : RecyclerView.Adapter<ReportListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportListViewHolder {
        val binding =  ReportListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportListViewHolder(binding, post)
    }


    override fun onBindViewHolder(holder: ReportListViewHolder, position: Int) {
        // A null list gives zero items through getItemCount, so this is not reached for it; a null
        // entry returns early and leaves a recycled row showing its previous content.
        val reportEntries = mReportEntries?.get(position) ?: return
        holder.bindTo(reportEntries, position, itemCount)
    }

    override fun getItemCount(): Int {
        return mReportEntries?.size ?: 0
    }
}
