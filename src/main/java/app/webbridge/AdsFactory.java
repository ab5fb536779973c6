/*
 * Builds an ad for a type and placement; GameWebBridge calls it on each create_ad request.
 */
package app.webbridge;

public interface AdsFactory {
    AdInstance createAd(String type, String adUnitId, int stageId, int left, int top, int widthOffset);
}
