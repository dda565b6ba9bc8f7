/*
 * Declares playback control: start, stop, seeking in seconds, and adding a TooltipRequest
 * listener.
 */
package app.api3;

import app.tooltip.TooltipRequest;

public interface Player2 {

    void start();

    void seekTo(int seconds);

    void addListener(TooltipRequest playerService);

    void stop();
}
