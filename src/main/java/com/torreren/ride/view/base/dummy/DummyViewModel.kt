/*
 * Fakes a slow API: mockApiResponse publishes a "Valid" result after three seconds, and clearData
 * resets it to an empty string.
 */
package com.torreren.ride.view.base.dummy

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DummyViewModel : ViewModel() {
    private val _dummyResult = MutableLiveData<DummyResultData>()
    val dummyResult: LiveData<DummyResultData> = _dummyResult


    fun mockApiResponse(){
        GlobalScope.launch(Dispatchers.IO) {
            SystemClock.sleep(3_000L)

            // Switches to Main because LiveData's value setter must run on the main thread.
            GlobalScope.launch(Dispatchers.Main){
                _dummyResult.value = DummyResultData("Valid")
            }
        }
    }

    /**
     * Call only on the main thread, since the value is set directly.
     */
    fun clearData(){
        _dummyResult.value = DummyResultData("")
    }
}
