/*
 * Holds a discount's name and value, both kept as nullable text.
 */
package com.torreren.ride.model.payment

class Discount{
    var discount_name: String? = null
    var discount_value: String? = null
}
