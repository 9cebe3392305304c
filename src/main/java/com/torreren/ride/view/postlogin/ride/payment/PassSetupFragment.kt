/*
 * Runs a step-by-step pass setup screen on one RecyclerView and one PassClickAdapter, where the id
 * of the tapped row picks the next step. Id 1 rows (home and work location) lead to the weekday
 * list, id 2 rows (the days) lead to the pickup route list, and id 3 rows (the routes) lead to a
 * summary layout that replaces the list. Each step rewrites the header text and the progress
 * image. The fragment can also show an error message on the host activity's bottom message view,
 * and can enable or disable both its views and the adapter's tap flag together.
 */
package com.torreren.ride.view.postlogin.ride.payment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torreren.ride.R
import com.torreren.ride.databinding.PassSetupFragmentBinding
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.pass.PassClickAdapter
import com.torreren.ride.view.postlogin.ride.pass.PassClickCallback
import com.torreren.ride.view.postlogin.stats.pass.RidePassViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

class PassSetupFragment : BaseFragment() {
    private var navBackStackEntry: NavBackStackEntry? = null
    private var mViewModel: RidePassViewModel? = null
    private var mAdapter: PassClickAdapter? = null
    private var dialogBuilder: AlertDialog? = null
    private lateinit var mBinding: PassSetupFragmentBinding
    var mApiStarted: Boolean = false

    /**
     * The home icon listener is set again on each resume; a tap calls setNavClick(false) on the
     * activity view model and then navigates up.
     */
    override fun onResume() {
        super.onResume()
        (activity as PostLoginActivity).toggleToolbar(true)
        mBinding.ivHome.setOnClickListener {
            activityViewModel!!.setNavClick(false)
            findNavController().navigateUp()
        }
    }

    /**
     * mBinding is lateinit and is set only here, so onViewCreated, onResume and the step methods
     * must not run before this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_pass_setup,
                container,
                false
        )
        createActivityModel()
        init()
        buttonEffect(mBinding.ivHome)
        return mBinding.root
    }

    /**
     * Dims the host activity, disables the drawer layout and all its children, and shows the
     * bottom message. The button reads "Ok" when from contains "nothing" and "Retry" otherwise. A
     * tap on it calls setMsgView(false) and then showMsgView(2, msg, title); title is used only in
     * that tap handler.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        val activity = activity as PostLoginActivity
        activity.mBinding.bacDimLayout.visibility = View.VISIBLE
        activity.setMsgView(true)
        SystemUtils().setViewAndChildrenEnabled(activity.mBinding.drawerLayout, false)
        activity.mBinding.bottomMsgViewPost.visibility = View.VISIBLE

        activity.mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing"))
            activity.mBinding.btnCancelPost.text = "Ok"
        else
            activity.mBinding.btnCancelPost.text = "Retry"
        activity.mBinding.tvMsgPost.text = msg
        activity.mBinding.btnCancelPost.setOnClickListener {
            activity.setMsgView(false)
            activity.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                // no retry action is taken here
            }
        }
    }

    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)

    }

    /**
     * changeClick rebinds every row so the row listeners see the new flag; before loadAdapter has
     * run, mAdapter is null and only the view tree is changed.
     */
    fun enableRootView() {
        mAdapter?.changeClick(true)
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        mAdapter?.changeClick(false)
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }

    private fun init() {
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(RidePassViewModel::class.java)
    }

    /**
     * A snapshot of getApiList is taken before clearing. Both the snapshot and the list returned
     * by getApiList end up empty.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        val apiList: ArrayList<String> = ArrayList(getApiList())
        if (!apiList.isNullOrEmpty()) {
            for (list in apiList) {
            }
        }
        apiList.clear()
        getApiList().clear()
    }

    /**
     * The vertical layout manager is set before loadAdapter attaches the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvRidePass.layoutManager = linearLayoutManager
        loadAdapter()
    }

    /**
     * All seven days carry id 2, so tapping any day goes to the third step.
     */
    fun loadSecondView() {
        mBinding.txtheadtitle.text = "What days the of week you usually travel to work ? \n Don't Worry you can change this later"
        mBinding.ivPassbarProgress.setImageResource(R.drawable.pass_progress2)

        val list = ArrayList<PaymentType>()
        list.add(PaymentType(2,"MONDAY"))
        list.add(PaymentType(2,"TUESDAY"))
        list.add(PaymentType(2,"WEDNESDAY"))
        list.add(PaymentType(2,"THURSDAY"))
        list.add(PaymentType(2,"FRIDAY"))
        list.add(PaymentType(2,"SATURDAY"))
        list.add(PaymentType(2,"SUNDAY"))
        mAdapter?.updateList(list)


    }

    /**
     * All four routes carry id 3, so tapping any route goes to the fourth step.
     */
    fun loadThirdView() {
        mBinding.txtheadtitle.text = "What time do you need a pickups ? \n Don't Worry you can change this later"
        mBinding.ivPassbarProgress.setImageResource(R.drawable.pass_progress3)

        val list = ArrayList<PaymentType>()
        list.add(PaymentType(3,"Pickup from Home to <XYZ> Metro Station"))
        list.add(PaymentType(3,"Pickup from <ABC> Metro Station to Work"))
        list.add(PaymentType(3,"Pickup from Work to <ABC> Metro Station"))
        list.add(PaymentType(3,"Pickup from <XYZ> Metro Station to Home"))
        mAdapter?.updateList(list)
    }

    /**
     * The adapter is left unchanged here; hiding the RecyclerView is what ends the row taps.
     */
    fun loadFourthView() {
        mBinding.txtheadtitle.text = "Here's we have collected so far."
        mBinding.ivPassbarProgress.setImageResource(R.drawable.pass_progress4)
        mBinding.linforthview.visibility = View.VISIBLE
        mBinding.rvRidePass.visibility = View.GONE

    }

    /**
     * Builds the first step, with two id 1 rows that the view holder gives home and work icons.
     * This list object becomes the adapter's mEntries, so later updateList calls clear it and
     * refill it.
     */
    private fun loadAdapter() {

        val list = ArrayList<PaymentType>()
        list.add(PaymentType(1, "Setup Home Location"))
        list.add(PaymentType(1, "Setup Work Location"))

        mAdapter = PassClickAdapter(activity, activityViewModel, list, object : PassClickCallback {
            override fun onPaymentSelected(type: PaymentType) {
                // Ids other than 1, 2 and 3 do nothing.
                when (type.id) {
                    1 -> {
                        loadSecondView()
                    }

                    2-> {
                        loadThirdView()
                    }

                    3->{
                        loadFourthView()
                    }


                }
            }

        })
        mBinding.rvRidePass.adapter = mAdapter
    }


    /**
     * getBackStackEntry throws if passSetupFragment is not on the back stack, which the catch
     * absorbs. The observer added to the entry is removed once this fragment's view reaches
     * ON_DESTROY, so it does not stay on the entry after the view is gone.
     */
    private fun registerBackStack() {
        try {
            navBackStackEntry = findNavController().getBackStackEntry(R.id.passSetupFragment)
            if (navBackStackEntry != null) {
                val observer = LifecycleEventObserver { _, event ->
                }
                navBackStackEntry!!.lifecycle.addObserver(observer)
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event === Lifecycle.Event.ON_DESTROY) {
                        navBackStackEntry!!.lifecycle.removeObserver(observer)
                    }
                })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
}
