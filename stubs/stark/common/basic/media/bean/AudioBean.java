// Stand-in for the maker's framework class stark.common.basic.media.bean.AudioBean: an audio file with a selection flag.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    private boolean selected;

    public AudioBean(String name, String path, String uri, long size) {
        super(name, path, uri, size);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
