package com.torreren.ride.view.postlogin.ride.home

import com.google.gson.reflect.TypeToken
import com.torreren.ride.model.driver.AddressComponentRider

// Gson type for deserializing a list of address components
class HomeFragmentOnActivityResultMyType2 :
    TypeToken<List<AddressComponentRider?>?>()
