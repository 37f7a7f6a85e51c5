// Stand-in for the maker's framework class stark.common.basic.media.audio.AudioFormat: audio output formats.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3
}
