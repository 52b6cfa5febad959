/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.belvavik.olinking.application.invoice.Bean;

public class AddAttachmentResultBean {
}
