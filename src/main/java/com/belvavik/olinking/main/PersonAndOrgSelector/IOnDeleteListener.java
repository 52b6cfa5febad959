/*
 * A callback with one no-argument hook, run when a delete happens.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

public interface IOnDeleteListener {
  void onDelete();
}
