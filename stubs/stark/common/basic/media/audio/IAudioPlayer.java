// Stand-in for the maker's framework class stark.common.basic.media.audio.IAudioPlayer: a simple audio player.
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void setListener(IListener listener);

    /**
     * Plays the file from its start.
     */
    void play(String path);

    void pause();

    /**
     * Goes on after pause(), or plays the last file again once it has ended.
     */
    void resume();

    /**
     * Stops and frees the player; play() is needed to start again.
     */
    void stop();

    boolean isPlaying();

    interface IListener {
        void onPlayChange(boolean isPlaying);

        /**
         * @param cur   play position in ms
         * @param total duration in ms
         */
        void onUpdatePlayTime(int cur, int total);
    }
}
