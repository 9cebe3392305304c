/*
 * Fills one pass row from a RidePassItem: old and offer prices as underlined text, the discount,
 * an optional comment and an optional image loaded with Picasso. The tap listener is replaced on
 * every bind and, only when the isClick given at bind time is true, logs a click event through
 * RenvaLixApp and then forwards the pass id to the callback.
 */
package com.torreren.ride.view.postlogin.stats.pass

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.RidePassItemBinding
import com.squareup.picasso.Picasso

class RidePassViewHolder(private val binding: RidePassItemBinding, private val callback: PassListCallback) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindTo(itemRide: RidePassItem, isClick: Boolean) {
        // OR keeps the view's existing paint flags, so binding the same view again leaves the
        // underline unchanged.
        binding.tvTitleV.paintFlags = binding.tvTitleV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvTitvBalanceV.paintFlags = binding.tvTitvBalanceV.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        if(itemRide.oldPrice != null) {
            // For example oldPrice 499 shows as Rs 499; a null field keeps whatever text the view
            // already had.
            binding.tvTitleV.text = "Rs " + itemRide.oldPrice
        }
        if(itemRide.offerPrice != null) {
            binding.tvTitvBalanceV.text = "Rs " + itemRide.offerPrice
        }

        if(itemRide.discount != null){
            binding.tvDiscountOffer.text = "\u20B9 "+ itemRide.discount
        }
        if(itemRide.comment != null){
            binding.tvMsg.text = itemRide.comment
            binding.tvMsg.visibility = View.VISIBLE
        }
        // A null or blank URL loads nothing and leaves the image view's visibility as it was.
        if(itemRide.url.isNullOrBlank()){

        }else{
            Picasso.get().load(itemRide.url).into(binding.ivOffer)
            binding.ivOffer.visibility = View.VISIBLE
        }
        itemView.setOnClickListener {
            if (isClick) {
                // The event name embeds oldPrice: 499 gives pass_499_click, and a null price gives
                // pass_null_click.
                hashMapOf("click_name" to "pass_" + itemRide.oldPrice + "_click").let {
                    RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, it)
                }
                // A null passId still logs the click event but never reaches the callback.
                itemRide.passId?.let { it1 -> callback.onPassClicked(it1) }
            } else {

            }
        }
    }
}
