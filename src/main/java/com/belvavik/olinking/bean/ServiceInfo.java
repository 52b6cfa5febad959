/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ServiceInfo implements Serializable {

}
