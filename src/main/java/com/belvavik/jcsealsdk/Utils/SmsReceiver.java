/*
 * Declares class SmsReceiver with no fields or methods.
 */
package com.belvavik.jcsealsdk.Utils;

public class SmsReceiver {
}
