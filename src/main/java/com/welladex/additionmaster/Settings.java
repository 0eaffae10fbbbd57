/*
 * Holds shared game constants: preference keys for the best score in each mode and for the audio
 * toggles, numeric codes for modes, results and menu actions, the screen size, and one Preferences
 * store opened when the class loads.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
    public static final String BEST_SCORE_MINUS = "best_score_minus";
    public static final String BEST_SCORE_MIX = "best_score_mix";
    public static final String BEST_SCORE_MULTI = "best_score_multi";
    public static final String BEST_SCORE_PLUS = "best_score_plus";
    public static final String FILE_NAME = "MathMaster";
    public static final String MUSIC_ON = "music_on";
    public static final String PAUSE_WINDOW = "pause_window";
    public static final String SOUND_ON = "sound_on";
    /**
     * Codes from different groups reuse values (DONOTHING and MUSIC are both 1, SOUND and
     * LEADERBOARD both 2), so compare a code only against its own group.
     */
    public static final int DONOTHING = 1;
    public static final int MUSIC = 1;
    public static final int SOUND = 2;
    public static final int LEADERBOARD = 2;
    public static final int ACHIEVEMENTS = 3;
    static final int plus_mode = 1;
    static final int minus_mode = 2;
    static final int multi_mode = 3;
    static final int mix_mode = 4;
    public static final int GAME_PAUSE = 1;
    public static final int GAME_PASS_EASY = 2;
    public static final int GAME_PASS_HARD = 3;
    public static final int GAME_FAIL = 4;
    public static int WIDTH = 480;
    public static int HEIGH = 800;
    /**
     * Opened when Settings is first used, so Gdx.app must already be set by then.
     */
    public static Preferences prefs = Gdx.app.getPreferences(FILE_NAME);
}
