// Stand-in for the maker's video editor library (com.stark.ve.VideoEditorProvider): holds the editor the app
// sets up in App.onCreate.
package com.stark.ve;

import com.stark.ve.core.epeditor.EpVideoEditor;

public class VideoEditorProvider {

    public static EpVideoEditor editor;
}
