package com.torreren.ride.view.postlogin.ride.book

import android.util.Log
import android.view.View
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel

class BookRideFragment : BaseFragment() {
    private lateinit var mBinding: BookRideNewBinding
    private var spinnerArray = ArrayList<String>()

    fun updateButtonState() {
        val validationString =
            (mBinding.etYourName.text.toString().length > 0)
        // Position 0 counts as no choice, so the button enables only when a later entry is
        // selected and the name is non-empty.
        val validationString2 =
            (mBinding.spinner1.selectedItemPosition > 0)


        if (validationString && validationString2) {
            enableButton()
        } else {
            disableButton()
        }

    }

    private fun openProfileUpdate() {
        mBinding.bacDimLayout.visibility = View.VISIBLE
        // A null view model compares unequal to 1, so the referral field stays hidden.
        if (activityViewModel?.isReferal() == 1) {
            mBinding.tilReferal.visibility = View.VISIBLE
            val referalCode = StorageUtils.fetchConfgString("referalvalue", "")
            Log.i("HomeFragment", "referal $referalCode")
            // Referral links carrying campaign parameters are not prefilled
            if (!referalCode!!.contains("utm_source")) {
                mBinding.etYourReferal.setText(referalCode)
            }
            mBinding.txtoptional.visibility = View.VISIBLE
        }

        checkOldValueGender()
    }

    fun checkOldValueGender() {
        // The first matching entry wins; if none matches, including a null gender value, the
        // spinner keeps its current selection.
        for (item in spinnerArray) {
            if (item == activityViewModel?.gendervalue) {
                val position = spinnerArray.indexOf(item)
                mBinding.spinner1.setSelection(position)
                break
            }
        }
    }
}
