/*
 * Keeps one process-wide SoundPool with the app's 43 hard-drive clips, addressed by integer keys
 * whose hundreds digit is the section and last two digits the row. All state sits in static
 * fields: initSounds creates the pool, the key maps and the audio manager, loadSounds queues every
 * clip, playSound and stopSound look keys up, and cleanup releases the pool. The singleton
 * instance carries no state of its own.
 */
package com.galvivan.harddrivesounds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class SoundManager {
    /**
     * Allows at most four clips to sound at once; it is null after cleanup until initSounds runs
     * again.
     */
    private static SoundPool mSoundPool;
    /**
     * Maps a key to the sound ID that SoundPool.load returned; play needs this ID, not the
     * resource ID.
     */
    private static HashMap<Integer, Integer> mSoundPoolMap;
    /**
     * Maps a key to the stream ID of its latest play, so stopSound can halt that stream.
     */
    private static HashMap<Integer, Integer> mStreamMap;
    private static AudioManager  mAudioManager;
    private static Context mContext;
    private static SoundManager _instance;
    
	private SoundManager() {
        
    }
	/**
	 * Synchronized so two threads can't both see null and each create an instance.
	 */
	public synchronized static SoundManager getInstance() {
		if (_instance == null)
			_instance = new SoundManager();
		return _instance;
    }
	
	/**
	 * Must run before any other method here, since it creates the pool and maps they use; calling
	 * it again replaces them with empty ones.
	 */
	public static void initSounds(Context theContext) {
		 mContext = theContext;
		 mSoundPool =  new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		 mSoundPoolMap = new HashMap<Integer, Integer>();
		 mStreamMap = new HashMap<Integer, Integer>();
		 mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	}
	
	/**
	 * Registers one more clip under a caller-chosen key, in the same way as the fixed table in
	 * loadSounds.
	 */
	public static void addSound(int Index,int SoundID) {
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}
	
	/**
	 * SoundPool loads each clip in the background and returns its ID at once, so a play of a clip
	 * that hasn't finished loading stays silent.
	 */
	public static void loadSounds() {
		mSoundPoolMap.put(100, mSoundPool.load(mContext, R.raw.wd_unstable_clicking_spin_down, 1));
		mSoundPoolMap.put(101, mSoundPool.load(mContext, R.raw.wd_melody, 1));
		mSoundPoolMap.put(102, mSoundPool.load(mContext, R.raw.wd_loud_clicking, 1));
		mSoundPoolMap.put(103, mSoundPool.load(mContext, R.raw.wd_laptop_stuck_siren, 1));
		mSoundPoolMap.put(104, mSoundPool.load(mContext, R.raw.wd_laptop_seeks_clicks, 1));
		mSoundPoolMap.put(105, mSoundPool.load(mContext, R.raw.wd_laptop_clicking2, 1));
		mSoundPoolMap.put(106, mSoundPool.load(mContext, R.raw.wd_laptop_clicking, 1));
		mSoundPoolMap.put(107, mSoundPool.load(mContext, R.raw.wd_500gb_stuck_spindle, 1));
		mSoundPoolMap.put(108, mSoundPool.load(mContext, R.raw.wd_500gb_bad_bearings, 1));
		mSoundPoolMap.put(109, mSoundPool.load(mContext, R.raw.wd_5000gb_slowclicking_spindown, 1));
		mSoundPoolMap.put(110, mSoundPool.load(mContext, R.raw.wd_5000aaks_spins_down_without_clicking, 1));
		mSoundPoolMap.put(111, mSoundPool.load(mContext, R.raw.wd_250gb_stuck_spindle, 1));
		mSoundPoolMap.put(112, mSoundPool.load(mContext, R.raw.wd_2500js_slow_click_spin_down, 1));
		mSoundPoolMap.put(113, mSoundPool.load(mContext, R.raw.wd_200gb_bad_preamp_click_stop, 1));
		
		//toshiba
		mSoundPoolMap.put(200, mSoundPool.load(mContext, R.raw.toshiba_seizure_scratching_no_spin, 1));
		mSoundPoolMap.put(201, mSoundPool.load(mContext, R.raw.toshiba_degrading_bearings, 1));
		mSoundPoolMap.put(202, mSoundPool.load(mContext, R.raw.toshiba_clicking_sweeping, 1));
		mSoundPoolMap.put(203, mSoundPool.load(mContext, R.raw.toshiba_60gb_loud_grinding, 1));
		mSoundPoolMap.put(204, mSoundPool.load(mContext, R.raw.toshiba_60gb_loud_drilling2, 1));
		mSoundPoolMap.put(205, mSoundPool.load(mContext, R.raw.toshiba_60gb_loud_drilling, 1));
				
		//seagate
		mSoundPoolMap.put(300, mSoundPool.load(mContext, R.raw.seagate_stuck_spindle, 1));
		mSoundPoolMap.put(301, mSoundPool.load(mContext, R.raw.seagate_slow_clicking, 1));
		mSoundPoolMap.put(302, mSoundPool.load(mContext, R.raw.seagate_momentus_nasty_drilling, 1));
		mSoundPoolMap.put(303, mSoundPool.load(mContext, R.raw.seagate_laptop_clicking, 1));
		mSoundPoolMap.put(304, mSoundPool.load(mContext, R.raw.seagate_dying_heads_spin_down, 1));
				
		//Samsung/Quantum
		mSoundPoolMap.put(400, mSoundPool.load(mContext, R.raw.samsung_sp8002_clicking, 1));
		mSoundPoolMap.put(401, mSoundPool.load(mContext, R.raw.samsung_clicks_spins_down, 1));
		mSoundPoolMap.put(402, mSoundPool.load(mContext, R.raw.samsung_bad_sectors, 1));
		mSoundPoolMap.put(403, mSoundPool.load(mContext, R.raw.samsung_40gb_bad_heads_knocks, 1));
		mSoundPoolMap.put(404, mSoundPool.load(mContext, R.raw.quantum_clunking, 1));
				
		//maxtor
		mSoundPoolMap.put(500, mSoundPool.load(mContext, R.raw.maxtor_melody2, 1));
		mSoundPoolMap.put(501, mSoundPool.load(mContext, R.raw.maxtor_melody, 1));
		mSoundPoolMap.put(502, mSoundPool.load(mContext, R.raw.maxtor_calypso_constant_clicking, 1));
		mSoundPoolMap.put(503, mSoundPool.load(mContext, R.raw.maxtor_160gb_steady_knocking, 1));
				
		//ibm/Hitachi
		mSoundPoolMap.put(600, mSoundPool.load(mContext, R.raw.ibm_scratching_then_clicking, 1));
		mSoundPoolMap.put(601, mSoundPool.load(mContext, R.raw.ibm_scratching_bad_sectors, 1));
		mSoundPoolMap.put(602, mSoundPool.load(mContext, R.raw.ibm_40gb_bad_heads_rattles_squeals, 1));
		mSoundPoolMap.put(603, mSoundPool.load(mContext, R.raw.hitachi_laptop_60gb_nospin_buzzing, 1));
		mSoundPoolMap.put(604, mSoundPool.load(mContext, R.raw.hitachi_ibm_clicking, 1));
		mSoundPoolMap.put(605, mSoundPool.load(mContext, R.raw.hitachi_1_click_with_beep, 1));
				
		//fujitsu
		mSoundPoolMap.put(700, mSoundPool.load(mContext, R.raw.fujitsu_60gb_sweeping, 1));
		mSoundPoolMap.put(701, mSoundPool.load(mContext, R.raw.fujitsu_60gb_clicking, 1));
		mSoundPoolMap.put(702, mSoundPool.load(mContext, R.raw.fujitsu_20gb_bad_media_scratches, 1));
	}
	
	/**
	 * The volume is the music stream's current level as a fraction of its maximum. For example,
	 * level 7 of 15 gives about 0.47 on both channels. The stream that play starts is kept under
	 * the key, for stopSound.
	 */
	public static void playSound(int index, float speed) {
	   	float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Priority 1 and loop 0 play the clip once; the returned stream ID replaces any earlier
		// one kept for this key.
		mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, speed));
		}
	public static void stopSound(int index) {
		// Only the newest stream for the key is tracked, so an earlier overlapping play of the
		// same clip keeps sounding.
		mSoundPool.stop(mStreamMap.get(index));
		}
	/**
	 * After this the pool field is null and the sound map is empty, so initSounds must run again
	 * before any load or play.
	 */
	public static void cleanup() {
	   mSoundPool.release();
	   mSoundPool = null;
	   mSoundPoolMap.clear();
	   // Frees the system's own UI sound effects; it does not touch the pool's clips.
	   mAudioManager.unloadSoundEffects();
	   _instance = null;

	}

}
