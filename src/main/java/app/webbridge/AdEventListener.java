/*
 * Receives login and pay results by callback id; AdEventAdapter forwards both to the page as
 * events.
 */
package app.webbridge;

public interface AdEventListener {
    void onPayResult(String callbackId, boolean success, String message);

    void onLoginResult(String callbackId, boolean success, String message);
}
