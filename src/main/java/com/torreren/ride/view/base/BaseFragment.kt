/*
 * Shared base for fragments hosted in PostLoginActivity. It picks up the activity's view model,
 * drives the action bar and shows a progress dialog, plus a blocking retry dialog for failed
 * requests. onCreate and onViewCreated both fetch the activity view model. onViewCreated also
 * builds the progress helper and a dummy view model whose non-empty result is cleared at once.
 * Each resume shows the toolbar unless the activity view model flags a nav click, and subclasses
 * override perFormRetry to re-issue a request with the tag and position given to
 * showInternetDialog.
 */
package com.torreren.ride.view.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.torreren.ride.R
import com.torreren.ride.utils.CustomProgressDialog
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.view.TermsandconditionActivity
import com.torreren.ride.view.base.dummy.DummyViewModel
import com.torreren.ride.view.base.dummy.DummyViewModelFactory
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel

open class BaseFragment : Fragment(), View.OnClickListener {
    /**
     * Holds the single retry dialog. It is non-null while the dialog is up, and the buttons reset
     * it to null so a later failure can build a fresh one.
     */
    var dialogBuilderInternet: AlertDialog? = null
    var activityViewModel: PostLoginActivityViewModel? = null
    @JvmName("getActivityViewModelFun") fun getActivityViewModel() = activityViewModel
    private lateinit var mDummyViewModel: DummyViewModel
    private var progressBar: CustomProgressDialog? = null
    /**
     * Collects the tag of every call to showInternetDialog, including calls made while the dialog
     * is already showing; nothing here removes entries.
     */
    var apiList: ArrayList<String> = ArrayList<String>()
    @JvmName("getApiListFun") fun getApiList() = apiList
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // progressBar is still null at this point, so this dismiss does nothing; the helper is
        // only created in onViewCreated.
        showProgressDialog(false)

        Log.i("BaseFragment", "oncreate")
        // Also done again in onViewCreated. It only assigns when the context is a
        // PostLoginActivity; otherwise activityViewModel keeps its current value.
        createActivityModel()

    }

    override fun onClick(v: View?) {

    }

    /**
     * Records the tag, then builds and shows the dialog only if none is up. A second failure while
     * it is showing only appends its tag, so retry runs with the tag and position of the call that
     * opened the dialog.
     */
    fun showInternetDialog(from: String, pos: Int) {
        apiList.add(from)
        if (dialogBuilderInternet == null) {

            Log.i("BaseFragement", "showInternetDialog")
            (activity as PostLoginActivity).setHome(false)
            dialogBuilderInternet = AlertDialog.Builder(
                requireContext()
            ).create()
            val dialogView =
                layoutInflater.inflate(R.layout.custom_internet_layout, null)
            // The window is sized to fill the screen before show, so the dialog covers the whole
            // fragment.
            dialogBuilderInternet?.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogBuilderInternet?.requestWindowFeature(Window.FEATURE_NO_TITLE)


            val ed_msg: TextView =
                dialogView.findViewById<View>(R.id.edt_comment) as TextView
            val tv_msg = ed_msg
            val regularOk: AppCompatButton =
                dialogView.findViewById<View>(R.id.btnSubmit) as AppCompatButton
            val btnOk = regularOk
            val cancelOk: TextView =
                dialogView.findViewById<View>(R.id.buttonCancel) as TextView
            val btnCancel = cancelOk
            val dialogOk: TextView =
                dialogView.findViewById<View>(R.id.buttonOk) as TextView
            val tvOk = dialogOk


            btnCancel.text = getString(R.string.cancel)
            tvOk.text = getString(R.string.ok)
            // Only the submit button is visible, and the dialog is not cancelable, so retry is the
            // only way the user can close it.
            btnOk.visibility = View.VISIBLE
            btnCancel.visibility = View.GONE
            tvOk.visibility = View.GONE

            btnCancel.setOnClickListener(View.OnClickListener {
                dialogBuilderInternet!!.dismiss()
                try {
                    (activity as PostLoginActivity).setHome(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialogBuilderInternet = null
            })
            // The field is cleared before perFormRetry, so a retry that fails again can open a new
            // dialog instead of being ignored.
            btnOk.setOnClickListener(View.OnClickListener {
                dialogBuilderInternet?.dismiss()
                dialogBuilderInternet = null
                try {
                    (activity as PostLoginActivity).setHome(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                perFormRetry(from, pos)
            })
            dialogBuilderInternet?.setView(dialogView)
            dialogBuilderInternet?.setCancelable(false)

            dialogBuilderInternet?.show()
        }
    }

    /**
     * Empty hook for subclasses. from is the tag passed to showInternetDialog, and pos is passed
     * through unchanged.
     */
    open fun perFormRetry(from: String,pos: Int){

    }

    /**
     * Dims the view to half opacity while pressed and restores it on release or cancel. Returning
     * false leaves the event unconsumed, so the view's click listener still fires.
     */
    fun buttonEffect(button: View) {
        button.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                    v.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                    v.invalidate()
                }
            }
            false
        }
    }
    /**
     * Lets callers write view.buttonEffect(). The JvmName is needed because this extension and the
     * member above would otherwise share the same JVM signature.
     */
    @JvmName("buttonEffectExt") fun View.buttonEffect() = buttonEffect(this)

    fun createActivityModel() {
        try {
            val activity: PostLoginActivity? = context as? PostLoginActivity
            if (activity != null) {
                activityViewModel = activity.mActivityViewModel
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dummyViewModelFactory = DummyViewModelFactory()
        // Scoped to this fragment's ViewModelStore, so apiDummy must not run before this
        // assignment fills the lateinit field.
        mDummyViewModel = ViewModelProvider(this, dummyViewModelFactory)[DummyViewModel::class.java]
        createActivityModel()
        // Bound to the view lifecycle, so observation stops when the view is destroyed.
        mDummyViewModel.dummyResult.observe(
            viewLifecycleOwner,
            Observer { data ->
                if (data != null) {
                    if (data.dummyData?.isNotEmpty() == true) {
                        mDummyViewModel.clearData()
                    }
                }
            })
        // A new helper is made on each view creation; before this, every showProgressDialog call
        // does nothing.
        progressBar = CustomProgressDialog()
    }

    open fun dummyResponse() {


    }

    open fun apiDummy() {
        mDummyViewModel.mockApiResponse()
    }

    override fun onResume() {
        super.onResume()
        onresumeBase()
    }

    /**
     * Relies on activityViewModel having been set. When no nav click is flagged, it shows this
     * fragment's action bar and, under PostLoginActivity, resets shallCloseOnBack and calls the
     * activity's own toggleToolbar(false).
     */
    fun onresumeBase() {
        if (!activityViewModel!!.isNavClick) {
            toggleToolbar(true)
            try {
                if (activity is PostLoginActivity) {
                    activityViewModel?.shallCloseOnBack(false)
                    (activity as PostLoginActivity?)?.toggleToolbar(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //only To show and hide toolbar
    fun toggleToolbar(shouldShow: Boolean) {
        if (shouldShow) {
            (activity as AppCompatActivity?)?.supportActionBar
                ?.show()
        } else {
            (activity as AppCompatActivity?)?.supportActionBar
                ?.hide()
        }
    }

    /**
     * Replaces the action bar content with the custom toolbar layout and sets the title. Back
     * navigates up in this fragment's nav graph and help opens the help page; nothing happens when
     * the fragment is detached.
     */
    fun setCustomToolbar(title: String) {
        val appCompatActivity = activity as AppCompatActivity?
        if (appCompatActivity != null) {
            appCompatActivity.supportActionBar?.setDisplayOptions(
                ActionBar.DISPLAY_SHOW_CUSTOM
            )
            appCompatActivity.supportActionBar
                ?.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD)
            appCompatActivity.supportActionBar?.setCustomView(R.layout.custom_toolbar_layout)

            val button =
                appCompatActivity.supportActionBar?.customView!!
            val toolbar_title = button.findViewById<TextView>(R.id.tvTitleTool)
            val toolbar_back_button = button.findViewById<AppCompatImageView>(R.id.ivBackCommon)
            val help = button.findViewById<AppCompatImageView>(R.id.ivHelpCommon)
            toolbar_title.text = title
            toolbar_back_button.setOnClickListener {
                findNavController().navigateUp()
            }
            help.setOnClickListener {
                openHelpFragment()
            }
        }
    }

    private fun openHelpFragment() {
        // One fixed stored mobile number gets a toast instead of help. Any other number opens the
        // help web page in TermsandconditionActivity, passing the pending-ride flag and current
        // screen from the activity view model.
        if (StorageUtils.fetchString("mobileNumber", "")
                .equals("8000000000")
        ) {
            ToastUtils().show("test user  not allowed")
        } else {
            val intent = Intent(context, TermsandconditionActivity::class.java)
            intent.putExtra("weblink", "https://support.transitco.example/")
            intent.putExtra("title", "Help")
            intent.putExtra("hasPending", activityViewModel!!.hasPendingRide)
            intent.putExtra("currentScreen", activityViewModel!!.currentScreen)
            startActivity(intent)
        }
    }

    /**
     * Uses msg or the default text, and shows only when a context exists. Hiding dismisses
     * whatever dialog the helper holds.
     */
    fun showProgressDialog(shouldShow: Boolean, msg: String? = null) {
        if (shouldShow) {
            val context = context
            if (null != context) {
                if (msg != null) {
                    progressBar?.show(context, msg)
                } else {
                    progressBar?.show(context, "Please wait...")
                }
            }
        } else {
            progressBar?.dialog?.dismiss()
        }
    }

    fun goBack() {
        // Routes through the host activity's back handling; nothing happens when the fragment is
        // detached.
        activity?.onBackPressed()
    }
}
