/*
 * Binds the layout in onCreateView. In onViewCreated it subscribes to an app-wide subject and
 * copies each Bundle that subject emits into two text views. The subscription is kept in a field
 * and disposed in onDestroyView, so no emission reaches the binding after its views are gone.
 */
package com.torreren.ride.view.postlogin.ride.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.OnBoardFragmentBinding
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import io.reactivex.disposables.Disposable

/**
 * Shown inside RideArrivingFragment (R.id.onBoardfrag) while the ride is active. It shows the
 * expected reach time and the average duration from the Bundle that RideArrivingFragment sends
 * through RenvaLixApp.arrivingDataSubject; a key that is absent leaves its text empty.
 */
class OnBoardFragment : BaseFragment() {
    private lateinit var mViewModel: OnBoardViewModel
    private lateinit var mBinding: OnBoardFragmentBinding
    /**
     * This stays null until onViewCreated subscribes, and the safe call in onDestroyView covers a
     * view destroyed before that.
     */
    private var arrivingData: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_board, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(OnBoardViewModel::class.java)
        // Emissions that are not a Bundle are ignored. Each Bundle updates only the keys it
        // carries, so a later Bundle without them keeps the earlier text.
        arrivingData = RenvaLixApp.arrivingDataSubject.subscribe { data ->
            if (data is Bundle) {
                data.getString("expected_time")?.let { mBinding.tvExpectedTime.text = it }
                if (data.containsKey("avgDuration")) {
                    // The stored int is shown with a unit suffix, so 12 displays as "12 mins".
                    mBinding.tvAvgDuration.text = "${data.getInt("avgDuration")} mins"
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        arrivingData?.dispose()
    }
}
