/*
 * Groups app-wide constants into nested objects: preference key names, feature flags with a few
 * mutable settings, and intent extra keys. Feature also holds process-wide mutable state, such as
 * the selected EV type and a skip-click flag, that any caller can read or change.
 */
package com.torreren.ride.utils

class AppConstants {
    object StorageUtilKeys{
        const val FCM_TOKEN = "FCM_TOKEN"
        const val FCM_TOKEN_UPDATED = "FCM_TOKEN_UPDATED"
        /**
         * Preference file names rather than entry keys; the entry keys such as FCM_TOKEN are
         * stored inside these files.
         */
        const val PREFERENCE_KEY = "general"
        const val PREFERENCE_CONFGKEY = "config"
    const val TEMP_AVATAR = "TEMP_AVATAR"
    const val USER_MOBILE = "USER_MOBILE"
    const val isLoggedIn = "isLoggedIn"

    }

       object Feature {
           const val Title = "Title"
           const val Dummy = "Dummy"
           /** Base of the metro schedule pages (MetroScheduleFragment opens <base>bangaloremetroschedule.html). */
           const val autp_metro_timings_url = "https://transit-app.example/"
           val IS_PATM_STAGIN = true
       /**
        * Mutable and shared across the whole process; it starts as "3w" until some caller assigns
        * another type.
        */
       var ev_type = "3w"
           var isSkipClick = false
           /**
            * The property already produces isSkipClick()/setSkipClick() on the JVM, so these
            * explicit functions need different JVM names to avoid a signature clash; Java sees
            * them as isSkipClickFun/setSkipClickFun.
            */
           @JvmName("isSkipClickFun") fun isSkipClick() = isSkipClick
           @JvmName("setSkipClickFun") fun setSkipClick(value: Boolean) { isSkipClick = value }
           var saveev_type = ""

       }

    object IntentExtra {
        const val FCM_USER_ID = "FCM_USER_ID"
        const val FCM_ORDER_ID = "FCM_ORDER_ID"
        const val Referrer_VALUE = "referrer"
        const val FCM_TYPE = "FCM_TYPE"
        const val IS_NEW_USER = "is_new_user"
        const val AUTH_HAS_PENDING_RIDE = "AUTH_HAS_PENDING_RIDE"
    }
}
