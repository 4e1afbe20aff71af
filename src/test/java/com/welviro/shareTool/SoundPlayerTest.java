package com.welviro.shareTool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.xmld.chppdlm.yxmlq.R;

import org.junit.Test;

public class SoundPlayerTest extends GameHost {
	
	@Test
	public void resumeStartsTheMusicAndPauseStopsAndReleasesIt() {
		MediaPlayer music = SoundPlayer.muaup.musicPlayer;
		assertTrue(music.isLooping());
		SoundPlayer.muaup.aupStart(SoundSta.AU_3);
		assertTrue(shadowOf(SoundPlayer.muaup.soundPool).wasResourcePlayed(R.raw.pplsound_3));
		controller.pause();
		assertFalse(music.isPlaying());
		assertNull(SoundPlayer.muaup.musicPlayer);
	}
}
