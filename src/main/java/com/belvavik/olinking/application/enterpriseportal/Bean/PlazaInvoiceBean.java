/*
 * Serializable class with no fields or methods of its own.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;

public class PlazaInvoiceBean implements Serializable {

}
