/*
 * Reorders lists in place into two groups, each sorted by its elements' natural ordering:
 * directories before files, and pinned messages before the rest. Each method clears the caller's
 * list and refills it with the grouped, sorted elements.
 */
package com.belvavik.olinking.utils;

import com.belvavik.olinking.bean.MessageListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortUtils {

    public static List<File> sortFiles(List<File> fileList){
        // Returns null, not the input, for a null or empty list.
        if (null == fileList || fileList.isEmpty()){
            return null;
        }
        List<File> dirsList = new ArrayList<>();
        List<File> filesList = new ArrayList<>();
        for (File file : fileList) {
            // Anything that is not a regular file, including a path that does not exist, goes into
            // the directory group.
            if (file.isFile()){
                filesList.add(file);
            }else {
                dirsList.add(file);
            }
        }
        if (!dirsList.isEmpty()){
            Collections.sort(dirsList);
        }
        if (!filesList.isEmpty()){
            Collections.sort(filesList);
        }
        // Refills the caller's list, so the returned list is the same object that was passed in.
        fileList.clear();
        fileList.addAll(dirsList);
        fileList.addAll(filesList);
        return fileList;
    }

    public static void sortMsgs(List<MessageListItem> messageListItems) {
        if(null == messageListItems || messageListItems.isEmpty()){
            return;
        }
        List<MessageListItem> notNormals = new ArrayList<>();//置顶
        List<MessageListItem> Normals = new ArrayList<>();
        for(MessageListItem listItem : messageListItems){
            // A top value of exactly 1 marks a pinned item; any other value counts as normal.
            if(1 == listItem.getTop()){
                notNormals.add(listItem);
            }else {
                Normals.add(listItem);
            }
        }
        if(!notNormals.isEmpty()){
            // Order within each group comes from MessageListItem's own compareTo.
            Collections.sort(notNormals);
        }
        if(!Normals.isEmpty()){
            Collections.sort(Normals);
        }
        messageListItems.clear();
        messageListItems.addAll(notNormals);
        messageListItems.addAll(Normals);
    }

}
