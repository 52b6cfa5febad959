package com.belvavik.olinking.dao.idao;

/**
 * 所有仓库类的基类
 */

public interface IBaseDao {

}
