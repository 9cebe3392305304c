/*
 * Shows a ride's fare breakdown: actual fare, base fare and total in text views, plus a tax list
 * and a discount list in two RecyclerViews. After the view is created, setFareBreakdownData fills
 * the screen from breakdown entries already held in activityViewModel, picked by the vehicle code
 * "4w", "3w" or "2w" and by the share flag. setViewModel then observes the share ride price
 * result. On success, init refills the fare texts and replaces the tax list with the entry that
 * matches the configured EV type, multiplied by the activity's seat count. mBinding must be set in
 * onCreateView before either step runs, and every path casts the host to PostLoginActivity.
 */
package com.torreren.ride.view.postlogin.ride.book

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BreakDownBinding
import com.torreren.ride.model.payment.Discount
import com.torreren.ride.model.payment.SharRidePrice
import com.torreren.ride.model.payment.ShardePrice
import com.torreren.ride.model.ride.Station
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.ListView.DiscountListAdapter
import com.torreren.ride.view.postlogin.ListView.ListViewAdapter
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

/**
 * Click handling comes through onClick, which the layout reaches because onCreateView registers
 * this fragment as its handler; any host other than PostLoginActivity makes the casts below throw
 * ClassCastException.
 */
class FareBreakDownFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; every other method reads it, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: BreakDownBinding
    private lateinit var mViewModel: BookRideViewModel
    private var misDiscount: Int = 0
    private var realCostPerSeat: Double = 0.0
    private var costPerSeat: Double = 0.0
    private var seat_price = 0.0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_breakdown, container, false)
        // Exposes this fragment to the layout as its handler, which is how ivHome and ivHelp
        // clicks can reach onClick below.
        mBinding.setHandler(this)
        buttonEffect(mBinding.ivHelp)
        buttonEffect(mBinding.ivHome)

        return mBinding.root
    }

    /**
     * Builds both lists, then walks one breakdown list and routes each entry by its exact,
     * case-sensitive type string. "actual fare", "base fare" and "total" overwrite a text view, so
     * a later entry of the same type wins. "discount" and "tax" entries append a row. A vehicle
     * code other than the three checked leaves both lists empty and the texts at their layout
     * defaults. A null value on any entry that is read throws NullPointerException through !!.
     */
    private fun setFareBreakdownData() {
        val layoutManager = LinearLayoutManager(context as PostLoginActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerview.layoutManager = layoutManager


        // The discount list gets its own manager, because a LayoutManager can serve only one
        // RecyclerView at a time.
        val layoutDiscountManager = LinearLayoutManager(context as PostLoginActivity)
        layoutDiscountManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvDiscount.layoutManager = layoutDiscountManager

        // Starts empty; tax entries are appended during the loop, each followed by
        // notifyDataSetChanged so the list view updates.
        val taxes: ArrayList<Station> = ArrayList<Station>()
        // The !! throws if activityViewModel or its sharePivate is null, before any data is shown.
        val adapter: ListViewAdapter =
            ListViewAdapter(activity as PostLoginActivity, taxes, activityViewModel?.sharePivate!!)
        mBinding.recyclerview.adapter = adapter
        // Filled only by "discount" entries in this method; init never touches this list.
        val discount: ArrayList<Discount> = ArrayList<Discount>()
        var discAdapter = DiscountListAdapter(activity as PostLoginActivity, discount)
        mBinding.rvDiscount.adapter = discAdapter


        // Plain string equality on the vehicle code selects which breakdown list is read; the
        // three branches differ only in that list and in the seat multiplier.
        if (activityViewModel?.priceInfoVehicle == "4w") {
            // isShare() must return exactly 1 for the seat-multiplied branch; any other value,
            // including a null activityViewModel, falls to the unmultiplied else branch.
            if (activityViewModel?.isShare() == 1) {
                for (fourWheelerPriceBreakdown in activityViewModel?.fourWheelerPriceBreakdown!!) {
                    // Fare types form one if/else chain, while discount and tax are separate ifs;
                    // since the type strings differ, each entry still matches at most one branch.
                    if (fourWheelerPriceBreakdown.type.equals("actual fare", false)) {
                        // The value is scaled by carSeat, so with carSeat 2 and a value of 150
                        // this shows "Rs. 300.0" (the product is a Double, so it prints with a
                        // decimal part).
                        mBinding.tvAFValue.text =
                            "Rs. " + (activity as PostLoginActivity).carSeat * fourWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (fourWheelerPriceBreakdown.type.equals("base fare", false)) {
                        mBinding.tvBaseValue.text =
                            "Rs. " + (activity as PostLoginActivity).carSeat * fourWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (fourWheelerPriceBreakdown.type.equals("total", false)) {
                        mBinding.tvTotalValue.text =
                            "Rs. " + (activity as PostLoginActivity).carSeat * fourWheelerPriceBreakdown.value?.toDouble()!!
                    }
                    if (fourWheelerPriceBreakdown.type.equals("discount", false)) {

                        var discountList = Discount()
                        // Label built from name and percentage, so a name of Promo with percentage
                        // 10 becomes "Promo (10%):".
                        discountList.discount_name =
                            fourWheelerPriceBreakdown.name + " (" + fourWheelerPriceBreakdown.percentage + "%):"

                        // The minus sign is part of the text only; the number itself is the
                        // positive value times carSeat.
                        discountList.discount_value =
                            "-Rs. " + (activity as PostLoginActivity).carSeat * fourWheelerPriceBreakdown.value?.toDouble()!!
                        discount.add(discountList)
                        // Notifies after each row rather than once after the loop; the list ends
                        // up the same either way.
                        discAdapter.notifyDataSetChanged()
                    }
                    if (fourWheelerPriceBreakdown.type.equals("tax", false)) {
                        var station = Station()
                        station.metroName =
                            fourWheelerPriceBreakdown.name + " (" + fourWheelerPriceBreakdown.percentage + "%):"
                        // The tax amount is stored in station_type and the label in metroName,
                        // reusing the Station model as a display row for ListViewAdapter.
                        station.station_type =
                            "Rs. " + (activity as PostLoginActivity).carSeat * fourWheelerPriceBreakdown.value?.toDouble()!!
                        taxes.add(station)
                        adapter.notifyDataSetChanged()
                    }


                }
            } else {
                // Without sharing, every value is shown exactly as received, with no seat
                // multiplier.
                for (fourWheelerPriceBreakdown in activityViewModel?.fourWheelerPriceBreakdown!!) {
                    if (fourWheelerPriceBreakdown.type.equals("actual fare", false)) {
                        mBinding.tvAFValue.text =
                            "Rs. " + fourWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (fourWheelerPriceBreakdown.type.equals("base fare", false)) {
                        mBinding.tvBaseValue.text =
                            "Rs. " + fourWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (fourWheelerPriceBreakdown.type.equals("total", false)) {
                        mBinding.tvTotalValue.text =
                            "Rs. " + fourWheelerPriceBreakdown.value?.toDouble()!!
                    }
                    if (fourWheelerPriceBreakdown.type.equals("discount", false)) {

                        var discountList = Discount()
                        discountList.discount_name =
                            fourWheelerPriceBreakdown.name + " (" + fourWheelerPriceBreakdown.percentage + "%):"

                        discountList.discount_value =
                            "-Rs. " + fourWheelerPriceBreakdown.value?.toDouble()!!
                        discount.add(discountList)
                        discAdapter.notifyDataSetChanged()
                    }
                    if (fourWheelerPriceBreakdown.type.equals("tax", false)) {
                        var station = Station()
                        station.metroName =
                            fourWheelerPriceBreakdown.name + " (" + fourWheelerPriceBreakdown.percentage + "%):"
                        station.station_type =
                            "Rs. " + fourWheelerPriceBreakdown.value?.toDouble()!!
                        taxes.add(station)
                        adapter.notifyDataSetChanged()
                    }

                }
            }


        } else if (activityViewModel?.priceInfoVehicle == "3w") {
            if (activityViewModel?.isShare() == 1) {
                // Shared "3w" pricing scales by autoSeat instead of carSeat; with autoSeat 3 and a
                // value of 40 the text reads "Rs. 120.0".
                for (threeWheelerPriceBreakdown in activityViewModel?.threeWheelerPriceBreakdown!!) {
                    if (threeWheelerPriceBreakdown.type.equals("actual fare", false)) {
                        mBinding.tvAFValue.text =
                            "Rs. " + (activity as PostLoginActivity).autoSeat * threeWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (threeWheelerPriceBreakdown.type.equals("base fare", false)) {
                        mBinding.tvBaseValue.text =
                            "Rs. " + (activity as PostLoginActivity).autoSeat * threeWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (threeWheelerPriceBreakdown.type.equals("total", false)) {
                        mBinding.tvTotalValue.text =
                            "Rs. " + (activity as PostLoginActivity).autoSeat * threeWheelerPriceBreakdown.value?.toDouble()!!
                    }
                    if (threeWheelerPriceBreakdown.type.equals("discount", false)) {

                        var discountList = Discount()

                        discountList.discount_name =
                            threeWheelerPriceBreakdown.name + " (" + threeWheelerPriceBreakdown.percentage + "%):"

                        discountList.discount_value =
                            "-Rs. " + (activity as PostLoginActivity).autoSeat * threeWheelerPriceBreakdown.value?.toDouble()!!
                        discount.add(discountList)
                        discAdapter.notifyDataSetChanged()
                    }
                    if (threeWheelerPriceBreakdown.type.equals("tax", false)) {
                        var station = Station()
                        station.metroName =
                            threeWheelerPriceBreakdown.name + " (" + threeWheelerPriceBreakdown.percentage + "%):"
                        station.station_type =
                            "Rs. " + (activity as PostLoginActivity).autoSeat * threeWheelerPriceBreakdown.value?.toDouble()!!
                        taxes.add(station)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                for (threeWheelerPriceBreakdown in activityViewModel?.threeWheelerPriceBreakdown!!) {
                    if (threeWheelerPriceBreakdown.type.equals("actual fare", false)) {
                        mBinding.tvAFValue.text =
                            "Rs. " + threeWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (threeWheelerPriceBreakdown.type.equals("base fare", false)) {
                        mBinding.tvBaseValue.text =
                            "Rs. " + threeWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (threeWheelerPriceBreakdown.type.equals("total", false)) {
                        mBinding.tvTotalValue.text =
                            "Rs. " + threeWheelerPriceBreakdown.value?.toDouble()!!
                    }
                    if (threeWheelerPriceBreakdown.type.equals("discount", false)) {

                        var discountList = Discount()
                        discountList.discount_name =
                            threeWheelerPriceBreakdown.name + " (" + threeWheelerPriceBreakdown.percentage + "%):"

                        discountList.discount_value =
                            "-Rs. " + threeWheelerPriceBreakdown.value?.toDouble()!!
                        discount.add(discountList)
                        discAdapter.notifyDataSetChanged()
                    }
                    if (threeWheelerPriceBreakdown.type.equals("tax", false)) {
                        var station = Station()
                        station.metroName =
                            threeWheelerPriceBreakdown.name + " (" + threeWheelerPriceBreakdown.percentage + "%):"
                        station.station_type =
                            "Rs. " + threeWheelerPriceBreakdown.value?.toDouble()!!
                        taxes.add(station)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } else if (activityViewModel?.priceInfoVehicle == "2w") {
            // For "2w" the shared and non-shared branches are identical: no seat multiplier is
            // applied in either.
            if (activityViewModel?.isShare() == 1) {
                for (twoWheelerPriceBreakdown in activityViewModel?.twoWheelerPriceBreakdown!!) {
                    if (twoWheelerPriceBreakdown.type.equals("actual fare", false)) {
                        mBinding.tvAFValue.text =
                            "Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (twoWheelerPriceBreakdown.type.equals("base fare", false)) {

                        mBinding.tvBaseValue.text =
                            "Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (twoWheelerPriceBreakdown.type.equals("total", false)) {
                        mBinding.tvTotalValue.text =
                            "Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                    }
                    if (twoWheelerPriceBreakdown.type.equals("discount", false)) {

                        var discountList = Discount()
                        discountList.discount_name =
                            twoWheelerPriceBreakdown.name + " (" + twoWheelerPriceBreakdown.percentage + "%):"
                        discountList.discount_value =
                            "-Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                        discount.add(discountList)
                        discAdapter.notifyDataSetChanged()

                    }
                    if (twoWheelerPriceBreakdown.type.equals("tax", false)) {
                        var station = Station()
                        station.metroName =
                            twoWheelerPriceBreakdown.name + " (" + twoWheelerPriceBreakdown.percentage + "%):"
                        station.station_type =
                            "Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                        taxes.add(station)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                for (twoWheelerPriceBreakdown in activityViewModel?.twoWheelerPriceBreakdown!!) {
                    if (twoWheelerPriceBreakdown.type.equals("actual fare", false)) {
                        mBinding.tvAFValue.text =
                            "Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (twoWheelerPriceBreakdown.type.equals("base fare", false)) {

                        mBinding.tvBaseValue.text =
                            "Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                    } else if (twoWheelerPriceBreakdown.type.equals("total", false)) {
                        mBinding.tvTotalValue.text =
                            "Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                    }
                    if (twoWheelerPriceBreakdown.type.equals("discount", false)) {

                        var discountList = Discount()
                        discountList.discount_name =
                            twoWheelerPriceBreakdown.name + " (" + twoWheelerPriceBreakdown.percentage + "%):"
                        discountList.discount_value =
                            "-Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                        discount.add(discountList)
                        discAdapter.notifyDataSetChanged()

                    }
                    if (twoWheelerPriceBreakdown.type.equals("tax", false)) {
                        var station = Station()
                        station.metroName =
                            twoWheelerPriceBreakdown.name + " (" + twoWheelerPriceBreakdown.percentage + "%):"
                        station.station_type =
                            "Rs. " + twoWheelerPriceBreakdown.value?.toDouble()!!
                        taxes.add(station)
                        adapter.notifyDataSetChanged()

                    }
                }
            }
        }
    }

    /**
     * Renders one share ride price. It installs a fresh adapter over a new, empty tax list,
     * replacing the one set up by setFareBreakdownData. Unlike that method, the discount goes into
     * the single tvDiscnt/tvDisntValue pair rather than rvDiscount, and every amount is scaled by
     * the activity's seat field, whatever the vehicle code.
     */
    private fun init(sharelist: ArrayList<ShardePrice>) {

        var layoutManager = LinearLayoutManager(context as PostLoginActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerview.layoutManager = layoutManager
        val taxes: ArrayList<Station> = ArrayList<Station>()


        val adapter: ListViewAdapter =
            ListViewAdapter(activity as PostLoginActivity, taxes, activityViewModel?.sharePivate!!)
        mBinding.recyclerview.adapter = adapter
        // Entries are applied in order, so a repeated fare or discount type leaves the last one
        // showing; a null value on any entry that is read throws through !!.
        for (price in sharelist) {


            if (price.type.equals("actual fare", false)) {
                // With seat 3 and a value of 50, the text shows 3 × 50 = 150.
                mBinding.tvAFValue.text = "Rs. " + (activity as PostLoginActivity).seat * price.value!!
            } else if (price.type.equals("base fare", false)) {

                mBinding.tvBaseValue.text = "Rs. " + (activity as PostLoginActivity).seat * price.value!!

            } else if (price.type.equals("total", false)) {
                mBinding.tvTotalValue.text = "Rs. " + (activity as PostLoginActivity).seat * price.value!!


            } else if (price.type.equals("discount", false)) {
                // The label uses the fixed word Discount and ignores price.name, so a percentage
                // of 5 reads "Discount (5%):".
                mBinding.tvDiscnt.text = "Discount (" + price.percentage + "%):"
                mBinding.tvDisntValue.text = "-Rs. " + (activity as PostLoginActivity).seat * price.value!!

            }
            // A separate if rather than part of the chain above; a "tax" entry matches none of
            // those branches, so it only lands here.
            if (price.type.equals("tax", false)) {
                var station = Station()
                station.metroName = price.name + " (" + price.percentage + "%):"
                station.station_type = "Rs. " + (activity as PostLoginActivity).seat * price.value!!;
                taxes.add(station)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Records a page load event tagged with the screen name, then fills the screen from the cached
     * breakdown first. The observer registered next can then overwrite the fare texts and the tax
     * list once a share ride price result is delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val props = HashMap<String, Any>()
        props["screen_name"] = "fare_breakdown_screen"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, props)
        // Must run after onCreateView has bound mBinding; placing it before setViewModel keeps the
        // cached breakdown from overwriting a freshly observed result.
        setFareBreakdownData()
        setViewModel()
    }

    private fun setViewModel() {

        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory())
            .get(BookRideViewModel::class.java)
        // Observed with viewLifecycleOwner, so the callback stops when the view is destroyed and
        // never writes to a dead binding. A value already stored in the LiveData is delivered once
        // that lifecycle is started.
        activityViewModel!!.apiGetShareRidePriceResultData.observe(
            viewLifecycleOwner,
            Observer { listResult ->
                if (listResult == null) return@Observer
                // An error block is shown through the activity whenever present, independent of
                // state; a null is_error_flag throws through !!.
                if (listResult?.sharePriceResponse != null) {
                    setMsgView(
                        listResult.sharePriceResponse?.is_error_flag!!,
                        listResult.sharePriceResponse?.error_message,
                        listResult.sharePriceResponse?.alert_title
                    )
                }
                // Only state true renders prices. A null state matches neither branch, and nothing
                // happens.
                if (listResult?.state == true) {
                    // prices must be non-null here; the loop stops at the first entry whose
                    // ev_type matches, and with no match the screen keeps the cached breakdown.
                    for (list in listResult.sharePriceList?.prices!!) {
                        if (list.ev_type!!.equals(AppConstants.Feature.ev_type)) { // only the price for the current EV type is shown
                            onSuccessShareRidePrice(list)

                            break
                        }

                    }
                } else if (listResult?.state == false) {


                    // Shows the failure message in a Snackbar anchored to ivHelp; the empty-string
                    // prefix turns the message into text even when it is not a String.
                    Snackbar.make(mBinding.ivHelp, "" + (listResult.message), Snackbar.LENGTH_LONG)
                        .show()
                }

            })
    }

    /**
     * Hands the flag, message and title to the host activity, which decides how to present them.
     */
    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        (activity as PostLoginActivity)?.showMsgView(isShow, msg, title);
    }

    /**
     * Re-enables the container and every view inside it through SystemUtils; together with
     * disableRootView below, this toggles interaction on the whole screen.
     */
    fun enableRootView() {
        val utils = SystemUtils()
        utils.setViewAndChildrenEnabled(mBinding.container, true)
    }

    /**
     * Disables the container and all its children, so taps on ivHome and ivHelp are ignored until
     * enableRootView is called.
     */
    fun disableRootView() {
        val utils = SystemUtils()
        utils.setViewAndChildrenEnabled(mBinding.container, false)
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Compares against the bound views by identity. Home pops one destination off the navigation
     * back stack, help goes to the activity's help screen, and any other view does nothing.
     */
    override fun onClick(view: View?) {
        if (view == mBinding.ivHome) {
            findNavController().navigateUp()
        } else if (view == mBinding.ivHelp) {

            (activity as PostLoginActivity).openHelpFragment()
        }
    }

    /**
     * Public entry from the observer; a null price_breakdown throws through !! before init runs.
     */
    fun onSuccessShareRidePrice(sharePriceList: SharRidePrice) {

        init(sharePriceList.price_breakdown!!);
    }


    /**
     * Logs the event and hands back handling to the host activity's own onBackPressed, so this
     * fragment adds no back behaviour of its own.
     */
    fun onBackPressed() {

        Log.i("RideBookNowFrag", "onbackpresse")
        (context as PostLoginActivity).onBackPressed()
    }

}
