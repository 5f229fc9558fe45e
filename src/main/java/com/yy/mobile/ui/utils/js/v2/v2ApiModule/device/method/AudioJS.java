/*
 * Lets the web page start and stop audio recording on the shared AudioRecoder instance. Start
 * resets the recorder and checks its state. If the state is ERROR, it answers code 1; otherwise it
 * posts the recording task and answers code 0 before recording actually begins. Stop posts a
 * main-thread task that stops a running recording and puts a TranslateAudioEvent carrying the file
 * path on RxBus. The static isRecording flag is changed only inside these posted tasks.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.utils.AudioRecoder;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class AudioJS {

    /**
     * Shared across instances. It becomes true when the start task runs and false when the stop
     * task runs, not when the JS method returns.
     */
    public static boolean isRecording = false;

    @JsMethod(module = "device", methodName = "startRecordAudio")
    public String startRecordAudio(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        AudioRecoder audioRecoder = AudioRecoder.getInstanse();
        // The state is read right after reset, so ERROR reflects this start attempt.
        audioRecoder.reset();

        int code = 0;
        String msg = "";

        if (audioRecoder.getState() == AudioRecoder.State.ERROR) {
            code = 1;
            msg = "没有权限";
        } else {
            // A no-argument Handler posts to the calling thread's looper, so recording starts
            // after this method has replied.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    isRecording = true;
                    AudioRecoder ar = AudioRecoder.getInstanse();
                    // The file name is the current time in milliseconds plus ".pcm", for example
                    // 12345.pcm.
                    String fileName = System.currentTimeMillis() + ".pcm";
                    ar.recordChat(fileName);
                }
            });
        }

        // The code is emitted as a JSON number here, for example {"code":1,"msg":"..."} when the
        // state is ERROR.
        String jsonStr = String.format("{\"code\":%s,\"msg\":\"%s\"}", code, msg);
        if (callback != null)
            callback.invokeCallback("'" + jsonStr + "'");

        return jsonStr;
    }

    @JsMethod(module = "device", methodName = "stopRecordAudio")
    public String stopRecordAudio(
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {

        // Stopping runs on the main looper whichever thread made the call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AudioRecoder audioRecoder = AudioRecoder.getInstanse();
                isRecording = false;
                // Nothing is stopped or posted unless the recorder is recording. The path is read
                // before stopRecord so the event carries the finished file.
                if (audioRecoder.getState() == AudioRecoder.State.RECORDING) {
                    String filePath = audioRecoder.getFilePath();
                    audioRecoder.stopRecord();
                    translateAudioFile(filePath);
                }
            }
        });

        // Unlike the start reply, the code here is the JSON string "0", and it is returned before
        // the posted stop has run.
        String jsonStr = "{\"code\":\"0\",\"msg\":\"\"}";
        if (callback != null)
            callback.invokeCallback("'" + jsonStr + "'");

        return jsonStr;
    }

    private void translateAudioFile(String file) {
        TranslateAudioEvent event = new TranslateAudioEvent();
        event.filePath = file;
        RxBus.getDefault().post(event);
    }

    /**
     * Posted on RxBus with the recorded file's path; only filePath is set here.
     */
    public static class TranslateAudioEvent {
        public String filePath;
        public int code;
    }

    public static class TranslateAudioEventResult {
        public int code;
        public String content;
        public String errorMsg;
        public long len;
    }

}
