/*
 * Tracks the results of the profile screen's network calls. Saving a profile, updating a profile
 * and uploading an avatar are each started through AuthDataSource. The outcome comes back to a
 * listener, which wraps it in an AuthResultData and posts it to LiveData. Save and update share
 * one handler type and one LiveData, so an observer sees both kinds of result on the same stream
 * and cannot tell them apart from the value alone. Avatar uploads report through their own
 * LiveData. Each call builds a new listener object, so only the LiveData is shared between calls,
 * and whichever result arrives last is the one that stays.
 */
package com.torreren.ride.view.prelogin.profile

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class ProfileViewModel(private val dataSource: AuthDataSource) : ViewModel() {

    /**
     * Backing store for save and update results; only the listeners below write it, and outside
     * code reads it through the read-only property.
     */
    private val _apiSaveProfileResultData = MutableLiveData<AuthResultData>()
    val apiSaveProfileResultData: LiveData<AuthResultData>
        get() = _apiSaveProfileResultData

    /** Profile */
    fun apiSaveProfile(request: ProfileRequest) {
        // The coroutine is launched in GlobalScope on the main dispatcher, so it is not bound to
        // this ViewModel and keeps running after the ViewModel is cleared.
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            dataSource.saveProfile(request, responseHandlerSaveProfile())
        }
    }

    /** Update Profile */
    fun apiUpdateProfile(request: ProfileRequest) {
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            dataSource.updateProfile(request, responseHandlerSaveProfile())
        }
    }

    /**
     * Returns a new listener on every call. The callbacks set value directly, and LiveData only
     * allows that on the main thread, so the data source must invoke them there.
     */
    private fun responseHandlerSaveProfile() = object :
        NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
        override fun onResponseSuccess(
            response: BaseResponse<ArrayList<AuthenticationResponse>>,
            headers: ArrayMap<String, String>
        ) {
            // The first argument is the success flag; on success the message is taken from the
            // response body.
            _apiSaveProfileResultData.value = AuthResultData(true, message = response.message, saveProfileResponse = response)
        }

        override fun onResponseFailure(
            message: String?,
            response: BaseResponse<ArrayList<AuthenticationResponse>>?,
            code: Int?
        ) {
            // On failure the message comes from the listener argument instead of the body, the
            // response may be null, and the status code is not kept.
            _apiSaveProfileResultData.value = AuthResultData(false, message = message, saveProfileResponse = response)
        }
    }

    private val _apiUploadAvatarResultData = MutableLiveData<AuthResultData>()
    val apiUploadAvatarResultData: LiveData<AuthResultData>
        get() = _apiUploadAvatarResultData

    fun apiUploadAvatar(multipart: MultipartBody.Part, uId: String) {
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            // uId is passed straight through with the multipart body; results land only in
            // apiUploadAvatarResultData.
            dataSource.uploadAvatar(multipart, responseHandlerUploadAvatar(), uId)
        }
    }
    private fun responseHandlerUploadAvatar() = object :
            NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
        override fun onResponseSuccess(
                response: BaseResponse<ArrayList<AuthenticationResponse>>,
                headers: ArrayMap<String, String>
        ) {
            _apiUploadAvatarResultData.value = AuthResultData(true, saveProfileResponse = response, message = response.message)
        }

        override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<AuthenticationResponse>>?,
                code: Int?
        ) {
            _apiUploadAvatarResultData.value = AuthResultData(false, message = message, saveProfileResponse = response)
        }
    }

}
