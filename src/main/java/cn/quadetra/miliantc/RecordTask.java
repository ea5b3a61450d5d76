/*
 * Voice recording setup on a worker thread. It hands the recorder and start time to the activity,
 * which stops it.
 */
package cn.quadetra.miliantc;

import android.media.MediaRecorder;
import android.os.AsyncTask;

/**
 * Starts recording the voice message into activity.voiceFile.
 */
class RecordTask extends AsyncTask<Void, Void, Void> {

    final ChatActivity activity;

    RecordTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            MediaRecorder recorder = new MediaRecorder();
            // Stored on the activity before configuration, so the activity can reach the recorder
            // even if a later step throws.
            activity.recorder = recorder;
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare() and start(). Swapping any step throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(activity.voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Set only after start() succeeds, so the recorded length leaves out setup time.
            activity.recordStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            // Failures are only logged. The activity gets no signal that recording did not start.
            activity.log.log("record error:" + e);
        }
        return null;
    }
}
