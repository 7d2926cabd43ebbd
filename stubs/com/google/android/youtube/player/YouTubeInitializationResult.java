// Stand-in for the YouTube player API's YouTubeInitializationResult: the stand-in view always initializes, so no failure is ever reported.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
