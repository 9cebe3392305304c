/*
 * Shows Station objects in a spinner, one text view per row, with the station's metroName drawn in
 * the color parsed from its colorCode. The closed and open views share the same steps and differ
 * only in the inflated layout. Each row keeps a view holder in its tag, so a recycled row skips
 * the findViewById lookup.
 */
package com.torreren.ride.view.postlogin.ride.home

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.torreren.ride.R
import com.torreren.ride.model.ride.Station

class SourceSpinnerAdapter(
    context: Activity,
    resourceId: Int,
    textViewId: Int,
    private val Stations: ArrayList<Station>,

    ) : ArrayAdapter<Station?>(context, resourceId, textViewId, Stations) {
    /**
     * Reassigned from the context's layout inflater service every time a row is inflated.
     */
    var inflater: LayoutInflater? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return rowView(convertView, position)
    }

    /**
     * The open list uses the padded layout, while the closed spinner (getView) uses the plain one.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return rowViewPadding(convertView, position)
    }


    private inner class CustomSpinnerViewHolder {
        var txtTitle: TextView? = null
    }

    private fun rowView(convertView: View?, position: Int): View {
        var holder: CustomSpinnerViewHolder? = null
        var rowview = convertView
        // A recycled row carries its holder in its tag, so the same text view is reused instead of
        // looked up again.
        if (rowview != null) {
            holder = rowview.tag as CustomSpinnerViewHolder
        }

        if (holder == null) {
            holder = CustomSpinnerViewHolder()
            inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so layout params declared on the layout's root are not
            // applied.
            rowview = inflater?.inflate(R.layout.common_spinner_text, null, false)
            holder.txtTitle = rowview?.findViewById(R.id.tvStartLocation) as TextView
            rowview?.tag = holder
        }
        // Checks the position against the backing list before getItem. Text and color change only
        // for an item whose metroName is non-empty.
        if (position < Stations.size) {
            var item = getItem(position)
            if (item != null) {
                if (!item.metroName.isNullOrEmpty() && item.metroName!!.isNotEmpty()) {
                    holder.txtTitle!!.text = item.metroName
                    try {
                        // parseColor throws on a missing or malformed colorCode, and the catch
                        // keeps the name shown in the view's previous color.
                        holder.txtTitle!!.setTextColor(Color.parseColor(item.colorCode))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }

        // Never null here, because it is either the recycled view or the one just inflated.
        return rowview!!
    }

    private fun rowViewPadding(convertView: View?, position: Int): View {
        var holder: CustomSpinnerViewHolder? = null
        var rowview = convertView
        if (rowview != null) {
            holder = rowview.tag as CustomSpinnerViewHolder
        }
        if (holder == null) {
            holder = CustomSpinnerViewHolder()
            inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            rowview = inflater?.inflate(R.layout.common_spinner_text_padding, null, false)
            holder.txtTitle = rowview?.findViewById(R.id.tvStartLocation) as TextView
            rowview?.tag = holder
        }
        if (position < Stations.size) {
            var item = getItem(position)
            if (item != null) {
                if (!item.metroName.isNullOrEmpty() && item.metroName!!.isNotEmpty()) {
                    holder.txtTitle!!.text = item.metroName
                    try {
                        holder.txtTitle!!.setTextColor(Color.parseColor(item.colorCode))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        return rowview!!

    }
}
