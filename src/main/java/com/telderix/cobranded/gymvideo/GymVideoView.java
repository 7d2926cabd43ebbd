/*
 * Receives gym videos, either as a first load or as a later page that is null when its fetch
 * failed.
 */
package com.telderix.cobranded.gymvideo;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.gymvideo.GymVideoResponse;

public interface GymVideoView extends PresenterView {
    void showGymVideos(GymVideoResponse gymVideoResponse);

    void showGymVideoPage(GymVideoResponse gymVideoResponse);
}
