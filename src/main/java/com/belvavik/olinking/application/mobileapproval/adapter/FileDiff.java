/*
 * Lets DiffUtil match File rows by path and treat them as unchanged when their lengths are equal,
 * so a file rewritten at the same size is not rebound.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.io.File;

public class FileDiff extends DiffUtil.ItemCallback<File> {
    @Override
    public boolean areItemsTheSame(File oldItem, File newItem) {
        return oldItem.getPath().equals(newItem.getPath());
    }

    @Override
    public boolean areContentsTheSame(File oldItem, File newItem) {
        return oldItem.length() == newItem.length();
    }
}
