/*
 * Backs a RecyclerView that lists files and folders and lets the user pick files up to a limit.
 * setDatas filters the incoming list by suffix and refreshes the rows. Binding shows folders by
 * name, or by a storage label for the two root paths, and shows files with icon, date, size and a
 * checkbox read from the shared FilePicker. Clicking a folder row goes to OnItemClickListener;
 * clicking a file row toggles its selection. OnItemChoosenListener receives the new count, or a
 * call when the limit blocks a pick. getSelectedFile returns the picker's list.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.FilePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class FileManagerAdapter extends RecyclerView.Adapter {

    private List<File> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;
    private OnItemChoosenListener onItemChoosenListener;
    private FilePicker mPicker = new FilePicker();
    private Context context;
    /**
     * Checked only when a row is clicked, and a value of 0 turns the check off.
     */
    private int limit; //总数上限
    /**
     * Tested with String.contains against a file's extension, so one string can hold several
     * extensions.
     */
    private String filterSuffix; //筛选的文件后缀

    //内外存路径
    private String INT_ROOT_PATH;
    /**
     * Compared with folder paths in onBindViewHolder so that the two roots show storage labels
     * instead of their names.
     */
    private String EXT_ROOT_PATH;

    public FileManagerAdapter(Context context, int limit) {
        this.context = context;
        this.limit = limit;
    }

    public void setFilterSuffix(String filterSuffix) {
        this.filterSuffix = filterSuffix;
    }

    /**
     * Must run before rows are bound for the root labels to appear. Until then both paths are null
     * and no folder path equals them.
     */
    public void getIntAndExtVar(String INT_ROOT, String EXT_ROOT) {
        this.INT_ROOT_PATH = INT_ROOT;
        this.EXT_ROOT_PATH = EXT_ROOT;
    }

    public void setDatas(List<File> filelist) {
        mDatas.clear();
        // The list was cleared first, so a null or empty argument leaves the adapter empty and
        // refreshed.
        if (filelist == null || filelist.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        // No scheduler is set, so this RxJava chain runs on the calling thread and mDatas is
        // filled before setDatas returns.
        Observable.from(filelist).filter(new Func1<File, Boolean>() {
            @Override
            public Boolean call(File file) {
                if (TextUtils.isEmpty(filterSuffix))
                    return true;
                // Folders always pass. The extension is the text after the last '.' of the
                // absolute path, so "/sdcard/a.pdf" gives "pdf". With no '.', lastIndexOf returns
                // -1 and the whole path is tested.
                return file.isDirectory() || filterSuffix.contains(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf('.') + 1));
            }
        }).toList().subscribe(new Action1<List<File>>() {
            @Override
            public void call(List<File> files) {
                mDatas.addAll(files);
                notifyDataSetChanged();
            }
        });
    }

    public void clearData() {
        // Does not notify the RecyclerView, so callers must refresh the rows themselves.
        mDatas.clear();
    }

    public void allPick(boolean isAll) {
        // true adds every file in the current list to the picker, skipping folders and without
        // checking limit. false clears the picker.
        if (isAll) {
            List<File> files = new ArrayList<>();
            for (File file : mDatas) {
                if (file.isFile())
                    files.add(file);
            }
            mPicker.addAllSelectedFiles(files);
        } else {
            mPicker.clear();
        }

        // Rebinds every row so each checkbox matches the picker.
        notifyDataSetChanged();
        if (onItemChoosenListener != null) {
            onItemChoosenListener.onItemChose(mPicker.getCount());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnItemChoosenListener(OnItemChoosenListener listener) {
        onItemChoosenListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_file_manager, parent, false);
        return new FileMagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileMagViewHolder fileMagViewHolder = (FileMagViewHolder) holder;
        File _file = mDatas.get(position);
        // File rows hide the folder label and show name, date and size. Folder rows do the
        // reverse. INVISIBLE keeps each row's layout space.
        if (_file.isFile()) {

            fileMagViewHolder.logol.setImageResource(FileIconUtils.getInstance().getResIdByName(_file.getName()));
            fileMagViewHolder.tv_folder_name.setVisibility(View.INVISIBLE);
            fileMagViewHolder.layout_file.setVisibility(View.VISIBLE);
            fileMagViewHolder.tv_file_name.setText(_file.getName());
            fileMagViewHolder.tv_file_date.setText(DateUtils.format(new Date(_file.lastModified()), "yyyy/MM/dd HH:mm"));
            fileMagViewHolder.tv_file_size.setText(Formatter.formatFileSize(TApplication.getApplication(), _file.length()));

        } else {
            fileMagViewHolder.logol.setImageResource(R.mipmap.ordinary_folder_3x);
            fileMagViewHolder.layout_file.setVisibility(View.INVISIBLE);
            fileMagViewHolder.tv_folder_name.setVisibility(View.VISIBLE);

            // The match is an exact string comparison of paths.
            if (_file.getPath().equals(INT_ROOT_PATH)) {
                fileMagViewHolder.tv_folder_name.setText(context.getString(R.string.string_storage_disk));
            } else if (_file.getPath().equals(EXT_ROOT_PATH)) {
                fileMagViewHolder.tv_folder_name.setText(context.getString(R.string.string_sd_card));
            } else {
                fileMagViewHolder.tv_folder_name.setText(_file.getName());
            }
        }

        // The checkbox state is read from mPicker on every bind because holders are reused for
        // other positions. Folders get no visible checkbox.
        if (_file.isFile() && mPicker.containsFile(_file)) {
            fileMagViewHolder.cb.setVisibility(View.VISIBLE);
            fileMagViewHolder.cb.setChecked(true);
        } else if (_file.isFile() && !mPicker.containsFile(_file)) {
            fileMagViewHolder.cb.setVisibility(View.VISIBLE);
            fileMagViewHolder.cb.setChecked(false);
        } else {
            fileMagViewHolder.cb.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Row holder whose click handler reads and changes the adapter's mDatas, mPicker and
     * listeners.
     */
    class FileMagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cb_check)
        CheckBox cb;
        @BindView(R.id.layout_file_vh)
        RelativeLayout layout_file;
        @BindView(R.id.tv_folder_name_vh)
        TextView tv_folder_name;
        @BindView(R.id.iv_file_logol_vh)
        ImageView logol;
        @BindView(R.id.tv_file_name_vh)
        TextView tv_file_name;
        @BindView(R.id.tv_file_date_vh)
        TextView tv_file_date;
        @BindView(R.id.tv_file_size_vh)
        TextView tv_file_size;

        FileMagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without an item-click listener, every click is ignored, including file toggles.
            if (mListener == null)
                return;

            // NO_POSITION means the row is no longer tied to an adapter position, for example
            // after removal.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            File _file = mDatas.get(getAdapterPosition());
            if (_file.isDirectory()) {
                mListener.onItemClick(v, getAdapterPosition(), _file);
            } else {
                // Holds the state before the toggle, which decides whether the file is added or
                // removed.
                boolean isChecked = cb.isChecked();
                // Only new picks are blocked, so unchecking is still allowed at the limit. For
                // example, with limit 3 and count 3, tapping an unchecked file calls outOfLimit
                // and leaves it unchecked.
                if (mPicker.getCount() >= limit && !isChecked && limit != 0) {
                    if (onItemChoosenListener != null) {
                        onItemChoosenListener.outOfLimit();
                    }
                    return;
                }
                // The checkbox is flipped directly instead of rebinding the row, and the picker is
                // then updated to match it.
                cb.setChecked(!cb.isChecked());
                if (isChecked) {
                    mPicker.removeSelectedFile(_file);
                } else {
                    mPicker.addSelectedFile(_file);
                }
                if (onItemChoosenListener != null) {
                    onItemChoosenListener.onItemChose(mPicker.getCount());
                }
            }
        }
    }

    public List<File> getSelectedFile() {
        return mPicker.getFileList();
    }

    /**
     * Toggles the file at position in the picker without checking limit or whether it is a folder.
     * onItemChoosenListener must be set, because it is called without a null check.
     */
    public void clickOnFile(int position) {
        if (mPicker.containsFile(mDatas.get(position))) {
            mPicker.removeSelectedFile(mDatas.get(position));
        } else {
            mPicker.addSelectedFile(mDatas.get(position));
        }
        // Rebinds only this row so its checkbox reflects the picker.
        notifyItemChanged(position);
        onItemChoosenListener.onItemChose(mPicker.getCount());
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, File bean);
    }

    public interface OnItemChoosenListener {
        /**
         * Receives the picker's total count after each change.
         */
        void onItemChose(int count);

        /**
         * Called when a click would pick a file past a nonzero limit.
         */
        void outOfLimit();
    }
}
