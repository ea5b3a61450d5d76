package cn.quadetra.miliantc.app;

/**
 * Receives the path, thumbnail path and duration of one recorded video.
 */
public interface VideoResultCallback {
	public void onVideo(String videoPath, String thumbPath, int duration);
}
