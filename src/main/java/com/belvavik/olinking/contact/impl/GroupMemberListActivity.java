/*
 * Declares GroupMemberListActivity as a class with no members and no supertype.
 */
package com.belvavik.olinking.contact.impl;

public class GroupMemberListActivity
{
    
}
