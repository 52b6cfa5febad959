/*
 * A single Rx call that takes no arguments and emits the whole ConcentrationInfo list at once.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.olinking.bean.ConcentrationInfo;

import java.util.List;

import rx.Observable;

public interface IConcentrationDao {
    Observable<List<ConcentrationInfo>> getConcentrationListAll();
}
