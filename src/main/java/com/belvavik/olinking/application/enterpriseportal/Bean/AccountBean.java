/*
 * Serializable holder with no fields or methods of its own.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;

public class AccountBean implements Serializable {

}
