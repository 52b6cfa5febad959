/*
 * Declares a single void method that takes no arguments and returns nothing.
 */
package com.belvavik.olinking.dao.idao;

public interface IPhotoDistinguishDao {

    void getPhotoDistinguishResult();
}
