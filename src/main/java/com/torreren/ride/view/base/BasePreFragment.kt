/*
 * Lighter base fragment with no reference to PostLoginActivity. It offers the same press-dimming
 * touch effect, progress dialog and action bar toggling as BaseFragment, but has no activity view
 * model, retry dialog or custom toolbar. onViewCreated creates the progress helper and a dummy
 * view model whose non-empty result is cleared, and each resume shows the action bar.
 */
package com.torreren.ride.view.base

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torreren.ride.utils.CustomProgressDialog
import com.torreren.ride.view.base.dummy.DummyViewModel
import com.torreren.ride.view.base.dummy.DummyViewModelFactory

open class BasePreFragment : Fragment(), View.OnClickListener {
    private lateinit var mDummyViewModel: DummyViewModel
    private var progressBar: CustomProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onClick(v: View?) {

    }


    /**
     * Returning false keeps click listeners working, while the view dims to half opacity during a
     * press.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dummyViewModelFactory = DummyViewModelFactory()
        // Fragment-scoped; apiDummy must not run before this line fills the lateinit field.
        mDummyViewModel = ViewModelProvider(this, dummyViewModelFactory)[DummyViewModel::class.java]
        mDummyViewModel.dummyResult.observe(
            viewLifecycleOwner,
            Observer { data ->
                if (data != null) {
                    if (data.dummyData?.isNotEmpty() == true) {
                        mDummyViewModel.clearData()
                    }
                }
            })
        // Until this runs, showProgressDialog does nothing.
        progressBar = CustomProgressDialog()
    }

    open fun dummyResponse() {

    }

    open fun apiDummy() {
        mDummyViewModel.mockApiResponse()
    }

    override fun onResume() {
        super.onResume()
        // Shows the action bar on every resume with no nav-click check, unlike BaseFragment.
        toggleToolbar(true)
    }

    //only To show and hide toolbar
    fun toggleToolbar(shouldShow: Boolean) {
        if (shouldShow) {
            (activity as AppCompatActivity?)?.supportActionBar?.show()
        } else {
            (activity as AppCompatActivity?)?.supportActionBar?.hide()
        }
    }

    /**
     * The default text is used when msg is null, and nothing is shown without a context.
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
        activity?.onBackPressed()
    }
}
