/*
 * One callback to open the privacy page; MainActivity answers it by starting a view intent.
 */
package ad.xiaomi;

public interface PrivacyPageHandler {
    void showPrivacyPage();
}
