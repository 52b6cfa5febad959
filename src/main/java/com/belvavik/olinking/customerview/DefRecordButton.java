/*
 * Press-and-hold voice recorder button. Pressing creates a new .aac file, starts a MediaRecorder
 * and starts a polling thread. Every 200 ms that thread posts the elapsed time and the amplitude,
 * converted to decibels, to a Handler, which updates the time view and the background level. It
 * also posts an automatic finish once the maximum duration is reached. Lifting the finger finishes
 * the recording, or cancels it if the finger moved up by more than the button's height. A finished
 * recording keeps its file only if the recorder stopped cleanly and ran at least
 * MIN_INTERVAL_TIME. mRecorderLock guards mRecorder between the UI thread and the polling thread.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvavik.app.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * “按住开始录音”的按钮控件
 */

public class DefRecordButton extends CompoundButton {
    /**
     * Written by the polling thread and read in onTouchEvent on the UI thread, hence volatile.
     * Once true, the rest of the gesture no longer finishes or cancels the recording.
     */
    private volatile boolean autoCancleFlag;

    // 达到该间隔后抬起将自动停止录音并回调 onFinishedRecord 方法
    // 低于该间隔则取消录音并且删除录制的文件
    private int MIN_INTERVAL_TIME = 1000;
    // 控制最大录音时长
    private int MAX_INTERVAL_TIME = 60000;
    /**
     * Negative because moving up lowers the Y coordinate. Each press overwrites it with the
     * negative measured height.
     */
    private int CANCLE_LENGTH = -200;// 默认手指从按钮向上滑动200坐标后取消录音

    /**
     * Also serves as a failure marker: startRecording sets it to -1 when prepare fails, so the
     * remaining MOVE, UP and CANCEL events of that press are ignored.
     */
    int startY = 0;     // 记录手指点击的坐标

    // 记录录音开始时间
    private long mStartTime;
    // 录音文件的保存路径
    private String mFilePath = null;
    // 录音文件的保存目录
    private String saveDir;
    // 显示录音时间的view，使用时需addTimeView方法添加该view
    private TextView mTimeTv;

    private static final int VOLUME_WHAT_100 = 100;
    private static final int TIME_WHAT_101 = 101;
    private static final int CANCEL_RECORD_WHAT_102 = 102;
    // 音量view的更新handler
    private Handler mVolumeHandler;

    // 录音相关变量
    private MediaRecorder mRecorder;
    private ObtainDecibelThread mthread;
    private final Object mRecorderLock = new Object();

    public DefRecordButton(Context context) {
        super(context);
        init();
    }

    public DefRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefRecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 设置录音文件保存的路径
     *
     * @param path 子目录名
     */
    public void setSaveDir(Context context, String path) {
        // Creates the audio directory for path, then a subdirectory of the same name inside it.
        // For example, "chat" gives getAudioDir(context, "chat")/chat. An empty path leaves
        // saveDir unchanged.
        File file = FileUtils.getAudioDir(context, path);
        if (!file.exists()) {
            file.mkdirs();
        }

        if (!TextUtils.isEmpty(path)) {
            // 如果指定了专门的录音文件路径，则直接设置该目录为存储目录
            File dir = new File(file, path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            saveDir = dir.getAbsolutePath();
        }
    }

    /**
     * 设置录音的最大时长，注意最小时长是15s，最大时长是10min
     *
     * @param time 秒
     */
    public void setMaxIntervalTime(int time) {
        // Both bounds are exclusive, so only 16 to 599 seconds are accepted. For example, 30
        // becomes 30000 ms. Values of 15, 600 or anything outside that range are ignored, and the
        // previous limit (60000 ms by default) stays.
        if (time > 15 && time < 60 * 10) {
            MAX_INTERVAL_TIME = time * 1000;
        }
    }

    /**
     * 设置文件名字的方法，如果设置了该按钮的文件保存目录那么文件路径是设置的目录/系统当前时间.aac
     * 未设置文件目录则文件存放在系统默认目录下
     */
    private void setDefaultFilePath() {
        // Names the file after the current millisecond time, under saveDir or the "other" audio
        // directory. A failing createNewFile is only logged, and mFilePath is still set to that
        // path.
        File sampleDir = null;
        if (!TextUtils.isEmpty(saveDir)) {
            sampleDir = new File(saveDir);
            if (!sampleDir.exists()) {
                sampleDir.mkdirs();
            }
            sampleDir = new File(saveDir, System.currentTimeMillis() + ".aac");
        } else {
            File file = FileUtils.getAudioDir(getContext(), "other");
            if (!file.exists()) {
                file.mkdirs();
            }

            sampleDir = new File(file, System.currentTimeMillis() + ".aac");
        }
        if (!sampleDir.exists()) {
            try {
                sampleDir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.mFilePath = sampleDir.getAbsolutePath();
    }


    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedListener = listener;
    }

    private void init() {
        mVolumeHandler = new ShowVolumeHandler();
    }

    /**
     * 给需要显示录制时间的控件设置文本
     *
     * @param view 显示录音时间的控件
     */
    public void addTimeView(TextView view) {
        this.mTimeTv = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so secondary-pointer actions carry extra bits and match no
        // case. Returning true for every event keeps the rest of the gesture coming to this view.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                autoCancleFlag = false;
                startY = (int) event.getY();
                initDialogAndStartRecord();
                break;
            case MotionEvent.ACTION_UP:
                if (!autoCancleFlag) {
                    int endY = (int) event.getY();
                    if (startY < 0) {
                        return true;
                    }
                    // Example: a button 120 px high gives CANCLE_LENGTH -120. A press at y=80
                    // released at y=-50 moves -130, which is below -120, so the recording is
                    // cancelled. Released at y=0 it moves -80, so the recording is finished.
                    if ((endY - startY) < CANCLE_LENGTH) {
                        cancelRecord();
                    } else {
                        finishRecord();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, for instance one taken over by a parent, always discards
                // the recording unless it already ended automatically.
                if (!autoCancleFlag && startY >= 0) {
                    cancelRecord();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getY();
                if (startY < 0) {
                    return true;
                }
                // Only tells the listener whether lifting now would cancel. The actual decision is
                // made on ACTION_UP.
                if ((moveY - startY) < CANCLE_LENGTH) {
                    if (finishedListener != null) {
                        finishedListener.onScrollUpToCancel(true);
                    }
                } else {
                    if (finishedListener != null) {
                        finishedListener.onScrollUpToCancel(false);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 准备录音文件，并且开始录音
     */
    private void initDialogAndStartRecord() {
        setDefaultFilePath();

        // 默认手指上滑距离等于按钮高度
        CANCLE_LENGTH = -getMeasuredHeight();
        if (TextUtils.isEmpty(mFilePath)) {
            setDefaultFilePath();
        }


        // Set before recording starts. It is the base for the duration check, the time display and
        // the maximum-length check.
        mStartTime = System.currentTimeMillis();
        startRecording();
    }

    /**
     * 录音成功，停止录音
     */
    private void finishRecord() {
        // Neither a failed stop nor a recording shorter than MIN_INTERVAL_TIME calls the listener;
        // both just delete the file. For example, a recording of 800 ms is discarded.
        boolean isSuccess = stopRecording();
        if (!isSuccess) {
            File file = new File(mFilePath);
            if (file.exists()) {
                file.delete();
            }
            return;
        }

        long intervalTime = System.currentTimeMillis() - mStartTime;
        if (intervalTime < MIN_INTERVAL_TIME) {
            File file = new File(mFilePath);
            if (file.exists()) {
                file.delete();
            }
            return;
        }

        if (finishedListener != null) {
            finishedListener.onFinishedRecord(mFilePath, intervalTime);
        }
    }

    /**
     * 取消录音，并删除刚刚录制的音频
     */
    private void cancelRecord() {
        // The stop result is ignored here. The listener is always told, and the file is deleted
        // either way.
        stopRecording();
        if (finishedListener != null) {
            finishedListener.onDoCancelRecord();
        }
        File file = new File(mFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * MediaRecorder requires this order: source, then output format, then encoder and its
     * settings, then output file, then prepare and start. The settings give mono AAC at 16 kHz and
     * 8 kbit/s.
     */
    private void startRecording() {
        mRecorder = new MediaRecorder();

        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioChannels(1);
        mRecorder.setAudioSamplingRate(16000);//设置采样频率
        mRecorder.setAudioEncodingBitRate(8000);
        mRecorder.setOutputFile(mFilePath);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            startY = -1;
            return;
        }
        // Reached only when prepare succeeded.
        mRecorder.start();

        // The polling thread starts only after start() succeeds, so it never reads amplitude from
        // an unstarted recorder.
        mthread = new ObtainDecibelThread();
        mthread.start();
    }

    /**
     * 停止录音，出现异常时返回 false
     */
    private boolean stopRecording() {
        // The thread is told to exit first. The lock then waits for any amplitude read in progress
        // before stop and release. The finally block releases the recorder even when stop throws,
        // and the outer catch turns that into false.
        try {
            if (mthread != null) {
                mthread.exit();
                mthread = null;
            }

            synchronized (mRecorderLock) {
                if (mRecorder != null) {
                    try {
                        mRecorder.stop();
                    } finally {
                        mRecorder.release();
                        mRecorder = null;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("tree", "请先授予权限");
            return false;
        }
        return true;
    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that built
     * the view. Its messages therefore touch views on that thread.
     */
    class ShowVolumeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VOLUME_WHAT_100:
                    int decibel = (Integer) msg.obj;
                    setLevel(decibel);
                    break;
                case TIME_WHAT_101:
                    // Example: 75 s gives mm=1 and ss=15, shown as "01:15"; 605 s gives "10:05".
                    // From 60 minutes on, the text is left unchanged.
                    int time = (int) (System.currentTimeMillis() - mStartTime) / 1000;
                    int ss = time % 60;
                    int mm = time / 60;
                    if (mm < 10) {
                        if (ss < 10) {
                            mTimeTv.setText("0" + mm + ":0" + ss);
                        } else {
                            mTimeTv.setText("0" + mm + ":" + ss);
                        }

                    } else if (mm >= 10 && mm < 60) {
                        if (ss < 10) {
                            mTimeTv.setText(mm + ":0" + ss);
                        } else {
                            mTimeTv.setText(mm + ":" + ss);
                        }
                    }

                    break;
                case CANCEL_RECORD_WHAT_102:
                    // Skipped when the recorder was already stopped by a touch event that came
                    // before this message.
                    if (mRecorder != null) {
                        finishRecord();
                    }
                    break;
            }
        }
    }

    private class ObtainDecibelThread extends Thread {
        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            // Each pass sleeps 200 ms, then under the lock checks the recorder and the maximum
            // duration, posts a time tick and reads the amplitude. The decibel value is computed
            // outside the lock.
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                int amplitude;
                synchronized (mRecorderLock) {
                    // Checking running again after the sleep means an exit requested during the
                    // sleep ends the loop without touching the recorder.
                    if (mRecorder == null || !running) {
                        break;
                    }

                    if ((System.currentTimeMillis() - mStartTime) >= MAX_INTERVAL_TIME) {
                        // The flag is set before the finish message is posted, so a finger lifted
                        // afterwards does not finish or cancel a second time.
                        autoCancleFlag = true;//如果录音大于最大时间后将自动结束录音
                        mVolumeHandler.sendEmptyMessage(CANCEL_RECORD_WHAT_102);
                        break;
                    }

                    mVolumeHandler.sendEmptyMessage(TIME_WHAT_101);
                    amplitude = mRecorder.getMaxAmplitude();
                }
                // Zero is skipped because its logarithm is negative infinity. Otherwise db =
                // 20·log10(amplitude); for example, 1000 gives 60 and 32767 gives about 90.
                if (amplitude != 0) {
                    int db = (int) (20 * Math.log(amplitude) / Math.log(10));
                    Message message = new Message();
                    message.obj = db;
                    message.what = VOLUME_WHAT_100;
                    mVolumeHandler.sendMessage(message);
                }
            }

        }
    }


    private void setLevel(int volume) {
        // Maps decibels onto a drawable level, where drawable levels run from 0 to 10000. For
        // example, 60 gives 60*6000/100+3000 = 6600, and 90 gives 8400. A background drawable must
        // be set.
        volume = volume * 6000 / 100 + 3000;

        Log.e("tree", "setLevel: " + volume);

        getBackground().setLevel(volume);
    }

    private OnFinishedRecordListener finishedListener;

    /**
     * Each callback is invoked from a touch event or from the Handler, so it runs on the view's
     * Looper thread.
     */
    public interface OnFinishedRecordListener {
        /**
         * 录音成功后的回调，参数为录音文件的绝对路径和录音时间长度
         *
         * @param audioPath
         * @param recordTime
         */
        public void onFinishedRecord(String audioPath, long recordTime);

        /**
         * 手指上滑后抬起、录音被取消时回调该方法
         */
        public void onDoCancelRecord();

        /**
         * 用户手指从按钮上划过后回调这个方法，参数cancel为true时则手指抬起录音将自动取消
         *
         * @param cancel 是否取消录音的标识
         */
        public void onScrollUpToCancel(boolean cancel);
    }
}
