package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.stark.cast.screen.CastScreenManager;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.epeditor.EpVideoEditor;

/**
 * Sets up the libraries the screens use: blankj utils, the video editor and the cast manager.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        VideoEditorProvider.editor = new EpVideoEditor();
        CastScreenManager.getInstance().context = this;
    }
}
