/*
 * Lists folders and files for picking, with files filtered by extension and the picked ones kept
 * in selectedList. setData filters a File list and submits it to ListAdapter, which diffs it with
 * the callback passed to the constructor. onBindViewHolder shows file rows with date, size and a
 * checkbox, and folder rows with a folder icon. Clicks report to OnClickListener: folder clicks
 * and single-select files pass straight through, while multi-select files toggle selection subject
 * to selectLimit. setIntAndExtVar must be called before the storage roots show their labels.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.databinding.ItemFileListBinding;
import com.belvavik.olinking.utils.StorageUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FileListAdapter extends ListAdapter<File, FileListAdapter.FileViewHolder> {

    //内存路径
    String INT_ROOT_PATH;
    //SD卡路径
    String EXT_ROOT_PATH;
    String filterSuffix;

    Activity activity;
    //文件选择限制，1：单选，0：无限制，>1：限制数量
    int selectLimit;
    /**
     * Selection is keyed by absolute path and setData does not clear it, so picks made in other
     * folders still count toward selectLimit.
     */
    List<File> selectedList;

    public FileListAdapter(Activity activity, int selectLimit,
                           String filterSuffix, DiffUtil.ItemCallback<File> diffCallback) {
        super(diffCallback);
        this.activity = activity;
        this.selectLimit = selectLimit;
        this.filterSuffix = filterSuffix;
        this.selectedList = new ArrayList<>();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFileListBinding binding = ItemFileListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        File item = getItem(position);
        if (item.isFile()) {
            holder.tvName.setText(item.getName());
            holder.ivIcon.setImageResource(StorageUtilsKt.getFileIcon(item.getName()));
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvSize.setVisibility(View.VISIBLE);
            holder.tvDate.setText(DateUtils.format(new Date(item.lastModified()), "yyyy/MM/dd HH:mm"));
            holder.tvSize.setText(Formatter.formatFileSize(activity.getApplicationContext(), item.length()));
            holder.checkBox.setChecked(isSelected(item));
            // In single-select mode the checkbox is hidden and a click picks the file directly.
            if (selectLimit != 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        } else {
            // Until setIntAndExtVar runs both roots are null, equals never matches, and the root
            // folders show their plain names.
            if (item.getPath().equals(INT_ROOT_PATH)) {
                holder.tvName.setText(activity.getString(R.string.string_storage_disk));
            } else if (item.getPath().equals(EXT_ROOT_PATH)) {
                holder.tvName.setText(activity.getString(R.string.string_sd_card));
            } else {
                holder.tvName.setText(item.getName());
            }
            holder.ivIcon.setImageResource(R.mipmap.ordinary_folder_3x);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvDate.setVisibility(View.GONE);
            holder.tvSize.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // Folder clicks pass the current selection count and the folder, leaving the
                // selection unchanged.
                if (item.isDirectory()) {
                    onClickListener.itemClick(selectedList.size(), item);
                } else {
                    if (selectLimit == 1) {
                        // Single-select reports size 1, and this click does not change
                        // selectedList.
                        onClickListener.itemClick(1, item);
                    } else {
                        // A limit of 0 means unlimited. With selectLimit 3 and three files
                        // selected, a click on a fourth reports limitExceeded(3) and changes
                        // nothing; a click on a selected file still deselects it.
                        if (!isSelected(item) && selectedList.size() >= selectLimit && selectLimit != 0) {
                            onClickListener.limitExceeded(selectedList.size());
                            return;
                        }
                        // The checkbox state is flipped first and then read back to decide between
                        // adding and removing.
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        if (holder.checkBox.isChecked()) {
                            addSelected(item);
                        } else {
                            removeSelected(item);
                        }
                        onClickListener.itemClick(selectedList.size(), item);
                    }
                }
            }
        });
    }

    /**
     * Only the text after the last dot, lowercased, is checked as a substring of filterSuffix:
     * with filterSuffix pdf,doc the file A.PDF gives pdf and is kept. A name with no dot makes
     * lastIndexOf return -1, so the whole lowercased path is tested. An empty or null filterSuffix
     * keeps every entry. Filtering runs on the calling thread and submitList on the main thread.
     */
    public void setData(List<File> list) {
        // 保留目录，以及扩展名在 filterSuffix 中的文件
        Observable.from(list)
            .filter(file ->
                file.isDirectory() ||
                    TextUtils.isEmpty(filterSuffix) ||
                    filterSuffix.contains(file.getAbsolutePath().
                        substring(file.getAbsolutePath().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)))
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::submitList);
    }

    /**
     * Compares absolute paths rather than File identity, so two File objects for the same path
     * count as one.
     */
    private boolean isSelected(File file) {
        for (File s : selectedList) {
            if (s.getAbsolutePath().equals(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing if a file with the same absolute path is already selected.
     */
    public void addSelected(File file) {
        for (File s : selectedList) {
            if (s.getAbsolutePath().equals(file.getAbsolutePath())) {
                return;
            }
        }
        selectedList.add(file);
    }

    /**
     * Stops right after removing, since going on with the for-each after remove would make the
     * iterator throw ConcurrentModificationException.
     */
    public void removeSelected(File file) {
        for (File s : selectedList) {
            if (s.getAbsolutePath().equals(file.getAbsolutePath())) {
                selectedList.remove(s);
                break;
            }
        }
    }

    public void setIntAndExtVar(String intRoot, String extRoot) {
        INT_ROOT_PATH = intRoot;
        EXT_ROOT_PATH = extRoot;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<File> getSelectedList() {
        return selectedList;
    }

    public void setFilterSuffix(String filterSuffix) {
        this.filterSuffix = filterSuffix;
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * size is the selected count after the click, or 1 for a single-select pick.
         */
        void itemClick(int size, File file);

        /**
         * Called with the current count when a multi-select click would go over selectLimit; the
         * selection is unchanged.
         */
        void limitExceeded(int size);
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvSize;
        ImageView ivIcon;
        CheckBox checkBox;

        public FileViewHolder(ItemFileListBinding binding) {
            super(binding.getRoot().getRootView());
            tvName = binding.tvName;
            tvDate = binding.tvDate;
            tvSize = binding.tvSize;
            ivIcon = binding.ivIcon;
            checkBox = binding.checkBox;
        }
    }

}
