/*
 * Follows the music player through one launch: looping once the game is up, an effect played
 * through the sound pool, mupStop and mupStart stopping and restarting it, and pausing the
 * Activity releasing it and clearing the field.
 */
package com.welviro.shareTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.xmld.chppdlm.yxmlq.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SoundPlayerTest extends GameHost {
	
	@Test
	public void resumeStartsTheMusicStopRestartsAndPauseReleasesIt() {
		MediaPlayer music = SoundPlayer.muaup.musicPlayer;
		assertTrue(music.isLooping());
		shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device does
		SoundPlayer.muaup.aupStart(SoundSta.AU_3);
		assertTrue(shadowOf(SoundPlayer.muaup.soundPool).wasResourcePlayed(R.raw.pplsound_3));
		SoundPlayer.muaup.mupStop();
		assertFalse(music.isPlaying());
		SoundPlayer.muaup.mupStart();
		assertTrue(music.isPlaying());
		controller.pause();
		// END is the state after release, so pausing released the player rather than only pausing
		// it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		assertNull(SoundPlayer.muaup.musicPlayer);
	}
}
