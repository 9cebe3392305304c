package com.torreren.ride.utils

import android.util.Log
import java.util.regex.Pattern

object ValidationRules {

    /**
     * Method to check name length criteria
     * @param name - name value to be checked
     * @return true or false based on criteria satisfaction
     */
    fun isValidName(name: String): Boolean {
        // Needs at least three characters: "Al" fails, "Ali" passes.
        return !(name.length <= 2)
    }

    /**
     * Method to check string validity
     * @param string - string to be examined
     * @return true or false based on criteria satisfaction
     */
    fun isValidString(string: String?): Boolean {
        // The trim drops every char up to ' ', so tabs or newlines alone also fail.
        return string != null && !string.trim { it <= ' ' }.isEmpty()
    }

    /**
     * Method to check if the message received is describing Internet error
     * @param message - This should be error message only
     * @return true or false based on criteria satisfaction
     */
    fun isValidInternet(message: String?): Boolean {
        // True when the message is exactly "No Internet Connection." or contains "Failed to" or
        // "fail to"; a null message throws.
        return !(!message.equals("No Internet Connection.", ignoreCase = false) && !message!!.contains("Failed to") && !message.contains("fail to"))
    }

    /**
     * Method to check if the response message contains one of the known error messages
     * @param message - This can be a structured response message or any response Http code message
     * @return true or false based on criteria satisfaction
     */
    fun isValidResponse(message: String?): Boolean {
        // A null message throws; matching is a case-sensitive substring check.
        return message!!.contains("Unauthorized Access !!") || message.contains("Bad gateway")
                || message.contains("Not Found") || message.contains("Oops!! Something went wrong...Please try Again !!")

    }

    /**
     * Method to check email pattern
     * @param email - Valid email address to be checked for
     * @return true or false based on criteria satisfaction
     */
    fun isValidEmail(email: String?): Boolean {
        // Null or empty input is accepted; otherwise the last label must be 2 to 7 letters.
        if (email == null || email.length == 0) {
            return true
        }
        val pattern = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$")
        return pattern.matcher(email).matches()
    }

    /**
     * Method to check valid mobile number criteria
     * @param number - mobile number to be checked
     * @return true or false based on criteria satisfaction
     */
    fun isValidMobileNumber(number: String?): Boolean {
        // Strips a leading "+91", then one leading "0", and checks for exactly 10 digits:
        // "+919876543210" and "09876543210" pass.
        var number = number
        if (number != null) {
            if (number.startsWith("+91")) {
                number = number.substring(3)
                Log.d("validating number", number)
            }
            if (number.startsWith("0")) {
                number = number.substring(1)
                Log.d("validating number", number)
            }

            Log.d("Validating number ", number)
            val pattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[789]\\d{9}$")

            return !(number!!.length != 10) && number.all { it in '0'..'9' }

        }
        return false
    }

    /**
     * Method to check OTP length criteria
     * @param number - OTP string to be checked
     * @return true or false based on criteria satisfaction
     */
    fun isValidOtp(number: String?): Boolean {
        if (number != null) {
            // Only length matters: exactly six characters.
            return !(number.length != 6)
        }
        return false
    }

    /**
     * Compares dotted versions part by part, a missing part counting as 0: "2.1" is newer than
     * "2.0.5". A null store version is never newer.
     */
    fun isNewerVersion(store: String?, app: String): Boolean {
        if (store == null) return false
        val s = store.split(".").map { part -> part.trim().toInt() }
        val a = app.split(".").map { part -> part.trim().toInt() }
        for (i in 0 until maxOf(s.size, a.size)) {
            val x = s.getOrElse(i) { 0 }
            val y = a.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

}
