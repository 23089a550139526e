// Stand-in for the Unity engine's player activity, which is not to be had here: a bare Activity.
package com.unity3d.player;

/**
 * Empty body, unlike Unity's activity, which starts the player in onCreate.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
