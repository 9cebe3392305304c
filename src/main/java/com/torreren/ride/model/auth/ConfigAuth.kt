/*
 * Holds app configuration that Gson fills from JSON, with the @SerializedName keys mapped onto
 * these fields. Every field is nullable and starts as null, so a key missing from the payload
 * stays null. Several extra accessors carry @JvmName so their JVM method names do not clash with
 * the getters Kotlin generates for the properties.
 */
package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName

class ConfigAuth {
    @SerializedName("no_of_seats")
    var no_of_seats: Int?=null
    @SerializedName("helpdesk_no")
    var helpdesk_no: String?=null
    @SerializedName("Callcenter")
    var Callcenter: String?=null
    /**
     * This is a lowercase alias of Callcenter, and both would compile to getCallcenter(), so the
     * JvmName gives this one its own JVM name.
     */
    val callcenter: String? @JvmName("getCallcenterProp") get() = Callcenter
    @SerializedName("Whatsapp_Contact")
    var Whatsapp_Contact: String?=null
    val whatsapp_Contact: String? @JvmName("getWhatsapp_ContactProp") get() = Whatsapp_Contact
    @SerializedName("force_update")
    var force_update: Int?=null
    @SerializedName("store_version")
    var store_version: String?=null
    @SerializedName("is_network_enabled")
    var is_network_enabled: Int?=null
    @SerializedName("network_details")
    var network_details: ArrayList<NetworkDetail>? = null

    @SerializedName("network_details_updated_at")
    var network_details_updated_at: String?=null

    @SerializedName("is_promotion")
    var is_promotion: Int?=null
    @SerializedName("app_logs_chunks")
    var app_logs_chunks: Int?=null
    @SerializedName("promotion_image")
    var promotion_image: String?=null
    /**
     * This has the same name as the getter generated for promotion_image, so the JvmName is needed
     * for both to compile; the two functions below follow the same pattern.
     */
    @JvmName("getPromotion_imageFun") fun getPromotion_image() = promotion_image
    @SerializedName("is_promotion_url")
    var is_promotion_url: Int?=null
    @JvmName("is_promotion_urlFun") fun is_promotion_url() = is_promotion_url
    @SerializedName("promotion_url")
    var promotion_url: String?=null
    @JvmName("getPromotion_urlFun") fun getPromotion_url() = promotion_url
    @SerializedName("private_ride_text")
    var private_ride_text: String?=null
    @SerializedName("shared_ride_text")
    var shared_ride_text: String?=null
    /**
     * The JSON key "ref_tnc" is read into terms_text, and "ref_msg" below is read into share_text.
     */
    @SerializedName("ref_tnc")
    var terms_text: String?=null
    @SerializedName("ref_msg")
    var share_text: String?=null

    /**
     * This leaves out is_network_enabled, network_details, network_details_updated_at and both
     * ride texts.
     */
    override fun toString(): String {
        return "ConfigAuth(no_of_seats=$no_of_seats, helpdesk_no=$helpdesk_no, Callcenter=$Callcenter, Whatsapp_Contact=$Whatsapp_Contact, force_update=$force_update, store_version=$store_version, is_promotion=$is_promotion, app_logs_chunks=$app_logs_chunks, promotion_image=$promotion_image, is_promotion_url=$is_promotion_url, promotion_url=$promotion_url, terms_text=$terms_text, share_text=$share_text)"
    }
}
