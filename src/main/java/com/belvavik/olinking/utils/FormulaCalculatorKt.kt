/*
 * Holds the fallback string that the rounding calculate overload returns.
 */
package com.belvavik.olinking.utils

const val DEFAULT_VALUE = "0.00"
