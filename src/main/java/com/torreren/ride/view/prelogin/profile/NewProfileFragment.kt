/*
 * Collects a new user's name and gender during pre-login onboarding, optionally with a referral
 * code and a gallery-picked avatar, and submits them as a profile. onActivityCreated wires the
 * activity-scoped and fragment-scoped view models with their observers, then init fills the locked
 * mobile and country-code fields. The submit button validates the name and swaps to the referral
 * pane, where share or skip build a ProfileRequest for the save API. The save observer either
 * uploads the picked image, whose path is kept in mImagePath, or goes straight to the host
 * activity's authentication. The fields from, selectedItem, mImagePath and saveprofilemsg carry
 * state between click handlers and the asynchronous result observers.
 */
package com.torreren.ride.view.prelogin.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import coil.Coil
import coil.request.LoadRequestBuilder
import coil.transform.CircleCropTransformation

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.NewProfileLoginFragment
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BasePreFragment
import com.torreren.ride.view.prelogin.PreLoginActivity
import com.torreren.ride.view.prelogin.PreLoginActivityViewModel
import com.torreren.ride.viewmodel.factory.PreLoginViewModelFactory

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import unnamed.CompressFile

/**
 * Implements View.OnClickListener; onClick compares the clicked view against the binding's views,
 * and onCreateView assigns this fragment to the binding's handler variable so the layout's
 * bindings can reach it.
 */
class NewProfileFragment : BasePreFragment(), View.OnClickListener {

    /**
     * Read from the activity view model in init; doSubmit turns it into a Long, so a value that is
     * not all digits would throw NumberFormatException there.
     */
    private var mMobile: String? = null
    private var location: Location? = null
    private lateinit var mViewModel: ProfileViewModel
    private lateinit var mBinding: NewProfileLoginFragment
    /**
     * Null until setViewModel runs; later code dereferences it with !!, so setViewModel must come
     * first.
     */
    var mActivityViewModel: PreLoginActivityViewModel?=null
    /**
     * Passed as the last ProfileRequest argument; this class never assigns it, so it is sent as an
     * empty string unless set from outside.
     */
    var currentLocation: String=""
    var userPic: String=""
    /**
     * Gender label copied from the spinner list; stays empty until the user makes a selection.
     */
    var selectedItem = ""
    /**
     * Either "submit" or "skip", set in onClick just before doSubmit, which branches on this
     * field; a retry from the internet dialog reuses whatever value the last attempt left.
     */
    var from = ""
    /**
     * Kept so the avatar retry path in showInternetDialog can rerun onSuccessApiSaveProfile with
     * the same message.
     */
    var saveprofilemsg: String=""
    /**
     * Null means no image was picked; it may also hold "" or a path to a missing file, which is
     * why onSuccessApiSaveProfile checks that the file exists before uploading.
     */
    private var mImagePath: String?=null
    /**
     * Used both as the permission request code and as the gallery activity request code; each of
     * the two callbacks checks it on its own.
     */
    private val _requestGalleryPhoto = 101

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_auth_new_profile,
            container, false
        )
        mBinding.handler = this

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setViewModel must run before init, because init reads the mobile number through
        // mActivityViewModel.
        setViewModel()
        init()
        buttonEffect(mBinding.btnSubmit)
        buttonEffect(mBinding.btnShare)
        buttonEffect(mBinding.btnSkip)
        buttonEffect(mBinding.ivProfile)
        buttonEffect(mBinding.ivAddPic)
        buttonEffect(mBinding.ivBackRefer)
        buttonEffect(mBinding.ivBackRefer)
    }

    override fun onResume() {
        super.onResume()
        toggleToolbar(false)
    }


    /**
     * Starts the name field at 30sp and attaches ChangeFirstNameWatcher, which then switches
     * between 15 and 30 as text is typed or cleared.
     */
    fun changeFirstNameEditext() {
        val etFirstName = mBinding.etYourName
        etFirstName.textSize = 30f
        val startSize = 15f
        val endSize = 30f
        etFirstName.addTextChangedListener(ChangeFirstNameWatcher(etFirstName, startSize, endSize))
    }
    private fun setViewModel() {
        // Activity scope gives this fragment the same instance PreLoginActivity uses, which is
        // where the mobile number and toggleMsgView come from.
        activity?.let { mActivityViewModel = ViewModelProvider(it).get(PreLoginActivityViewModel::class.java) }
        mViewModel = ViewModelProvider(this, PreLoginViewModelFactory()).get(ProfileViewModel::class.java)

        // Observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; a result
        // that carries a baseResponse also shows the activity's message view.
        mViewModel.apiSaveProfileResultData.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it.baseResponse != null) setMsgView(
                it.baseResponse!!.is_error_flag(),
                it.baseResponse!!.error_message!!,
                it.baseResponse!!.alert_title
            )
            // state is a nullable Boolean: true goes to the success path, false to the failure
            // path, and null triggers neither.
            if (it.state == true) {
                saveprofilemsg= it.message.toString()
                onSuccessApiSaveProfile(saveprofilemsg)
            } else if (it.state == false) {
                onFailureApiSaveProfile(it.message)
            }
        })
        // The avatar-upload observer is registered here as well, so both results share the same
        // view lifecycle.
        setUpdateAvatarViewModel()
        mActivityViewModel!!.toggleMsgView.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // 1 disables the form while the message view is shown, 2 enables it again
            when (it) {
                1 -> disableRootView()
                2 -> enableRootView()
            }
        })
    }
    /**
     * Casts the host to PreLoginActivity, so this fragment must only be hosted by that activity or
     * a ClassCastException follows.
     */
    private fun setMsgView(
        isShow: Int,
        msg: String,
        title: String
    ) {
        (activity as PreLoginActivity).showMsgView(isShow, msg, title)
    }
    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }
    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }
    /**
     * sessionExpired does not end this method, so the remaining fields are still filled even when
     * the mobile number is null or empty.
     */
    private fun init() {
        mMobile = mActivityViewModel!!.getMobile()
        if (mMobile.isNullOrEmpty()) {
            sessionExpired()
        }
        mBinding.etMobileNo.setText(mMobile)
        mBinding.etMobileNo.isEnabled = false
        // The country code is fixed: doSubmit always sends 91, and the avatar upload prefixes "91"
        // to the mobile text.
        mBinding.etCountryCode.setText("+91")
        mBinding.etCountryCode.isEnabled = false
        val spinnerArray = ArrayList<String>()
        spinnerArray.add("Male")
        spinnerArray.add("Female")
        spinnerArray.add("I'd Rather not Say")
        val adapter = ArrayAdapter<String>(
            activity as PreLoginActivity, android.R.layout.simple_spinner_item, spinnerArray
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spinner1.setAdapter(adapter)
        mBinding.spinner1.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                // Restyles the spinner's first child as a TextView; a null child or failed cast is
                // caught and printed, so the selection below is still stored.
                try {
                    (parent?.getChildAt(0) as TextView).textSize =
                        resources.getDimension(R.dimen._7sdp)
                    TextViewCompat.setTextAppearance(
                        (parent?.getChildAt(0) as TextView),
                        R.style.StyleFormEt
                    )
                    (parent?.getChildAt(0) as TextView).setTextColor(
                        resources.getColor(
                            R.color.colorTextPrimary
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Copies the chosen label into selectedItem, which doSubmit sends, and into the
                // visible gender field.
                selectedItem = spinnerArray.get(position)
                mBinding.etGender.setText(selectedItem)
            }

            // Leaves selectedItem at its previous value.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }
    /**
     * Clears stored data and restarts PreLoginActivity, then shows a toast asking the user to log
     * in again.
     */
    private fun sessionExpired() {

        StorageUtils.clearAll()
        val startActivity = Intent(RenvaLixApp.getInstance(), PreLoginActivity::class.java)
        // NEW_TASK is required when starting an activity from the Application context, and
        // CLEAR_TASK removes the activities already in that task.
        startActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        RenvaLixApp.getInstance().startActivity(startActivity)
        ToastUtils().show("Mobile number not available .. please relogin")
    }
    /**
     * Share needs a non-empty referral code before submitting, skip does not; the three gender
     * views all open the spinner.
     */
    override fun onClick(view: View?) {
        when (view) {
            mBinding.btnSubmit -> openRefer()
            mBinding.ivBackRefer -> onReferBack()
            mBinding.ivProfile -> findNavController().navigateUp()
            mBinding.btnShare -> {
                from = "submit"
                if (isReferalValid())
                doSubmit("submit")
            }

            mBinding.btnSkip -> {
                from = "skip"
                doSubmit("skip")
                 }
            mBinding.constraintLayout2 -> mBinding.spinner1.performClick()
            mBinding.tilGender -> mBinding.spinner1.performClick()
            mBinding.etGender -> mBinding.spinner1.performClick()
            mBinding.ivAddPic -> activity?.let { checkPermissionAndOpenGallery(it) }
        }
    }
    /**
     * Only the name is checked before the form is hidden and the referral pane shown; onReferBack
     * reverses the three visibility changes.
     */
    private fun openRefer() {
        if (isFormValid()) {
            mBinding.container.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.GONE
            mBinding.containerRefer.visibility = View.VISIBLE
        }
    }
    private fun onReferBack() {
        mBinding.container.visibility = View.VISIBLE
        mBinding.btnSubmit.visibility = View.VISIBLE
        mBinding.containerRefer.visibility = View.GONE
    }
    /**
     * The kind of request comes from the from field, not from the argument; keyboard closing and
     * the uid lookup happen even if validation then fails.
     */
    private fun doSubmit(to : String) {
        SystemUtils().closeKeyboard(activity, mBinding.etYourName)
        val uid = SystemUtils().getUId()
        var profileRequest = ProfileRequest()
        if (isFormValid()) {
            // The two branches differ only in the referral-code argument: null for skip, the
            // etReferal text for submit.
            if (from == "skip") {
                val name = getStringFrom(mBinding.etYourName)
                // A null mMobile stays null through ?., but a non-numeric string throws here.
                val mobile = mMobile?.toLong()
                val gender = selectedItem
                val countryCode = Integer.valueOf(91)
                profileRequest = ProfileRequest(uid, null,name,null,countryCode,null,mobile,null,null,null,"",null,gender,null,"",null,null,currentLocation)
            }else{
                val name = getStringFrom(mBinding.etYourName)
                val mobile = mMobile?.toLong()
                val gender = selectedItem
                val code = getStringFrom(mBinding.etReferal)
                val countryCode = Integer.valueOf(91)
                profileRequest = ProfileRequest(uid, null,name,null,countryCode,null,mobile,null,null,null,"",null,gender,null,"",null,code,currentLocation)
            }
            apiProfile(profileRequest)
        }
    }
    private fun getStringFrom(editText: AppCompatEditText): String {
        return editText.text.toString()
    }
    /**
     * Only checks for an empty name, so a name of only spaces passes; on failure it shows a
     * snackbar and focuses the field.
     */
    private fun isFormValid(): Boolean {
        if (mBinding.etYourName.text.toString().length == 0) {
            SnackBarUtils().show(mBinding.etYourName, getString(R.string.error_first_name))
            mBinding.etYourName.requestFocus()
            return false
        }
        return true
    }
    private fun isReferalValid(): Boolean {
        if (mBinding.etReferal.text.toString().length == 0) {
            SnackBarUtils().show(mBinding.etReferal, getString(R.string.error_referal))
            mBinding.etReferal.requestFocus()
            return false
        }
        return true
    }
    /**
     * The progress dialog shown here is hidden again by onSuccessApiSaveProfile or
     * onFailureApiSaveProfile.
     */
    private fun apiProfile(profileRequest: ProfileRequest) {
        showProgressDialog(true, "Submitting profile please wait")
        mViewModel.apiSaveProfile(profileRequest)
    }
    /**
     * Uploads the avatar only when a path was stored and the file still exists; e.g. mImagePath of
     * "" gives File("").exists() false, so the flow goes straight to openNextPage.
     */
    private fun onSuccessApiSaveProfile(message: String) {
        showProgressDialog(false)
        if (mImagePath != null) {
            val file = File(mImagePath!!)
            if (file.exists()){
                callUpdateAvatarApi(file)
            }else{
                openNextPage(message)
            }
        }else{
            openNextPage(message)
        }
    }
    /**
     * When ValidationRules.isValidInternet accepts the message, a retry dialog is shown; otherwise
     * the message appears in a snackbar under the name field.
     */
    private fun onFailureApiSaveProfile(message: String?) {
        showProgressDialog(false)
        if (ValidationRules.isValidInternet(message)) {
            showInternetDialog("apiSaveProfile")
        } else {
            SnackBarUtils().show(mBinding.etYourName, message)
        }
    }
    /**
     * Stores the URL and loads it circle-cropped with both disk and memory caching off, so a
     * changed picture behind the same URL is fetched again.
     */
    private fun loadUserPic(driverPic: String?) {
        userPic = driverPic!!
        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(this).load(driverPic).apply(
                RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
        requestBuilder.into(mBinding.ivAvatar)
    }
    /**
     * Both the save-only path and the successful avatar upload end here, handing control to the
     * host activity's authentication.
     */
    private fun openNextPage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        (activity as PreLoginActivity).apiAuthenticate("new profile")
    }
    /**
     * Only the retry button is visible and the dialog cannot be cancelled, so retry is the only
     * way out; "apiSaveProfile" reruns doSubmit, any other value reruns onSuccessApiSaveProfile,
     * which uploads the avatar again.
     */
    fun showInternetDialog(msg: String) {
        val dialog = AlertDialog.Builder(context).create()
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_internet_layout, null)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val body = dialogView.findViewById<TextView>(R.id.edt_comment)
        val button2 = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val button3 = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val button4 = dialogView.findViewById<TextView>(R.id.buttonOk)
        button3.text = "CANCEL"
        button4.text = "OK"
        button2.visibility = View.VISIBLE
        button3.visibility = View.GONE
        button4.visibility = View.GONE
        button3.setOnClickListener { dialog.dismiss() }
        button2.setOnClickListener {
            dialog.dismiss()
            if (msg.equals("apiSaveProfile")) {
                doSubmit("nointernet")
            }else{
                onSuccessApiSaveProfile(saveprofilemsg)
            }
        }
        dialog.setView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }
    /**
     * Shows either the progress indicator or the submit button, never both.
     */
    private fun showProgress(shouldShow: Boolean) {
        if (shouldShow) {
            mBinding.progress.visibility = View.VISIBLE
            mBinding.btnSubmit.visibility = View.INVISIBLE
        } else {
            mBinding.progress.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }
    }
    /**
     * When permission is missing, it requests it and shows a toast; the gallery opens later from
     * onRequestPermissionsResult if the user grants it.
     */
    private fun checkPermissionAndOpenGallery(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), _requestGalleryPhoto
            )
            Toast.makeText(activity, "Please provide Storage Permission to proceed", Toast.LENGTH_SHORT).show()
        } else {
            openGalleryForImage()
        }
    }
    /**
     * An empty results array, as when the request is interrupted, counts as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantedResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantedResults)
        if (requestCode == _requestGalleryPhoto) {
            if (grantedResults.size > 0 && grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryForImage()
            } else Toast.makeText(activity, "Please provide Storage Permission to proceed", Toast.LENGTH_LONG).show()
        }
    }
    /**
     * The picked image comes back to onActivityResult under the same request code.
     */
    private fun openGalleryForImage() {
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        i.type = "image/*"
        startActivityForResult(i, _requestGalleryPhoto)
    }
    /**
     * Cancelled picks are ignored; the handler runs on the main dispatcher, so the content queries
     * and bitmap decoding below run on the main thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == _requestGalleryPhoto && resultCode == Activity.RESULT_OK) {
            GlobalScope.launch(Dispatchers.Main) {
                onImageSelectedGallery(data)
            }
        }
    }
    /**
     * Turns the picked URI into a filesystem path: media documents query by the id after the
     * colon, download documents append their numeric id to the public downloads URI, plain content
     * URIs are queried directly and file URIs use their path.
     */
    private fun onImageSelectedGallery(data: Intent?) {
        if (data == null) {
            return
        }
        val uri = data.data ?: return

        // DocumentProvider
        val path: String?
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                // E.g. document id "image:42" gives id "42" and selection "_id=42".
                val id = documentId.split(":")[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val downloadUri =
                    Uri.parse("content://downloads/public_downloads")
                // The downloads document id must be numeric, otherwise Long.valueOf throws
                // NumberFormatException.
                val fileuri = ContentUris.withAppendedId(downloadUri, java.lang.Long.valueOf(documentId))
                path = getImagePath(fileuri, null)
            } else {
                path = null
            }
        } else {
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                path = getImagePath(uri, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                path = uri.path
            } else {
                path = null
            }
        }
        // Stored even when empty or pointing to a missing file; the upload step repeats the
        // existence check.
        mImagePath = path
        if (path != null) {
            val file = File(path)
            if (file.exists()) {

                // decodeFile returns null for content that is not an image, which leads to the
                // "Invalid file" toast.
                val bitmap = BitmapFactory.decodeFile(path)
                if (bitmap != null) refreshAvatarImage(bitmap)
                else Toast.makeText(activity, "Invalid file", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "Invalid file", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Reached only for unrecognised document authorities or URI schemes, because
            // getImagePath itself never returns null.
            Toast.makeText(activity, "ImagePath is null", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Reads the DATA column of the first row; returns "" when the URI is null, the query gives no
     * cursor, the column is absent or there are no rows.
     */
    private fun getImagePath(uri: Uri?, selection: String?): String {
        var path: String? = null
        if (uri != null) {
            val cursor = activity?.contentResolver?.query(uri, null, selection, null, null)
            if (cursor != null) {
                val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (dataIndex >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(dataIndex)
                }
                cursor.close()
            }
        }
        return path ?: ""
    }
    /**
     * Compresses the file, logs both sizes, and sends it as a multipart part named "recfile"
     * together with the mobile text prefixed by "91" without a plus sign.
     */
    private fun callUpdateAvatarApi(file: File?) {
        showProgressDialog(true, "Uploading your Picture. Thank you for your patience.")
        // The compressed file is asserted non-null, so a null result throws before any upload
        // starts.
        val compressedProfileImage = CompressFile.getCompressedImageFile(file, context)!!
        Log.i(
            "ProfileFrag",
            "callUpdateAvatarApi  " + compressedProfileImage.length() + " " + file!!.length() + " " + SystemUtils().getUId()
        )
        Snackbar.make(mBinding.ivAvatar, "Uploading Image", Snackbar.LENGTH_SHORT).show()
        val requestBody: RequestBody =
            compressedProfileImage.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("recfile", compressedProfileImage.name, requestBody)
        mViewModel.apiUploadAvatar(body, "91"+mBinding.etMobileNo.getText())
    }
    /**
     * Mirrors the save observer: a baseResponse shows the message view, state true goes to success
     * and false to failure.
     */
    private fun setUpdateAvatarViewModel() {
        mViewModel.apiUploadAvatarResultData.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it.baseResponse != null) setMsgView(
                it.baseResponse!!.is_error_flag(),
                it.baseResponse!!.error_message!!,
                it.baseResponse!!.alert_title
            )
            if (it.state == true) {
                onUpdateAvatarSuccess(it.message)
            } else if (it.state == false) {
                onUpdateAvatarFail(it.message)
            }
        })
    }
    /**
     * A connectivity failure opens the retry dialog with "apiUpdateAvatar", whose retry runs
     * onSuccessApiSaveProfile and so uploads again.
     */
    private fun onUpdateAvatarFail(message: String?) {
        showProgressDialog(false)
        if (ValidationRules.isValidInternet(message)) {
            showInternetDialog("apiUpdateAvatar")
        } else {Snackbar.make(mBinding.ivAvatar, message.toString(), Snackbar.LENGTH_SHORT).show()
        }
    }
    /**
     * Navigation continues whether or not a message arrived; only storing the avatar URL depends
     * on it.
     */
    private fun onUpdateAvatarSuccess(message: String?) {
        showProgressDialog(false)
        if (message != null) {
            // the uploaded avatar URL starts at the first "http" in the message
            val startIndex = message.indexOf("http", 0, false)
            val tempAvatar = message.substring(startIndex, message.length)
            StorageUtils.storeString("TEMP_AVATAR", tempAvatar)
        }
        openNextPage("Image Uploaded")
    }
    /**
     * Shows the decoded bitmap as a circular preview only; the upload reads the file from
     * mImagePath instead.
     */
    private fun refreshAvatarImage(avatarBitmap: Bitmap) {
        val imageView = mBinding.ivAvatar
        val context = imageView.context
        val imageLoader = Coil.imageLoader(context)
        val request = LoadRequestBuilder(context)
            .data(avatarBitmap)
            .target(imageView)
            .transformations(CircleCropTransformation())
            .build()
        imageLoader.execute(request)
    }
    /**
     * Returns only the letters of the inserted text, e.g. typing "a1 b" inserts "ab"; spaces,
     * digits and symbols are dropped.
     */
    var letterFilter =
        InputFilter { source, start, end, dest, dstart, dend -> // only keep characters that are non-whitespace and alphabet
            var filtered = ""
            for (i in start until end) {
                val character = source[i]
                if (!Character.isWhitespace(character) && Character.isLetter(character) ) {
                    filtered += character
                }
            }
            filtered
        }
    /**
     * Checks run in order and later ones win: length 0 gives endSize with letterFilter and the
     * accent colour, length 1 gives startSize, and length 2 or more gives smallSize with AllCaps
     * replacing letterFilter.
     */
    inner class ChangeFirstNameWatcher(
        private val et: EditText,
        private val startSize: Float,
        private val endSize: Float
    ) :
        TextWatcher {
        /**
         * Fixed at 15 and independent of the constructor sizes, so it overrides startSize for
         * every length above 1.
         */
        val smallSize = 15f
        @SuppressLint("ResourceAsColor")
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Takes effect only for a length of 1, since 0 and anything above 1 are overridden by
            // the checks that follow.
            if (s.length < 15) {
                et.textSize = startSize
            }
            if (s.length == 0) {
                et.textSize = endSize
            }
            if (s.length > 1) {
                // Assigning filters replaces the whole array, so letterFilter stops applying once
                // the text is longer than one character.
                et.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                et.textSize = smallSize
            }
            if (s.length == 0) {
                et.textSize = endSize
                et.filters = arrayOf(letterFilter)
                et.setTextColor(ContextCompat.getColor(et.context, R.color.colorAccent))
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {}
    }
}
