package app.ui.listener;

/**
 * The web API's Retrofit service, made by AppUtils.getClient(); it declares no calls.
 */
public interface DataService {
}
