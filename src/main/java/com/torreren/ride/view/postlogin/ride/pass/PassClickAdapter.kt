/*
 * Shows a list of PaymentType rows in a RecyclerView and forwards row taps to a PassClickCallback.
 * The adapter owns the list and a single isClick flag, and passes both to PassClickViewHolder on
 * every bind; the holder fills the row and sets a listener that calls the callback only while that
 * flag is true. Both updateList and changeClick end with a full rebind, so a new list or a new
 * flag reaches every visible row.
 */
package com.torreren.ride.view.postlogin.ride.pass

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.databinding.PassClickItemBinding
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel

class PassClickAdapter(private val activity: Activity?,
                       private val activityViewModel: PostLoginActivityViewModel?,
                       private val mEntries: ArrayList<PaymentType>?,
                       private val mCallback: PassClickCallback) : RecyclerView.Adapter<PassClickViewHolder>() {


    /**
     * Each row's click listener keeps the value this flag had when the row was bound, so a change
     * here only takes effect after a rebind.
     */
    var isClick = true
    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int = mEntries?.size ?: 0

    fun changeClick(clicked: Boolean) {
        isClick = clicked
        notifyDataSetChanged()
    }


    /**
     * Replaces the contents of the list given to the constructor rather than swapping in a new
     * one, so that caller's list changes too; with a null list nothing is stored.
     */
    fun updateList(list: ArrayList<PaymentType>) {
        mEntries?.clear()
        mEntries?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassClickViewHolder {
        val binding: PassClickItemBinding = PassClickItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

        return PassClickViewHolder(activity, activityViewModel, binding, mCallback)
    }


    override fun onBindViewHolder(holder: PassClickViewHolder, position: Int) {
        // Rows whose entry is null keep whatever their views last showed and get no new click
        // listener.
        val itemPaymentType: PaymentType? = mEntries?.get(position)
        if (itemPaymentType != null) {
            holder.bindTo(itemPaymentType, isClick)
        }
    }
}
