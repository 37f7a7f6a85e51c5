// Stand-in for the maker's framework class stark.common.basic.media.video.VideoFormat: video container formats.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4, AVI, MKV, THREE_GP, MOV
}
