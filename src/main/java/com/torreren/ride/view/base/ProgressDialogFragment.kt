package com.torreren.ride.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torreren.ride.databinding.ProgressDialogBinding

/**
 * A progress spinner shown as a dialog that the user cannot dismiss.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        return ProgressDialogBinding.inflate(inflater, container, false).root
    }
}
