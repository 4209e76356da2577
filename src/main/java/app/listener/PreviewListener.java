package app.listener;

/**
 * Implemented by the activity that hosts ImagePreviewFragment.
 */
public interface PreviewListener {
}
