package com.torreren.ride.view.postlogin.ride.book

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.torreren.ride.R
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.view.base.BaseFragment

class BookRideFragment : BaseFragment() {
    private lateinit var mBinding: BookRideNewBinding

    /**
     * Key of the highlighted card, set by whichever branch below matches. It keeps its previous
     * value when the sequence is empty or holds no known key.
     */
    private var vehicleOnTop: String = ""

    // Stacks the vehicle cards in the given order, highlights the top one and chains the rest above the pay option.
    fun rearrangeViewsBasedOnSequence(
        sequence: ArrayList<String>,
        constraintLayout: ConstraintLayout
    ) {
        // Cloning copies the layout's current constraints, so only the connections made below
        // change. Nothing takes effect until applyTo at the end.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        // Only "4w", "3w" and "2w" resolve to a card; any other string maps to null and is skipped
        // by the ?.let blocks.
        val idMap =
            mapOf(
                "4w" to mBinding.layoutFourWheeler.id,
                "3w" to mBinding.layoutThreeWheeler.id,
                "2w" to mBinding.layoutTwoWheeler.id
            )

        // With three entries the loop runs once (i = 0). sequence[0] is highlighted and the chain
        // becomes sequence[0] → sequence[1] → sequence[2] → pay option. For example,
        // ["3w","2w","4w"] stacks 3w, then 2w, then 4w.
        if (sequence.size > 2) {
            for (i in 0 until sequence.size - 2) {
                val currentId = idMap[sequence[i]]
                val nextId = idMap[sequence[i + 1]]
                // lastId is always the final entry of the sequence, whatever the value of i.
                val lastId = idMap[sequence.last()]
                if (sequence[i] == "4w") {
                    vehicleOnTop = "4w"
                    // The guideline percent grows as fewer vehicles are listed: 0.6 for three,
                    // 0.65 for two and 0.75 for one.
                    setGuideLinePercent(0.6f)
                    mBinding.tvBookNow.text = "Book 4 Wheeler"
                    mBinding.separator4w.setVisibility(View.VISIBLE)
                    mBinding.separator3w.setVisibility(View.VISIBLE)
                    mBinding.separator2w.setVisibility(View.VISIBLE)
                    mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rect_selected_vehicle
                    )
                    // The other two cards get a flat colour so that only the top card shows
                    // rect_selected_vehicle.
                    mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    // With ?. this call is skipped while activityViewModel is null; the highlight
                    // and label still change.
                    activityViewModel?.setSelectedVehicle("4w")
                } else if (sequence[i] == "3w") {
                    vehicleOnTop = "3w"
                    setGuideLinePercent(0.6f)
                    mBinding.tvBookNow.text = "Book 3 Wheeler"
                    mBinding.separator4w.setVisibility(View.VISIBLE)
                    mBinding.separator3w.setVisibility(View.VISIBLE)
                    mBinding.separator2w.setVisibility(View.VISIBLE)
                    mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rect_selected_vehicle
                    )
                    mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    activityViewModel?.setSelectedVehicle("3w")
                } else if (sequence[i] == "2w") {
                    vehicleOnTop = "2w"
                    setGuideLinePercent(0.6f)
                    mBinding.tvBookNow.text = "Book 2 Wheeler"
                    mBinding.separator4w.setVisibility(View.VISIBLE)
                    mBinding.separator3w.setVisibility(View.VISIBLE)
                    mBinding.separator2w.setVisibility(View.VISIBLE)
                    mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rect_selected_vehicle
                    )
                    mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    activityViewModel?.setSelectedVehicle("2w")
                }

                // The top card is pinned to the parent's top. Each pair is linked both ways
                // (bottom to top and top to bottom), which makes the cards a vertical chain.
                currentId?.let {
                    constraintSet.connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    nextId?.let { nid ->
                        constraintSet.connect(it, ConstraintSet.BOTTOM, nid, ConstraintSet.TOP)
                        constraintSet.connect(nid, ConstraintSet.TOP, it, ConstraintSet.BOTTOM)
                        lastId?.let { lid ->
                            constraintSet.connect(nid, ConstraintSet.BOTTOM, lid, ConstraintSet.TOP)
                            constraintSet.connect(lid, ConstraintSet.TOP, nid, ConstraintSet.BOTTOM)
                            // The last card and tvPayOption are linked to each other, so the pay
                            // option always sits under whichever card ends the chain.
                            constraintSet.connect(lid, ConstraintSet.BOTTOM, mBinding.tvPayOption.id, ConstraintSet.BOTTOM)
                            constraintSet.connect(
                                mBinding.tvPayOption.id,
                                ConstraintSet.TOP,
                                lid,
                                ConstraintSet.BOTTOM
                            )
                        }
                    }
                }
            }
        }
        // With two entries the loop runs once (i = 0). The third vehicle is still placed, as the
        // last card. For example, ["2w","4w"] gives the order 2w, 4w, 3w.
        if (sequence.size == 2) {
            setGuideLinePercent(0.65f)
            for (i in 0 until sequence.size - 1) {
                val currentId = idMap[sequence[i]]
                val nextId = idMap[sequence[i + 1]]
                currentId?.let {
                    constraintSet.connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    nextId?.let { nid ->
                        constraintSet.connect(it, ConstraintSet.BOTTOM, nid, ConstraintSet.TOP)
                        constraintSet.connect(nid, ConstraintSet.TOP, it, ConstraintSet.BOTTOM)
                        // The vehicle missing from the sequence goes last
                        val lastId = when {

                            ((sequence[i] == "4w") && (sequence[i + 1] == "3w")) ||
                                    ((sequence[i] == "3w") && (sequence[i + 1] == "4w")) -> idMap["2w"]

                            ((sequence[i] == "4w") && (sequence[i + 1] == "2w")) ||
                                    ((sequence[i] == "2w") && (sequence[i + 1] == "4w")) -> idMap["3w"]

                            ((sequence[i] == "3w") && (sequence[i + 1] == "2w")) ||
                                    ((sequence[i] == "2w") && (sequence[i + 1] == "3w")) -> idMap["4w"]

                            else -> null
                        }
                        // Only the top card's separator is made visible in this branch. The other
                        // separators keep whatever visibility they already had.
                        if (sequence[0] == "4w") {
                            vehicleOnTop = "4w"
                            mBinding.separator4w.setVisibility(View.VISIBLE)
                            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            activityViewModel?.setSelectedVehicle("4w")
                            mBinding.tvBookNow.text = "Book 4 Wheeler"
                            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                        }
                        if (sequence[0] == "3w") {
                            vehicleOnTop = "3w"
                            mBinding.separator3w.setVisibility(View.VISIBLE)
                            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            activityViewModel?.setSelectedVehicle("3w")
                            mBinding.tvBookNow.text = "Book 3 Wheeler"
                        }

                        if (sequence[0] == "2w") {
                            vehicleOnTop = "2w"
                            mBinding.separator2w.setVisibility(View.VISIBLE)
                            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            activityViewModel?.setSelectedVehicle("2w")
                            mBinding.tvBookNow.text = "Book 2 Wheeler"
                        }
                        // When the pair contains an unknown or repeated key, lastId is null. The
                        // chain then ends at the second card and is not linked to tvPayOption.
                        lastId?.let { lid ->
                            constraintSet.connect(nid, ConstraintSet.BOTTOM, lid, ConstraintSet.TOP)
                            constraintSet.connect(lid, ConstraintSet.TOP, nid, ConstraintSet.BOTTOM)
                            constraintSet.connect(lid, ConstraintSet.BOTTOM, mBinding.tvPayOption.id, ConstraintSet.BOTTOM)
                            constraintSet.connect(
                                mBinding.tvPayOption.id,
                                ConstraintSet.TOP,
                                lid,
                                ConstraintSet.BOTTOM
                            )
                        }
                    }
                }
            }
        }
        // With one entry, the two missing vehicles follow it in the fixed order 4w, 3w, 2w with
        // the top one left out. For example, ["3w"] gives 3w, 4w, 2w.
        if (sequence.size == 1) {
            setGuideLinePercent(0.75f)
            // This runs exactly once, because the sequence holds a single entry.
            sequence.forEachIndexed { index, _ ->
                val currentId = idMap[sequence[index]]
                currentId?.let {
                    constraintSet.connect(
                        it,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    // Each branch highlights its card and returns the two cards to chain beneath
                    // it. An unknown key yields Pair(null, null), so that card is only pinned to
                    // the top.
                    val (nextId, lastId) = when {
                        sequence[index] == "4w" -> {
                            vehicleOnTop = "4w"
                            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.tvBookNow.text = "Book 4 Wheeler"
                            activityViewModel?.setSelectedVehicle("4w")
                            Pair(idMap["3w"], idMap["2w"])
                        }

                        sequence[index] == "3w" -> {
                            vehicleOnTop = "3w"
                            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.tvBookNow.text = "Book 3 Wheeler"
                            activityViewModel?.setSelectedVehicle("3w")
                            Pair(idMap["4w"], idMap["2w"])
                        }

                        sequence[index] == "2w" -> {
                            vehicleOnTop = "2w"
                            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.tvBookNow.text = "Book 2 Wheeler"
                            activityViewModel?.setSelectedVehicle("2w")
                            Pair(idMap["4w"], idMap["3w"])
                        }

                        else -> {
                            Pair(null, null)
                        }
                    }
                    nextId?.let { nid ->
                        constraintSet.connect(it, ConstraintSet.BOTTOM, nid, ConstraintSet.TOP)
                        constraintSet.connect(nid, ConstraintSet.TOP, it, ConstraintSet.BOTTOM)
                        lastId?.let { lid ->
                            constraintSet.connect(nid, ConstraintSet.BOTTOM, lid, ConstraintSet.TOP)
                            constraintSet.connect(lid, ConstraintSet.TOP, nid, ConstraintSet.BOTTOM)
                            constraintSet.connect(
                                lid,
                                ConstraintSet.BOTTOM,
                                mBinding.tvPayOption.id,
                                ConstraintSet.BOTTOM
                            )
                            constraintSet.connect(
                                mBinding.tvPayOption.id,
                                ConstraintSet.TOP,
                                lid,
                                ConstraintSet.BOTTOM
                            )
                        }
                    }
                }
            }
        }
        // This commits every connection made above. An empty sequence matches no branch, so the
        // cloned constraints are simply applied back unchanged.
        constraintSet.applyTo(constraintLayout)
    }
}
