/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.belvavik.olinking.bean.vo;

import java.io.Serializable;

public class CompanyStorageSpaceBean implements Serializable {

}
