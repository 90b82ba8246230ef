package app.ui.listener;

/**
 * Marker type only; it declares no methods for implementers.
 */
public interface ItemCallback {
}
