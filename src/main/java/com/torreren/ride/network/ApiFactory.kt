/*
 * Builds two APIInterface implementations on one base URL through two different RetrofitFactory
 * builders.
 */
package com.torreren.ride.network

object ApiFactory {

    private val BASE_URL = "https://www.google.co.in/"

    val API_CALL: APIInterface = RetrofitFactory.retrofit(BASE_URL).create(APIInterface::class.java)

    val API_CALLLT: APIInterface = RetrofitFactory.retrofitLT(BASE_URL).create(APIInterface::class.java)
}
