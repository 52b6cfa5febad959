/*
 * Declares an empty public class with no fields or methods.
 */
package com.belvavik.olinking.application.teamdynamic.adapter;

public class TeamDynamicListAdapter {
}
