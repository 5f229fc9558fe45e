/*
 * Records the microphone into a raw PCM file under the app's cache folder, using one shared
 * instance and a background writer thread. reset() builds the AudioRecord, recordChat() starts the
 * writer, and stopRecord() ends it. Recording again needs another reset(), since recordChat() only
 * starts from INITIALIZING. The writer loops while the state reads RECORDING, so release() ends it
 * by changing the state.
 */
package com.yy.mobile.ui.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as raw PCM (16 kHz, mono, 16 bit) into a file of the app's cache folder.
 * reset() prepares a recorder; ERROR then means the microphone cannot be had (no permission).
 */
public class AudioRecoder {
    private static final String TAG = "AudioRecoder";
    /**
     * At 16000 samples a second, mono and 16 bit, the file grows by 32000 bytes per second of
     * recording.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final AudioRecoder INSTANCE = new AudioRecoder();

    public enum State {
        INITIALIZING, RECORDING, STOPPED, ERROR
    }

    /**
     * Volatile because the writer thread polls it and may set ERROR, while the other methods
     * change it on the caller's thread.
     */
    private volatile State mState = State.INITIALIZING;
    private AudioRecord mRecord;
    private int mBufferSize;
    private String mFilePath;
    private Thread mWriter;

    public static AudioRecoder getInstanse() {
        return INSTANCE;
    }

    public State getState() {
        return mState;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public synchronized void reset() {
        // Releasing first stops any recording still running, so reset() can be called at any time.
        release();
        try {
            mBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, mBufferSize);
            mState = mRecord.getState() == AudioRecord.STATE_INITIALIZED ? State.INITIALIZING : State.ERROR;
        } catch (Exception e) {
            MLog.error(TAG, "reset error: %s", e);
            mState = State.ERROR;
        }
    }

    /**
     * Starts writing what the microphone hears to the named file until stopRecord.
     */
    public synchronized void recordChat(String fileName) {
        // Only starts after a reset() that built the recorder and before any start; in any other
        // state the call does nothing.
        if (mState != State.INITIALIZING) {
            return;
        }
        // The path is kept after stopping, so getFilePath() names the last recording's file.
        mFilePath = new File(BasicConfig.getInstance().getAppContext().getCacheDir(), fileName).getPath();
        final AudioRecord record = mRecord;
        final String path = mFilePath;
        record.startRecording();
        mState = State.RECORDING;
        mWriter = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[mBufferSize];
                try (FileOutputStream out = new FileOutputStream(path)) {
                    while (mState == State.RECORDING) {
                        int read = record.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                } catch (IOException e) {
                    MLog.error(TAG, "record error: %s", e);
                    mState = State.ERROR;
                }
            }
        }, TAG);
        mWriter.start();
    }

    public synchronized void stopRecord() {
        release();
    }

    private void release() {
        // STOPPED ends the writer's loop and stop() lets its pending read return. The join then
        // makes sure no read runs on the recorder after it is released.
        if (mState == State.RECORDING) {
            mState = State.STOPPED;
        }
        if (mRecord != null && mRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mRecord.stop();
        }
        if (mWriter != null) {
            try {
                mWriter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mWriter = null;
        }
        if (mRecord != null) {
            mRecord.release();
            mRecord = null;
        }
    }
}
