/*
 * Adapts Retrofit callbacks to NetworkResponseListener. It sorts each reply into success, failure
 * or session expiry, and records every outcome through RenvaLixApp.addApiEvent, keyed by the part
 * of the URL after "com/". An unauthenticated reply or an HTTP 401 clears storage and restarts at
 * PreLoginActivity without calling the listener. Transport errors are reported as failures with
 * code 700.
 */
package com.torreren.ride.network

import android.content.Intent
import android.util.ArrayMap
import android.util.Log

import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.view.prelogin.PreLoginActivity

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Headers

import retrofit2.Callback
import retrofit2.Response

class CommonResponseHandler<T>(private val mCallback: NetworkResponseListener<T>) : Callback<T> {
    override fun onResponse(call: retrofit2.Call<T>, response: Response<T>) {
        // A cancelled call gets no callback of any kind.
        if (call.isCanceled) {
            return
        }

        val f = response.raw().request.url
        val split=f.toString().split("com/")
        val body = response.body()

        // A 2xx reply with a null body goes to the else branch and is reported as a failure with
        // its HTTP code.
        if (response.isSuccessful && body != null) {
            val headers = getHeaders(response.headers())

            // A body that is not a BaseResponse gets no callback at all.
            if (body is BaseResponse<*>) {
                if (body.status.equals("success", ignoreCase = true)) {
                        if(split.size==2) {
                            RenvaLixApp.addApiEvent(split[1], true)
                        }
                    mCallback.onResponseSuccess(body, headers)

                } else {
                    if (body.message != null) {
                        // Only the authenticate and app_logs endpoints are exempt. Any other URL
                        // whose message contains "unauthenticated" triggers logout and skips the
                        // failure callback.
                        if (body.message!!.contains("unauthenticated")) {
                            if(!f.toString().contains("app_logs")){
                                if(!f.toString().contains("authenticate")){
                                    sessionExpired(f!!.toString())
                                    return}
                            }
                        }
                    }
                    if(split.size==2) {
                        RenvaLixApp.addApiEvent(split[1], false)
                    }
                    mCallback.onResponseFailure(body.message, body, null)
                }
            }
        } else {
            val code = response.code()
            // A 401 logs the user out and returns, so the listener never hears about it.
            if (code == 401) {
                sessionExpired(f!!.toString())
                return}

            var errorMessage: String? = response.message()
            // When the reason phrase is empty, checkForKnownErrorMessages supplies the text, so a
            // 404 becomes "Not Found".
            if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = checkForKnownErrorMessages(code)
            }
            if(split.size==2) {
                RenvaLixApp.addApiEvent(split[1], false)
            }
            mCallback.onResponseFailure(errorMessage, body, code)
        }
    }

    override fun onFailure(call: retrofit2.Call<T>, exception: Throwable) {
        val f = call.request().url.toString().split("com/")
        // Used as the message when the exception carries none.
        var errorMessage: String = exception.message ?: "No Internet Connection."

        if (exception is UnknownHostException) {
            errorMessage = "No Internet Connection."
        }

        if (exception is SocketTimeoutException) {
            errorMessage = "fail to connect timeout"
        }

        if(f.size==2) {
            RenvaLixApp.addApiEvent(f[1], false)
        }
        // 700 stands in for an HTTP code, because no HTTP reply exists here.
        mCallback.onResponseFailure(errorMessage, null, 700)


    }


    /**
     * Keeps only the first value of each header. OkHttp's toMultimap returns the names in
     * lowercase.
     */
    private fun getHeaders(headers: Headers?): ArrayMap<String, String> {
        val headerMap = ArrayMap<String, String>()

        if (headers != null) {
            for ((key, value) in headers.toMultimap()) {
                if (value.isNotEmpty()) {
                    headerMap[key] = value[0]

                }
            }
        }

        return headerMap
    }

    /**
     * NEW_TASK is needed to start the activity from the application context, and CLEAR_TASK
     * removes the existing activities so Back cannot return into the old session.
     */
    private fun sessionExpired(url:String) {
        if(!url.contains("app_logs")) {
            StorageUtils.clearAll()
            val i = Intent(RenvaLixApp.getInstance(), PreLoginActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            RenvaLixApp.getInstance().startActivity(i)
            ToastUtils().show("Session Expired")

        }else
            Log.i("CommonResponse","onresponse $url")
    }

    /**
     * Codes other than 404, 401 and 502 fall back to the generic message.
     */
    private fun checkForKnownErrorMessages(code: Int): String {

        var errorMessage: String = "Oops!! Something went wrong...Please try Again !!"

        if (code == 404) {
            errorMessage = "Not Found"
        } else if (code == 401) {
            errorMessage = "Unauthorized Access !!"
        } else if (code == 502) {
            errorMessage = "Bad gateway"
        }

        return errorMessage
    }
}
