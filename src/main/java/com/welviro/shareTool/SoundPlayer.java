/*
 * Plays one looping background track and ten short sound effects through a shared instance. The
 * status field gates every call: loadMAData creates the players and loads the sounds only when
 * status is DIS, and play, stop and release act only once status is LOAD. disMAData stops all
 * playback before releasing both players and returns status to DIS, so the load and release pair
 * can be repeated.
 */
package com.welviro.shareTool;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.ixtatec.leisure004.chppdlm.ydmm23.Loveplay004_chppdlm_Activity;
import com.xmld.chppdlm.yxmlq.R;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {
	
	public final String LOGKEY="SoundPlayer";
	
	/**
	 * Shared instance; the constructor also overwrites it, so whichever SoundPlayer was
	 * constructed most recently is the one stored here.
	 */
	public static SoundPlayer muaup = new SoundPlayer();
	
	MediaPlayer musicPlayer;
	
	SoundPool soundPool;
	/**
	 * Maps each SoundSta.AU key to the id returned by SoundPool.load.
	 */
	HashMap<Integer, Integer> soundIds;
	/**
	 * Last stream id started for each sound index, used by aupStop and aupStopAll; holds ten
	 * entries.
	 */
	int[] streamIds;
	
	private int status = SoundSta.DIS;
	
	public SoundPlayer(){
		muaup = this;
	}
	
	public void mupStart(){
		if (status == SoundSta.LOAD && musicPlayer != null && !musicPlayer.isPlaying()) {
			musicPlayer.start();
		}
	}
	
	public void mupStop(){
		if (status == SoundSta.LOAD && musicPlayer != null && musicPlayer.isPlaying()) {
			musicPlayer.pause();
			// Rewinding after the pause makes the next mupStart play from the beginning.
			musicPlayer.seekTo(0);
		}
	}
	
	public void aupStart(int i){
		if (status == SoundSta.LOAD && soundPool != null) {
			AudioManager mgr = (AudioManager) Loveplay004_chppdlm_Activity.eracti.getSystemService(Context.AUDIO_SERVICE);
			float streamVolumeCurrent = mgr
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = mgr
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Scales the effect to the current music-stream volume, for example 6 of 15 gives 0.4
			// on both channels.
			float volume = streamVolumeCurrent / streamVolumeMax;
			// The index i is used both as the soundIds key and as the streamIds slot, so it must
			// lie within 0 to 9; playback uses priority 1, no loop and normal rate.
			streamIds[i] = soundPool.play(soundIds.get(i),volume, volume, 1, 0, 1);
		}
	}
	
	public void aupStop(int i){
		if (status == SoundSta.LOAD && soundPool != null) {
			soundPool.pause(streamIds[i]);
		}
	}
	
	public void aupStopAll(){
		if (status == SoundSta.LOAD) {
			for(Map.Entry<Integer,Integer> entry : soundIds.entrySet()){
				// Stops only the stream most recently recorded for each loaded sound key.
				soundPool.stop(streamIds[entry.getKey()]);
			}
		}
	}
	
	public void loadMAData(){
		if (status == SoundSta.DIS) {
			musicPlayer = MediaPlayer.create(Loveplay004_chppdlm_Activity.eracti, R.raw.pplbg);
			musicPlayer.setLooping(true);
			
			// At most six effects can sound at once on the music stream.
			soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC,10);
			soundIds = new HashMap<Integer, Integer>();
			streamIds = new int[10];
			
			soundIds.put(SoundSta.AU_0, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_0, 1));
			soundIds.put(SoundSta.AU_1, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_1, 1));
			soundIds.put(SoundSta.AU_2, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_2, 1));
			soundIds.put(SoundSta.AU_3, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_3, 1));
			soundIds.put(SoundSta.AU_4, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_4, 1));
			soundIds.put(SoundSta.AU_5, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_5, 1));
			soundIds.put(SoundSta.AU_6, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_6, 1));
			soundIds.put(SoundSta.AU_7, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_7, 1));
			soundIds.put(SoundSta.AU_8, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_8, 1));
			soundIds.put(SoundSta.AU_9, soundPool.load(Loveplay004_chppdlm_Activity.eracti, R.raw.pplsound_9, 1));
			
			status = SoundSta.LOAD;
		}
	}
	
	public void disMAData(){
		if (status == SoundSta.LOAD) {
			// Playback is stopped before the players are released, since after release they can no
			// longer be used.
			mupStop();
			aupStopAll();
			musicPlayer.release();
			musicPlayer = null;
			
			soundPool.release();
			soundPool = null;
			soundIds.clear();
			soundIds = null;
			
			status = SoundSta.DIS;
		}
	}
}
