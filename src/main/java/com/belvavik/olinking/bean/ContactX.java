/*
 * Empty serializable type that declares no fields or methods, so instances carry no data.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ContactX implements Serializable {

}
