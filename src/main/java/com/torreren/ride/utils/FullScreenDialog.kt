/*
 * Shows a full-screen arrival notice whose text is built from the fragment tag, with a Chronometer
 * that starts ten seconds ahead and closes the dialog once its reading reaches zero. The same
 * fragment also carries helpers that act on a PostLoginActivity host: one fetches its view model,
 * and others show a progress fragment, an internet-status AlertDialog and an error banner in the
 * bottom area of the host screen. Most helpers cast activity or context to PostLoginActivity, so
 * they work only while the fragment is attached to that activity. Progress state lives in
 * mProgressDialog, which each show replaces.
 */
package com.torreren.ride.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torreren.ride.R
import com.torreren.ride.databinding.CancelAlertItemBinding
import com.torreren.ride.view.base.ProgressDialogFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel

class FullScreenDialog : DialogFragment() {
    private var mProgressDialog: ProgressDialogFragment? = null
    private lateinit var mBinding: CancelAlertItemBinding
    /**
     * Stays null until createActivityModel finds a PostLoginActivity context.
     */
    var activityViewModel: PostLoginActivityViewModel? = null
    var questionreason = ""
    var questionid = 0
    /**
     * The full-screen theme is applied here because a DialogFragment's style has to be set before
     * its dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog Style
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.cancel_dialog, container, false)

        // The tag is the string passed to show() and is used as the driver's name; a null tag
        // renders as the text null.
        val Drivername = tag.toString()
        mBinding.txtTitle.text="Your Driver, $Drivername has Arrived"
        mBinding.txtmsg.text="$Drivername will wait for you for "
        mBinding.txtmsgbottom.text=" mins and then might cancel the ride."
        // A base ten seconds in the future makes the chronometer show negative time, which counts
        // from −00:10 toward 00:00.
        mBinding.txtTimer?.base = SystemClock.elapsedRealtime() + 10*1000
        mBinding.txtTimer?.start()
        mBinding.txtTimer?.onChronometerTickListener = Chronometer.OnChronometerTickListener { cArg ->
            val time = mBinding.txtTimer?.text.toString()
            val minsec = time.substring(0, 1)
            // Strips colons, zeros and both ASCII and Unicode minus signs, so −00:10 becomes 1 and
            // −00:05 becomes 5, while 00:00 leaves an empty string.
            val minsec1 = time.replace(":", "").replace("0", "").replace("-", "").replace("\u2212", "")

            // toInt fails on that empty string or on any other non-digit text, so reaching zero
            // lands in the catch, which stops and hides the timer and dismisses the dialog.
            try {
                Log.i("RideViewHolder", "ontimelistnere$minsec" + minsec1.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
                mBinding.txtTimer?.stop()
                mBinding.txtTimer?.visibility = View.GONE
                dismiss()
            }
            if (time == "00:00") {
                mBinding.txtTimer?.stop()
                mBinding.txtTimer?.visibility = View.GONE
                dismiss()
            }
        }
        createActivityModel()
        Log.e("FullScreenDialog", "tag data" + tag)
        return mBinding.root
    }

    /**
     * The cast happens only after the type check, so a null context or one of another class leaves
     * activityViewModel unchanged.
     */
    fun createActivityModel() {
        try {
            if (context is PostLoginActivity) {


                activityViewModel = (context as PostLoginActivity?)?.getMActivityViewModel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards to the host's showMsgView; the non-null assertion throws when the fragment has no
     * activity.
     */
    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PostLoginActivity?)!!.showMsgView(isShow, msg, title)
    }

    /**
     * Errors are printed rather than rethrown. When the fragment has no activity, a new instance
     * is still created but never shown.
     */
    fun showProgressDialog(shouldShow: Boolean, msg: String?) {
        try {
            if (shouldShow) {
                // Each show dismisses any previous instance and creates a new one, and msg becomes
                // its fragment tag. Hiding dismisses only the most recent instance.
                mProgressDialog?.dismiss()
                mProgressDialog = ProgressDialogFragment()
                val fm: FragmentManager? = activity?.supportFragmentManager

                if (fm != null) {
                    if (mProgressDialog != null) {
                        mProgressDialog!!.show(fm, msg)
                    }
                }
            } else {
                if (mProgressDialog != null) mProgressDialog!!.dismiss()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * Builds a non-cancelable AlertDialog from custom_internet_layout in which only the submit
     * button is visible; both listeners just dismiss it.
     */
    fun showInternetDialog(msg: String) {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
        val factory = layoutInflater

        @SuppressLint("InflateParams") val view: View =
            factory.inflate(R.layout.custom_internet_layout, null)

        val window: Window? = alertDialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // The no-title feature has to be requested before the dialog's content is set and it is
        // shown.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val editText: TextView = view.findViewById(R.id.edt_comment)
        val btnSubmit: AppCompatButton = view.findViewById(R.id.btnSubmit)
        val btnCancel: TextView = view.findViewById(R.id.buttonCancel)
        val btnOk: TextView =  view.findViewById(R.id.buttonOk)
        btnCancel.text = "CANCEL"
        btnOk.text = "OK"

        btnSubmit.visibility = View.VISIBLE
        btnCancel.visibility = View.GONE
        btnOk.visibility = View.GONE

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        btnSubmit.setOnClickListener {

            alertDialog.dismiss()
        }

        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        // While the host is finishing, the dialog is built but never displayed.
        if (!(activity as PostLoginActivity?)!!.isFinishing) {
            alertDialog.show()
        }
    }


    /****
     * This adds the error msg to the bottom of the screen and disables the other views for the alert msg
     * @param msg Message for alert
     * @param title Title for Alert
     * @param from Origin of the call; containing "nothing" labels the button Ok instead of Retry
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        // The banner lives in the host activity's binding, not in this dialog.
        val activity = activity as PostLoginActivity?
        activity!!.setMsgView(true)
        val `val` = SystemUtils()
        // Disables the drawer layout and all of its child views while the banner is up.
        `val`.setViewAndChildrenEnabled(activity.mBinding.drawerLayout, false)
        activity.mBinding.bottomMsgViewPost.setVisibility(View.VISIBLE)
        activity.mBinding.tvMsgPost.setText(msg)
        activity.mBinding.tvSubTitlePost.setText(getString(R.string.alert_name))
        if (from.contains("nothing")) {
            activity.mBinding.btnCancelPost.setText("Ok")
        } else {
            activity.mBinding.btnCancelPost.setText("Retry")
        }
        // A click resets the host's message state, then calls showMsgView with mode 2 and the
        // original msg and title.
        activity.mBinding.btnCancelPost.setOnClickListener {
            activity.setMsgView(false)
            activity.showMsgView(2, msg, title)
            if (from.contains("nothing")) {
            } else {
            }
        }
    }
}
