/*
 * Static helpers for the libGDX game: squared distance, logging and ready-made scene2d actions for
 * shakes and falls. It also centers actors on the screen or their parent, formats minutes and
 * seconds, and tests polygon edges against a circle. Sound and music playback is gated by flags in
 * Settings.prefs, and several coin prices are worked out from the level. Screen size and
 * preferences both come from Settings.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Utilities {
    static final int HIDE_TIME = -1;

    /**
     * Returns the squared distance, so callers can compare it with a squared radius without a
     * square root; (0,0) to (3,4) gives 25.
     */
    public static float getDistance2(float x1, float y1, float x2, float y2) {
        return ((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2));
    }

    public static void log(String msg) {
        Gdx.app.log("Monster", msg);
    }

    public static Action getBubbleShake() {
        // The delay is drawn once, between 3 and 6 seconds, so every repeat waits the same time.
        float delay = MathUtils.random() * 3f + 3f;
        // The x scale steps sum to 0, and so do the y steps, so each 0.8 s wobble ends at the
        // starting scale before the next delay.
        return Actions.forever(Actions.delay(delay,
                Actions.sequence(
                        Actions.scaleBy(-0.1f, 0.1f, 0.2f, Interpolation.sine),
                        Actions.scaleBy(0.2f, -0.2f, 0.2f, Interpolation.sine),
                        Actions.scaleBy(-0.15f, 0.15f, 0.2f, Interpolation.sine),
                        Actions.scaleBy(0.1f, -0.1f, 0.1f, Interpolation.sine),
                        Actions.scaleBy(-0.05f, 0.05f, 0.1f, Interpolation.sine))));
    }

    public static Action getBombShake() {
        // dx and dy are whole numbers from 3 to 7. The six 0.05 s moves sum to zero on both axes:
        // dx=4 gives -2, +4, -4, +2.8, +2, -2.8, so the actor ends where it started.
        float dx = MathUtils.random(3,7), dy = MathUtils.random(3,7);
        float time = 0.05f;
        return Actions.sequence(
                Actions.moveBy(-1f*dx/2f, dy, time),
                Actions.moveBy(dx, -1f*dy/2f, time),
                Actions.moveBy(-1f*dx, -1f*dy, time),
                Actions.moveBy(0.7f*dx, -0.7f*dy, time),
                Actions.moveBy(0.5f*dx, dy, time),
                Actions.moveBy(-0.7f*dx, 0.2f*dy, time));
    }

    public static Action getFallActions(float height, float rate) {
        // Drops by height, bounces up by height*rate, then falls back, ending exactly height lower
        // after 0.6 s; height 100 with rate 0.2 moves -100, +20, -20.
        return Actions.sequence(
                Actions.moveBy(0f, -height, 0.3f, Interpolation.sineIn),
                Actions.moveBy(0f, height*rate, 0.15f, Interpolation.sineOut),
                Actions.moveBy(0f, -height*rate, 0.15f, Interpolation.sineIn));
    }

    public static void setCenterOrigin(Actor actor) {
        actor.setOrigin(actor.getWidth()/2f, actor.getHeight()/2f);
    }

    public static void setCenterPos(Actor actor, Vector2 center) {
        actor.setPosition(center.x - actor.getWidth()/2f, center.y - actor.getHeight()/2f);
    }

    public static void setScreenCenter(Actor actor) {
        actor.setPosition((Settings.WIDTH - actor.getWidth())/2f,
                (Settings.HEIGH - actor.getHeight())/2f);
    }

    /**
     * The actor must already have a parent; centering uses the parent's width.
     */
    public static void setParentCenterX(Actor actor, float y) {
        actor.setPosition((actor.getParent().getWidth() - actor.getWidth())/2f, y);
    }

    public static void setParentCenterY(Actor actor, float x) {
        actor.setPosition(x, (actor.getParent().getHeight() - actor.getHeight())/2f);
    }

    /**
     * Splits seconds into zero-padded minutes and seconds; 125 gives "02:05". Minutes are not
     * capped, so 3725 gives "62:05".
     */
    public static String intToTime(int time) {
        int left = time / 60;
        int right = time % 60;
        String leftString = left < 10 ? "0" + left : "" + left;
        String rightString = right < 10 ? "0" + right : "" + right;
        return leftString + ":" + rightString;
    }

    public boolean overlaps(Polygon polygon, Circle circle){
        float[] vertices=polygon.getTransformedVertices();
        Vector2 center=new Vector2(circle.x, circle.y);
        float squareRadius=circle.radius*circle.radius;
        // The vertices are flat x,y pairs. At i=0 the edge runs from the last vertex to the first,
        // closing the shape, so a triangle tests edges 2-0, 0-1 and 1-2. Only edges are tested
        // against the circle, and the first hit returns true.
        for (int i=0;i<vertices.length;i+=2){
            if (i==0){
                if (Intersector.intersectSegmentCircle(new Vector2(vertices[vertices.length-2], vertices[vertices.length-1]), new Vector2(vertices[i], vertices[i+1]), center, squareRadius)) return true;
            } else {
                if (Intersector.intersectSegmentCircle(new Vector2(vertices[i-2], vertices[i-1]), new Vector2(vertices[i], vertices[i+1]), center, squareRadius)) return true;
            }
        }

        return false;
    }

    public static void playSound(Sound sound) {
        // Sound plays unless the stored flag is false; a missing flag counts as on.
        if (Settings.prefs.getBoolean(Settings.SOUND_ON, true)) {
            sound.play();
        }
    }

    public static void loopSound(Sound sound) {
        if (Settings.prefs.getBoolean(Settings.SOUND_ON, true)) {
            sound.loop();
        }
    }

    public static void stopSound(Sound sound) {
        sound.stop();
    }

    public static void playMusic(Music music) {
        if (Settings.prefs.getBoolean(Settings.MUSIC_ON, true)) {
            // A track that is already playing is left alone, so repeated calls don't restart it.
            if (music != null && !music.isPlaying()) {
                music.setLooping(true);
                music.setVolume(1.0f);
                music.play();
            }
        }
    }

    public static void stopMusic(Music music) {
        // Only a track that is playing gets paused and stopped.
        if (music != null && music.isPlaying()) {
            music.pause();
            music.stop();
        }
    }

    public static void pauseMusic(Music music) {
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    public static void MEM_LOG() {
    }

    /**
     * Maps a count to a picture number from 1 to 6, rising by one for every two from 4. Anything
     * under 4 gives 1, 9 gives 3, and 14 or more gives 6.
     */
    public static int goodTips(int num){
        int linkPicNum=1;
        if(num>=4&&num<=5){
            linkPicNum=1;
        }else if(num>=6&&num<=7){
            linkPicNum=2;
        }else if(num>=8&&num<=9){
            linkPicNum=3;
        }else if(num>=10&&num<=11){
            linkPicNum=4;
        }else if(num>=12&&num<=13){
            linkPicNum=5;
        }else if(num>=14){
            linkPicNum=6;
        }
        return linkPicNum;
    }

    //金币合成双倍的价钱
    public static int getDoubleCoinCost(int level){
        // The price rises by 25 every 10 levels through integer division, so level 25 costs
        // 20+2*25=70. The heart and skip prices below step the same way: level 25 costs 60 for a
        // heart, and level 45 costs 550 to skip.
        return 20+(level/10)*25;
    }

    //添加生命需要的金币
    public static int getAddedHeartCost(int level) { return 20+(level/10)*20;}

    //关卡跳过需要的金币
    public static int getSkipGold(int level) { return 150+(level/20)*200;}


}
